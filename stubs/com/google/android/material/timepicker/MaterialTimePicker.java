// Stand-in for Material's MaterialTimePicker (not on the class path).
package com.google.android.material.timepicker;

import android.view.View;
import android.view.ViewGroup;

/** A time picker with two input modes: 0 the clock face, 1 the keyboard. */
public class MaterialTimePicker {
    public int inputMode;

    public static void G(MaterialTimePicker picker) {
        picker.inputMode = 0;
    }

    public static void D(MaterialTimePicker picker, ViewGroup container, View button) {
        picker.inputMode = 1 - picker.inputMode;
        for (int i = 0; i < container.getChildCount(); i++) {
            container.getChildAt(i).setVisibility(i == picker.inputMode ? View.VISIBLE : View.GONE);
        }
    }
}
