package unnamed;

import com.google.firebase.crashlytics.internal.common.CrashlyticsCore;

/**
 * Carries a key and a value to CrashlyticsCore. The key and value are fixed at construction and
 * not reread.
 */
public final class CrashlyticsRunnable implements Runnable {

    public final CrashlyticsCore core;
    public final String key;
    public final String value;
    public final int variant;

    public CrashlyticsRunnable(CrashlyticsCore crashlyticsCore, String str, String str2, int i) {
        this.variant = i;
        this.core = crashlyticsCore;
        this.key = str;
        this.value = str2;
    }

    @Override // java.lang.Runnable
    public final void run() {
        int i = this.variant;
        String str = this.value;
        String str2 = this.key;
        CrashlyticsCore crashlyticsCore = this.core;
        // Variant 0 routes to g. Every other value routes to k, and both receive key before value.
        switch (i) {
            case 0:
                CrashlyticsCore.g(crashlyticsCore, str2, str);
                return;
            default:
                CrashlyticsCore.k(crashlyticsCore, str2, str);
                return;
        }
    }
}
