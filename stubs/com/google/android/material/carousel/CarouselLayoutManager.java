// Stand-in for Material's CarouselLayoutManager (com.google.android.material:material): the app calls an R8-only member absent from the published AAR.
package com.google.android.material.carousel;

import androidx.recyclerview.widget.RecyclerView;

/** Lays a RecyclerView's items out as a carousel. */
public class CarouselLayoutManager extends RecyclerView.LayoutManager {
    @Override
    public RecyclerView.LayoutParams generateDefaultLayoutParams() {
        return new RecyclerView.LayoutParams(RecyclerView.LayoutParams.WRAP_CONTENT, RecyclerView.LayoutParams.MATCH_PARENT);
    }

    /** Posted after the RecyclerView changed size: lays the items out again. */
    public static void k(CarouselLayoutManager manager) {
        manager.requestLayout();
    }
}
