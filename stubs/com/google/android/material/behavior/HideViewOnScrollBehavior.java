// Stand-in for Material's HideViewOnScrollBehavior (com.google.android.material:material): the app calls an R8-only member absent from the published AAR.
package com.google.android.material.behavior;

import android.view.View;

import androidx.coordinatorlayout.widget.CoordinatorLayout;

/** Slides a view off its screen edge while the content scrolls. */
public class HideViewOnScrollBehavior extends CoordinatorLayout.Behavior<View> {
    /** Touch exploration turned on: the view slides back in, so it stays reachable. */
    public static void a(HideViewOnScrollBehavior behavior, View view, boolean enabled) {
        if (enabled) {
            view.setTranslationX(0);
            view.setTranslationY(0);
        }
    }
}
