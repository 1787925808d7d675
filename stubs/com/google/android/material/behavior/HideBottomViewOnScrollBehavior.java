// Stand-in for Material's HideBottomViewOnScrollBehavior (not on the class path).
package com.google.android.material.behavior;

import android.view.View;

import androidx.coordinatorlayout.widget.CoordinatorLayout;

public class HideBottomViewOnScrollBehavior extends CoordinatorLayout.Behavior<View> {
    public static void a(HideBottomViewOnScrollBehavior behavior, View view, boolean enabled) {
        if (enabled) {
            view.setTranslationY(0);
        }
    }
}
