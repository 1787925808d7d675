// Stand-in for firebase-crashlytics' AnalyticsDeferredProxy (not on the class path).
package com.google.firebase.crashlytics;

import android.os.Bundle;

import com.google.firebase.crashlytics.internal.analytics.AnalyticsEventLogger;
import com.google.firebase.crashlytics.internal.breadcrumbs.BreadcrumbHandler;
import com.google.firebase.crashlytics.internal.breadcrumbs.BreadcrumbSource;
import com.google.firebase.inject.Provider;

import java.util.ArrayList;
import java.util.List;

/** Until Analytics arrives, events are dropped and breadcrumb handlers kept. */
public class AnalyticsDeferredProxy {
    private AnalyticsEventLogger analyticsEventLogger;
    private BreadcrumbSource breadcrumbSource;
    private final List<BreadcrumbHandler> breadcrumbHandlers = new ArrayList<>();

    /**
     * Uses the provided object itself as logger and breadcrumb source, where Crashlytics wraps the
     * Analytics connector it receives in its own logger and listener.
     */
    public static synchronized void a(AnalyticsDeferredProxy proxy, Provider provider) {
        Object analytics = provider.get();
        if (analytics instanceof AnalyticsEventLogger) {
            proxy.analyticsEventLogger = (AnalyticsEventLogger) analytics;
        }
        if (analytics instanceof BreadcrumbSource) {
            proxy.breadcrumbSource = (BreadcrumbSource) analytics;
            proxy.breadcrumbHandlers.forEach(proxy.breadcrumbSource::registerBreadcrumbHandler);
            proxy.breadcrumbHandlers.clear();
        }
    }

    public static void b(AnalyticsDeferredProxy proxy, String name, Bundle params) {
        if (proxy.analyticsEventLogger != null) {
            proxy.analyticsEventLogger.logEvent(name, params);
        }
    }

    public static synchronized void c(AnalyticsDeferredProxy proxy, BreadcrumbHandler handler) {
        if (proxy.breadcrumbSource == null) {
            proxy.breadcrumbHandlers.add(handler);
        } else {
            proxy.breadcrumbSource.registerBreadcrumbHandler(handler);
        }
    }
}
