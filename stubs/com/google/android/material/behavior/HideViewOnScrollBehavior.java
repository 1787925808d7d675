// Stand-in for Material's HideViewOnScrollBehavior (not on the class path).
package com.google.android.material.behavior;

import android.view.View;

import androidx.coordinatorlayout.widget.CoordinatorLayout;

public class HideViewOnScrollBehavior extends CoordinatorLayout.Behavior<View> {
    public static void a(HideViewOnScrollBehavior behavior, View view, boolean enabled) {
        if (enabled) {
            view.setTranslationX(0);
            view.setTranslationY(0);
        }
    }
}
