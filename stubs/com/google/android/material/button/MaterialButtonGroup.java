// Stand-in for Material's MaterialButtonGroup (not on the class path).
package com.google.android.material.button;

import android.content.Context;
import android.view.View;
import android.widget.LinearLayout;

public class MaterialButtonGroup extends LinearLayout {
    public MaterialButtonGroup(Context context) {
        super(context);
    }

    public static void c(MaterialButtonGroup group, View clicked) {
        for (int i = 0; i < group.getChildCount(); i++) {
            group.getChildAt(i).setSelected(group.getChildAt(i) == clicked);
        }
    }
}
