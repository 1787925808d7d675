/*
 * Serves two unrelated callbacks with one pair of fields. As an accessibility command, it forwards
 * value, the view and the arguments to a SideSheetBehavior static helper and returns that helper's
 * boolean. As a RewardedManager finish listener, it passes value and the rewarded flag to
 * CapturePhotos. There is no mode; the target's type decides which callback can fire without a
 * ClassCastException.
 */
package unnamed;

import android.view.View;

import androidx.core.view.accessibility.AccessibilityViewCommand;

import com.google.android.material.sidesheet.SideSheetBehavior;

import mic.app.gastosdiarios_clasico.ads_next_gen.RewardedManager;
import mic.app.gastosdiarios_clasico.files.CapturePhotos;

public final class SideSheetCommandListener implements RewardedManager.OnFinishedListener, AccessibilityViewCommand {
    public final Object target;
    public final int value;

    public SideSheetCommandListener(Object target, int value) {
        this.target = target;
        this.value = value;
    }

    @Override
    public boolean perform(View view, AccessibilityViewCommand.CommandArguments commandArguments) {
        return SideSheetBehavior.a((SideSheetBehavior) this.target, this.value, view, commandArguments);
    }

    @Override
    public void setFinished(boolean rewarded) {
        CapturePhotos.onRewardedFinished((CapturePhotos) this.target, this.value, rewarded);
    }
}
