// Stand-in for firebase-crashlytics' DataTransportCrashlyticsReportSender (not on the class path).
package com.google.firebase.crashlytics.internal.send;

import com.google.firebase.crashlytics.internal.model.CrashlyticsReport;

import org.json.JSONObject;

import java.nio.charset.StandardCharsets;

/**
 * Only JSON-encodes the report; nothing is sent.
 */
public class DataTransportCrashlyticsReportSender {
    public static Object a(CrashlyticsReport report) {
        return new JSONObject(report.fields).toString().getBytes(StandardCharsets.UTF_8);
    }
}
