/*
 * Passes touch exploration state changes from AccessibilityManager to one of two Material
 * scroll-hiding behaviors, together with the captured view. The variant chosen at construction
 * decides the behavior class, and behavior is cast to that class on each callback.
 */
package unnamed;

import android.view.View;
import android.view.accessibility.AccessibilityManager;

import androidx.coordinatorlayout.widget.CoordinatorLayout;

import com.google.android.material.behavior.HideBottomViewOnScrollBehavior;
import com.google.android.material.behavior.HideViewOnScrollBehavior;

public final class TouchExplorationBehaviorListener implements AccessibilityManager.TouchExplorationStateChangeListener {

    public final CoordinatorLayout.Behavior behavior;
    public final View view;
    /**
     * 0 expects a HideBottomViewOnScrollBehavior and any other value a HideViewOnScrollBehavior. A
     * mismatch throws ClassCastException when the state changes, not at construction.
     */
    public final int variant;

    public TouchExplorationBehaviorListener(CoordinatorLayout.Behavior behavior, View view, int variant) {
        this.variant = variant;
        this.behavior = behavior;
        this.view = view;
    }

    @Override // android.view.accessibility.AccessibilityManager.TouchExplorationStateChangeListener
    public final void onTouchExplorationStateChanged(boolean enabled) {
        switch (this.variant) {
            case 0:
                HideBottomViewOnScrollBehavior.a((HideBottomViewOnScrollBehavior) this.behavior, this.view, enabled);
                return;
            default:
                HideViewOnScrollBehavior.a((HideViewOnScrollBehavior) this.behavior, this.view, enabled);
                return;
        }
    }
}
