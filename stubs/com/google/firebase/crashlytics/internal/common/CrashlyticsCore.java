// Stand-in for firebase-crashlytics' CrashlyticsCore (not on the class path).
package com.google.firebase.crashlytics.internal.common;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;
import java.util.Map;

/**
 * Keys, logs and non-fatals only collect in memory here; Crashlytics itself persists and reports
 * them.
 */
public class CrashlyticsCore {
    public final Map<String, String> customKeys = new HashMap<>();
    public final Map<String, String> internalKeys = new HashMap<>();
    public final List<String> logs = new ArrayList<>();
    public final List<Throwable> nonFatals = new ArrayList<>();

    public static void g(CrashlyticsCore core, String key, String value) {
        core.customKeys.put(key, value);
    }

    public static void k(CrashlyticsCore core, String key, String value) {
        core.internalKeys.put(key, value);
    }

    public static void h(CrashlyticsCore core, Map<String, String> keys) {
        core.customKeys.putAll(keys);
    }

    public static void c(CrashlyticsCore core, Throwable throwable) {
        core.nonFatals.add(throwable);
    }

    public static void d(CrashlyticsCore core, String message) {
        core.logs.add(message);
    }
}
