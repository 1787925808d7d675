package unnamed;

import android.util.Log;

/**
 * Logs a message of the app's helpers under one tag.
 */
public final class LogHelpers {
    public static void logMessage(String message) {
        Log.e("LOG_HELPERS", message);
    }
}
