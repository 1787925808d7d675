// Stand-in for Material's MaterialButton (not on the class path).
package com.google.android.material.button;

import android.content.Context;

import androidx.appcompat.widget.AppCompatButton;

public class MaterialButton extends AppCompatButton {
    public MaterialButton(Context context) {
        super(context);
    }

    public static void b(MaterialButton button) {
        button.refreshDrawableState();
    }
}
