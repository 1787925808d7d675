// Stand-in for Material's SearchView (com.google.android.material:material): the app calls R8-only members absent from the published AAR.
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

    /** Shows the panel, ready for typing. */
    public void show() {
        setVisibility(VISIBLE);
        n();
    }

    /** Focuses the field and opens the keyboard on it. */
    public void n() {
        ViewUtils.a(this.editText, true);
    }

    /** Back-button click: closes the panel. */
    public static void a(SearchView view, View clicked) {
        g(view);
    }

    /** Clear-button click: empties the field and keeps typing in it. */
    public static void d(SearchView view, View clicked) {
        view.editText.getText().clear();
        view.n();
    }

    /** Click on the bar the panel belongs to: opens it. */
    public static void e(SearchView view, View clicked) {
        view.show();
    }

    /** Posted on hide: closes the keyboard and hides the panel. */
    public static void g(SearchView view) {
        h(view);
        view.setVisibility(GONE);
    }

    /** Posted when typing ends: closes the keyboard and takes the focus off the field. */
    public static void h(SearchView view) {
        ViewUtils.a(view.editText, false);
        view.editText.clearFocus();
    }

    /** Posted after showing: the field gets the focus and the keyboard. */
    public static void k(SearchView view) {
        view.n();
    }

    /** A touch on the panel's content closes the keyboard; the touch itself goes on. */
    public static boolean i(SearchView view, View touched, MotionEvent event) {
        h(view);
        return false;
    }
}
