// Stand-in for firebase-crashlytics' CrashlyticsReport (not on the class path).
package com.google.firebase.crashlytics.internal.model;

import java.util.LinkedHashMap;
import java.util.Map;

public class CrashlyticsReport {
    public final Map<String, Object> fields = new LinkedHashMap<>();
}
