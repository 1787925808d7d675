// Stand-in for firebase-crashlytics' AnalyticsEventLogger (not on the class path).
package com.google.firebase.crashlytics.internal.analytics;

import android.os.Bundle;

public interface AnalyticsEventLogger {
    void logEvent(String name, Bundle params);
}
