/*
 * Static helpers that build, but do not throw, the three android.credentials exception types from
 * a type string and a message. Three further methods have empty bodies and return at once.
 */
package unnamed;

import android.credentials.ClearCredentialStateException;
import android.credentials.CreateCredentialException;
import android.credentials.GetCredentialException;

// Factory helpers for the android.credentials exception types.
public abstract class CredentialExceptionFactory {
    public static void noopFirst() {
        // Intentionally empty.
    }
    public static void noopSecond() {
        // Intentionally empty.
    }
    public static void noopThird() {
        // Intentionally empty.
    }
    /**
     * Returns the new exception, so the caller decides whether to throw it. Type and message go to
     * the platform constructor unchanged.
     */
    public static CreateCredentialException newCreateException(String type, String message) {
        return new CreateCredentialException(type, message);
    }
    public static GetCredentialException newGetException(String type, String message) {
        return new GetCredentialException(type, message);
    }
    public static ClearCredentialStateException newClearStateException(String type, String message) {
        return new ClearCredentialStateException(type, message);
    }
}
