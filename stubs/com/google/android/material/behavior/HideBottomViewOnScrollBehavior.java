// Stand-in for Material's HideBottomViewOnScrollBehavior (com.google.android.material:material): the app calls an R8-only member absent from the published AAR.
package com.google.android.material.behavior;

import android.view.View;

import androidx.coordinatorlayout.widget.CoordinatorLayout;

/** Slides a bottom view out while the content scrolls down. */
public class HideBottomViewOnScrollBehavior extends CoordinatorLayout.Behavior<View> {
    /** Touch exploration turned on: the view slides back in, so it stays reachable. */
    public static void a(HideBottomViewOnScrollBehavior behavior, View view, boolean enabled) {
        if (enabled) {
            view.setTranslationY(0);
        }
    }
}
