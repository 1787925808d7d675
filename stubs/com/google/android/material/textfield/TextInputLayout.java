// Stand-in for Material's TextInputLayout (not on the class path).
package com.google.android.material.textfield;

import android.content.Context;
import android.widget.LinearLayout;

public class TextInputLayout extends LinearLayout {
    public TextInputLayout(Context context) {
        super(context);
    }

    public static void a(TextInputLayout layout) {
        layout.requestLayout();
    }
}
