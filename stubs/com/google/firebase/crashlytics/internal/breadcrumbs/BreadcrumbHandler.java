// Stand-in for firebase-crashlytics' BreadcrumbHandler (Crashlytics, not on the class path).
package com.google.firebase.crashlytics.internal.breadcrumbs;

public interface BreadcrumbHandler {
    void handleBreadcrumb(String breadcrumb);
}
