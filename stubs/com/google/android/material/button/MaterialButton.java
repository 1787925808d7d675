// Stand-in for Material's MaterialButton (com.google.android.material:material): the app calls an R8-only member absent from the published AAR.
package com.google.android.material.button;

import android.content.Context;

import androidx.appcompat.widget.AppCompatButton;

/** A button whose look follows its state. */
public class MaterialButton extends AppCompatButton {
    public MaterialButton(Context context) {
        super(context);
    }

    /** Posted after the button's state changed: redraws it for its new state. */
    public static void b(MaterialButton button) {
        button.refreshDrawableState();
    }
}
