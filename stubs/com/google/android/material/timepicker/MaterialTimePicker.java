// Stand-in for Material's MaterialTimePicker (com.google.android.material:material): the app calls R8-only members absent from the published AAR.
package com.google.android.material.timepicker;

import android.view.View;
import android.view.ViewGroup;

/** A time picker with two input modes: 0 the clock face, 1 the keyboard. */
public class MaterialTimePicker {
    public int inputMode;

    /** Posted when the picker closes: it opens next time on the clock face. */
    public static void G(MaterialTimePicker picker) {
        picker.inputMode = 0;
    }

    /** Mode-button click: switches the mode and shows the container's child for it (0 clock, 1 keyboard). */
    public static void D(MaterialTimePicker picker, ViewGroup container, View button) {
        picker.inputMode = 1 - picker.inputMode;
        for (int i = 0; i < container.getChildCount(); i++) {
            container.getChildAt(i).setVisibility(i == picker.inputMode ? View.VISIBLE : View.GONE);
        }
    }
}
