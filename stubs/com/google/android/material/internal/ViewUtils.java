// Stand-in for Material's internal ViewUtils (com.google.android.material:material): the app calls an R8-only member absent from the published AAR.
package com.google.android.material.internal;

import android.content.Context;
import android.view.View;
import android.view.inputmethod.InputMethodManager;

/** View helpers. */
public class ViewUtils {
    /** Shows the soft keyboard for the view (focusing it), or hides it. */
    public static void a(View view, boolean show) {
        InputMethodManager keyboard = (InputMethodManager) view.getContext().getSystemService(Context.INPUT_METHOD_SERVICE);
        if (show) {
            view.requestFocus();
            keyboard.showSoftInput(view, InputMethodManager.SHOW_IMPLICIT);
        } else {
            keyboard.hideSoftInputFromWindow(view.getWindowToken(), 0);
        }
    }
}
