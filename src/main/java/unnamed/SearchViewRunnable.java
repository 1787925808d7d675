package unnamed;

import com.google.android.material.search.SearchView;

/**
 * Deferred action on one search view. Mode 3 shows it, modes 0 to 2 call the static helpers, and 4
 * or any unlisted value calls n.
 */
public final class SearchViewRunnable implements Runnable {
    public final int mode;
    public final SearchView searchView;

    public SearchViewRunnable(SearchView searchView, int i) {
        this.mode = i;
        this.searchView = searchView;
    }

    @Override
    public final void run() {
        int i = this.mode;
        SearchView searchView = this.searchView;
        switch (i) {
            case 0:
                SearchView.h(searchView);
                return;
            case 1:
                SearchView.g(searchView);
                return;
            case 2:
                SearchView.k(searchView);
                return;
            case 3:
                searchView.show();
                return;
            default:
                searchView.n();
                return;
        }
    }
}
