// Stand-in for Material's SideSheetBehavior (not on the class path).
package com.google.android.material.sidesheet;

import android.view.View;

import androidx.coordinatorlayout.widget.CoordinatorLayout;
import androidx.core.view.accessibility.AccessibilityViewCommand;

public class SideSheetBehavior extends CoordinatorLayout.Behavior<View> {
    public static final int STATE_HIDDEN = 5;

    public static boolean a(SideSheetBehavior behavior, int state, View sheet, AccessibilityViewCommand.CommandArguments arguments) {
        // Hides or shows at once, where Material's behavior settles the sheet by animation.
        sheet.setVisibility(state == STATE_HIDDEN ? View.GONE : View.VISIBLE);
        return true;
    }
}
