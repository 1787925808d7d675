// Stand-in for Material's CarouselLayoutManager (not on the class path).
package com.google.android.material.carousel;

import androidx.recyclerview.widget.RecyclerView;

/**
 * Places no items, unlike Material's carousel layout manager.
 */
public class CarouselLayoutManager extends RecyclerView.LayoutManager {
    @Override
    public RecyclerView.LayoutParams generateDefaultLayoutParams() {
        return new RecyclerView.LayoutParams(RecyclerView.LayoutParams.WRAP_CONTENT, RecyclerView.LayoutParams.MATCH_PARENT);
    }

    public static void k(CarouselLayoutManager manager) {
        manager.requestLayout();
    }
}
