// Stand-in for Material's MaterialBackOrchestrator (com.google.android.material:material): Material is not on the class path.
package com.google.android.material.motion;

import android.os.Build;
import android.view.View;
import android.window.OnBackInvokedDispatcher;

/** Hands the system back gesture of a view's window to one handler. */
public class MaterialBackOrchestrator {
    private final Runnable handler;
    private final View view;

    public MaterialBackOrchestrator(Runnable handler, View view) {
        this.handler = handler;
        this.view = view;
    }

    /** From API 33: back goes to the handler before the screen's own callbacks. */
    public void startListeningForBackCallbacksWithPriorityOverlay() {
        OnBackInvokedDispatcher dispatcher = Build.VERSION.SDK_INT >= 33 ? this.view.findOnBackInvokedDispatcher() : null;
        if (dispatcher != null) {
            dispatcher.registerOnBackInvokedCallback(OnBackInvokedDispatcher.PRIORITY_OVERLAY, this.handler::run);
        }
    }
}
