// Stand-in for Material's MaterialButtonGroup (com.google.android.material:material): the app calls an R8-only member absent from the published AAR.
package com.google.android.material.button;

import android.content.Context;
import android.view.View;
import android.widget.LinearLayout;

/** A row of buttons of which one is the selected one. */
public class MaterialButtonGroup extends LinearLayout {
    public MaterialButtonGroup(Context context) {
        super(context);
    }

    /** A click on one of the group's buttons: that button becomes the selected one. */
    public static void c(MaterialButtonGroup group, View clicked) {
        for (int i = 0; i < group.getChildCount(); i++) {
            group.getChildAt(i).setSelected(group.getChildAt(i) == clicked);
        }
    }
}
