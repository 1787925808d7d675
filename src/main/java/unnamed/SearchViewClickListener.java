package unnamed;

import android.view.View;

import com.google.android.material.search.SearchView;

/**
 * Kind 0 calls d, kind 1 calls a, and every other value calls e. All three receive the clicked
 * view.
 */
public final class SearchViewClickListener implements View.OnClickListener {
    public final int kind;
    public final SearchView view;

    public SearchViewClickListener(SearchView searchView, int kind) {
        this.kind = kind;
        this.view = searchView;
    }

    @Override // android.view.View.OnClickListener
    public final void onClick(View view) {
        int kind = this.kind;
        SearchView searchView = this.view;
        switch (kind) {
            case 0:
                SearchView.d(searchView, view);
                return;
            case 1:
                SearchView.a(searchView, view);
                return;
            default:
                SearchView.e(searchView, view);
                return;
        }
    }
}
