// Stand-in for Material's SearchBar (com.google.android.material:material): the app calls an R8-only member absent from the published AAR.
package com.google.android.material.search;

import android.content.Context;
import android.widget.FrameLayout;

/** The bar that opens a SearchView. */
public class SearchBar extends FrameLayout {
    public SearchBar(Context context) {
        super(context);
    }

    /** Posted when the bar is released: stops its running animation. */
    public static void g(SearchBar bar) {
        bar.clearAnimation();
    }
}
