// Stand-in for Material's Snackbar (com.google.android.material:material): the app calls an R8-only member absent from the published AAR.
package com.google.android.material.snackbar;

import android.view.View;

/** A short message bar with one action. */
public class Snackbar {
    public final View view;
    public final View.OnClickListener action;

    public Snackbar(View view, View.OnClickListener action) {
        this.view = view;
        this.action = action;
    }

    /** A click on the action: runs it and hides the bar. */
    public static void A(Snackbar snackbar, View clicked) {
        snackbar.action.onClick(clicked);
        snackbar.view.setVisibility(View.GONE);
    }
}
