// Stand-in for Material's TextInputLayout (com.google.android.material:material): the app calls an R8-only member absent from the published AAR.
package com.google.android.material.textfield;

import android.content.Context;
import android.widget.LinearLayout;

/** A text field with its label. */
public class TextInputLayout extends LinearLayout {
    public TextInputLayout(Context context) {
        super(context);
    }

    /** Posted after the field's height or icons changed: lays the field out again. */
    public static void a(TextInputLayout layout) {
        layout.requestLayout();
    }
}
