// Stand-in for Material's MaterialBackOrchestrator (not on the class path).
package com.google.android.material.motion;

import android.os.Build;
import android.view.View;
import android.window.OnBackInvokedDispatcher;

public record MaterialBackOrchestrator(Runnable handler, View view) {
    public void startListeningForBackCallbacksWithPriorityOverlay() {
        // Forwards only the final back, not Material's API 34 back-progress events.
        OnBackInvokedDispatcher dispatcher = Build.VERSION.SDK_INT >= 33 ? this.view.findOnBackInvokedDispatcher() : null;
        if (dispatcher != null) {
            dispatcher.registerOnBackInvokedCallback(OnBackInvokedDispatcher.PRIORITY_OVERLAY, this.handler::run);
        }
    }
}
