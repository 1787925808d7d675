/*
 * A Runnable that applies one deferred action to a SearchView: modes 0 to 2 call static SearchView
 * helpers, mode 3 shows the view through its public show method, and any other mode calls the
 * instance method n.
 */
package unnamed;

import com.google.android.material.search.SearchView;

public final class SearchViewRunnable implements Runnable {
    public final int mode;
    public final SearchView searchView;

    public SearchViewRunnable(SearchView searchView, int mode) {
        this.mode = mode;
        this.searchView = searchView;
    }

    @Override
    public final void run() {
        switch (this.mode) {
            case 0:
                SearchView.h(this.searchView);
                return;
            case 1:
                SearchView.g(this.searchView);
                return;
            case 2:
                SearchView.k(this.searchView);
                return;
            case 3:
                this.searchView.show();
                return;
            default:
                this.searchView.n();
                return;
        }
    }
}
