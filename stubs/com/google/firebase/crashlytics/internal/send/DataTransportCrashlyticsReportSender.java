// Stand-in for firebase-crashlytics' DataTransportCrashlyticsReportSender (Crashlytics, not on the class path): the app calls its R8-only report transform.
package com.google.firebase.crashlytics.internal.send;

import com.google.firebase.crashlytics.internal.model.CrashlyticsReport;

import org.json.JSONObject;

import java.nio.charset.StandardCharsets;

public class DataTransportCrashlyticsReportSender {
    /** The report as UTF-8 JSON bytes, the form Data Transport sends. */
    public static Object a(CrashlyticsReport report) {
        return new JSONObject(report.fields).toString().getBytes(StandardCharsets.UTF_8);
    }
}
