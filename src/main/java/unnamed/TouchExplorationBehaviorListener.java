package unnamed;

import android.view.View;
import android.view.accessibility.AccessibilityManager;

import androidx.coordinatorlayout.widget.CoordinatorLayout;

import com.google.android.material.behavior.HideBottomViewOnScrollBehavior;
import com.google.android.material.behavior.HideViewOnScrollBehavior;

/**
 * Forwards touch-exploration changes to a hide-on-scroll behavior together with its view.
 */
public final class TouchExplorationBehaviorListener implements AccessibilityManager.TouchExplorationStateChangeListener {

    /**
     * A strong reference, so the behavior and view stay reachable for as long as
     * AccessibilityManager holds this listener.
     */
    public final CoordinatorLayout.Behavior behavior;
    public final View view;
    public final int variant;

    public TouchExplorationBehaviorListener(CoordinatorLayout.Behavior behavior, View view, int i) {
        this.variant = i;
        this.behavior = behavior;
        this.view = view;
    }

    @Override // android.view.accessibility.AccessibilityManager.TouchExplorationStateChangeListener
    public final void onTouchExplorationStateChanged(boolean z) {
        int i = this.variant;
        View view = this.view;
        CoordinatorLayout.Behavior behavior = this.behavior;
        // Variant 0 needs a HideBottomViewOnScrollBehavior and any other value a
        // HideViewOnScrollBehavior. A mismatch throws ClassCastException only when the state
        // changes.
        switch (i) {
            case 0:
                HideBottomViewOnScrollBehavior.a((HideBottomViewOnScrollBehavior) behavior, view, z);
                return;
            default:
                HideViewOnScrollBehavior.a((HideViewOnScrollBehavior) behavior, view, z);
                return;
        }
    }
}
