// Stand-in for firebase-crashlytics' CrashlyticsCore (Crashlytics, not on the class path): the app calls its R8-only worker tasks.
package com.google.firebase.crashlytics.internal.common;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;
import java.util.Map;

/** What Crashlytics would attach to the next report: keys, log lines and non-fatal exceptions. */
public class CrashlyticsCore {
    public final Map<String, String> customKeys = new HashMap<>();
    public final Map<String, String> internalKeys = new HashMap<>();
    public final List<String> logs = new ArrayList<>();
    public final List<Throwable> nonFatals = new ArrayList<>();

    /** Sets a custom key. */
    public static void g(CrashlyticsCore core, String key, String value) {
        core.customKeys.put(key, value);
    }

    /** Sets an internal key. */
    public static void k(CrashlyticsCore core, String key, String value) {
        core.internalKeys.put(key, value);
    }

    public static void h(CrashlyticsCore core, Map<String, String> keys) {
        core.customKeys.putAll(keys);
    }

    /** Records a non-fatal exception. */
    public static void c(CrashlyticsCore core, Throwable throwable) {
        core.nonFatals.add(throwable);
    }

    /** Adds a line to the log. */
    public static void d(CrashlyticsCore core, String message) {
        core.logs.add(message);
    }
}
