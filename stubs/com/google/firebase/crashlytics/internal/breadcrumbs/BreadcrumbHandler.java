// Stand-in for firebase-crashlytics' BreadcrumbHandler (not on the class path).
package com.google.firebase.crashlytics.internal.breadcrumbs;

public interface BreadcrumbHandler {
}
