/*
 * Routes clicks on parts of a Material SearchView to one of three of its static handlers, chosen
 * by a fixed kind.
 */
package unnamed;

import android.view.View;

import com.google.android.material.search.SearchView;

public final class SearchViewClickListener implements View.OnClickListener {
    public final int kind;
    public final SearchView searchView;

    public SearchViewClickListener(SearchView searchView, int kind) {
        this.kind = kind;
        this.searchView = searchView;
    }

    @Override // android.view.View.OnClickListener
    public final void onClick(View view) {
        // Only 0 and 1 are matched; every other value runs SearchView.e.
        switch (this.kind) {
            case 0:
                SearchView.d(this.searchView, view);
                return;
            case 1:
                SearchView.a(this.searchView, view);
                return;
            default:
                SearchView.e(this.searchView, view);
                return;
        }
    }
}
