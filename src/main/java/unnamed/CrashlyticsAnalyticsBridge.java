/*
 * Adapts one AnalyticsDeferredProxy to three Firebase callback interfaces at once, so one object
 * can be registered as deferred-provider handler, breadcrumb source and analytics event logger. No
 * callback does work of its own. Each passes the stored proxy first, followed by the callback's
 * arguments, to a static method on AnalyticsDeferredProxy. All three callbacks therefore share
 * whatever state that proxy holds.
 */
package unnamed;

import android.os.Bundle;

import com.google.firebase.crashlytics.AnalyticsDeferredProxy;
import com.google.firebase.crashlytics.internal.analytics.AnalyticsEventLogger;
import com.google.firebase.crashlytics.internal.breadcrumbs.BreadcrumbHandler;
import com.google.firebase.crashlytics.internal.breadcrumbs.BreadcrumbSource;
import com.google.firebase.inject.Deferred;
import com.google.firebase.inject.Provider;

// DeferredHandler, BreadcrumbSource and AnalyticsEventLogger callbacks that delegate to
// static methods of AnalyticsDeferredProxy:
//   handle(Provider)           ->  a(proxy, provider)
//   logEvent(String, Bundle)   ->  b(proxy, name, bundle)
//   registerBreadcrumbHandler  ->  c(proxy, handler)
public final class CrashlyticsAnalyticsBridge implements BreadcrumbSource, AnalyticsEventLogger, Deferred.DeferredHandler {
    /**
     * Receiver passed as the first argument of every forwarded call. It is final, so an instance
     * never switches proxies.
     */
    public final AnalyticsDeferredProxy proxy;

    public CrashlyticsAnalyticsBridge(AnalyticsDeferredProxy proxy) {
        this.proxy = proxy;
    }

    @Override
    public void handle(Provider provider) {
        AnalyticsDeferredProxy.a(this.proxy, provider);
    }

    @Override
    public void logEvent(String name, Bundle params) {
        AnalyticsDeferredProxy.b(this.proxy, name, params);
    }

    @Override
    public void registerBreadcrumbHandler(BreadcrumbHandler breadcrumbHandler) {
        AnalyticsDeferredProxy.c(this.proxy, breadcrumbHandler);
    }
}
