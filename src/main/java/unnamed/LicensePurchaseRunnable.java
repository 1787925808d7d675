/*
 * Wraps an ActivityLicensePurchase so one of three static tasks on it can be handed out as a
 * Runnable. The index fixed at construction picks the task each time run() is called.
 */
package unnamed;

import mic.app.gastosdiarios_clasico.activities.ActivityLicensePurchase;

// ActivityLicensePurchase Runnables: run() dispatches by index to a static
// ActivityLicensePurchase(activity) task.
public final class LicensePurchaseRunnable implements Runnable {
    public final int index;
    public final ActivityLicensePurchase activity;

    public LicensePurchaseRunnable(ActivityLicensePurchase activity, int index) {
        this.index = index;
        this.activity = activity;
    }

    @Override
    public void run() {
        switch (this.index) {
            case 0: ActivityLicensePurchase.runFirstAction(this.activity); return;
            case 1: ActivityLicensePurchase.runSecondAction(this.activity); return;
            // Index 2 and any other unmatched value, negatives included, run runThirdAction.
            default: ActivityLicensePurchase.runThirdAction(this.activity); return;
        }
    }
}
