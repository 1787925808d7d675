// Stand-in for Material's SearchBar (not on the class path).
package com.google.android.material.search;

import android.content.Context;
import android.widget.FrameLayout;

public class SearchBar extends FrameLayout {
    public SearchBar(Context context) {
        super(context);
    }

    public static void g(SearchBar bar) {
        bar.clearAnimation();
    }
}
