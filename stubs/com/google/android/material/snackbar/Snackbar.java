// Stand-in for Material's Snackbar (not on the class path).
package com.google.android.material.snackbar;

import android.view.View;

public record Snackbar(View view, View.OnClickListener action) {
    public static void A(Snackbar snackbar, View clicked) {
        snackbar.action().onClick(clicked);
        snackbar.view().setVisibility(View.GONE);
    }
}
