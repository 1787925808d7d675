// Stand-in for Material's SideSheetBehavior (com.google.android.material:material): the app calls an R8-only member absent from the published AAR.
package com.google.android.material.sidesheet;

import android.view.View;

import androidx.coordinatorlayout.widget.CoordinatorLayout;
import androidx.core.view.accessibility.AccessibilityViewCommand;

/** A sheet at the side of the screen, expanded or hidden. */
public class SideSheetBehavior extends CoordinatorLayout.Behavior<View> {
    public static final int STATE_HIDDEN = 5;

    /** Accessibility action moving the sheet to a state: shown unless hidden. Always handled. */
    public static boolean a(SideSheetBehavior behavior, int state, View sheet, AccessibilityViewCommand.CommandArguments arguments) {
        sheet.setVisibility(state == STATE_HIDDEN ? View.GONE : View.VISIBLE);
        return true;
    }
}
