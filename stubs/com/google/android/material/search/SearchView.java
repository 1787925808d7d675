// Stand-in for Material's SearchView (not on the class path).
package com.google.android.material.search;

import android.content.Context;
import android.view.MotionEvent;
import android.view.View;
import android.widget.EditText;
import android.widget.FrameLayout;

import com.google.android.material.internal.ViewUtils;

/** A search panel over the screen with one text field; hidden until shown. */
public class SearchView extends FrameLayout {
    public final EditText editText;

    public SearchView(Context context) {
        super(context);
        this.editText = new EditText(context);
        addView(this.editText);
        setVisibility(GONE);
    }

    /**
     * Appears at once with no animation, unlike Material's SearchView, which animates its opening.
     */
    public void show() {
        setVisibility(VISIBLE);
        n();
    }

    public void n() {
        ViewUtils.a(this.editText, true);
    }

    public static void a(SearchView view, View clicked) {
        g(view);
    }

    public static void d(SearchView view, View clicked) {
        view.editText.getText().clear();
        view.n();
    }

    public static void e(SearchView view, View clicked) {
        view.show();
    }

    public static void g(SearchView view) {
        h(view);
        view.setVisibility(GONE);
    }

    public static void h(SearchView view) {
        ViewUtils.a(view.editText, false);
        view.editText.clearFocus();
    }

    public static void k(SearchView view) {
        view.n();
    }

    public static boolean i(SearchView view, View touched, MotionEvent event) {
        h(view);
        return false;
    }
}
