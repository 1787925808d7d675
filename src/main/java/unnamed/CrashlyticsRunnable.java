/*
 * Packs a CrashlyticsCore, a key and a value so that one of two static CrashlyticsCore methods can
 * run later, on whatever executor receives this Runnable.
 */
package unnamed;

import com.google.firebase.crashlytics.internal.common.CrashlyticsCore;

public final class CrashlyticsRunnable implements Runnable {

    public final CrashlyticsCore core;
    public final String key;
    public final String value;
    /**
     * 0 runs CrashlyticsCore.g and every other value runs CrashlyticsCore.k; both get the same
     * three captured arguments.
     */
    public final int variant;

    public CrashlyticsRunnable(CrashlyticsCore crashlyticsCore, String key, String value, int variant) {
        this.variant = variant;
        this.core = crashlyticsCore;
        this.key = key;
        this.value = value;
    }

    @Override // java.lang.Runnable
    public final void run() {
        switch (this.variant) {
            case 0:
                CrashlyticsCore.g(this.core, this.key, this.value);
                return;
            default:
                CrashlyticsCore.k(this.core, this.key, this.value);
                return;
        }
    }
}
