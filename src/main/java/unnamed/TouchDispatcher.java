/*
 * Spreads touch events for three kinds of target through one View.OnTouchListener: drag detection,
 * a Material SearchView, or a bq2 target.
 */
package unnamed;

import ads_mobile_sdk.bq2;
import ads_mobile_sdk.bz;

import android.view.MotionEvent;
import android.view.View;

import androidx.core.view.DragStartHelper;

import com.google.android.material.search.SearchView;

public final class TouchDispatcher implements View.OnTouchListener {
    public final int kind;
    public final Object target;

    public TouchDispatcher(Object target, int kind) {
        this.kind = kind;
        this.target = target;
    }

    @Override // android.view.View.OnTouchListener
    public final boolean onTouch(View view, MotionEvent motionEvent) {
        switch (this.kind) {
            case 0:
                // Kind 0 forwards to DragStartHelper's own onTouch, so the helper must have been
                // created for this same view.
                return ((DragStartHelper) this.target).onTouch(view, motionEvent);
            case 1:
                return SearchView.i((SearchView) this.target, view, motionEvent);
            default:
                // Any kind other than 0 and 1 lands here, with a bq2 target, the same kind of
                // target ActivityClickListener passes to bz.a for clicks.
                return bz.a((bq2) this.target, view, motionEvent);
        }
    }
}
