/*
 * Shares one RadioGroup listener class among three checked-change handlers, two on BalanceView and
 * one on ActivityDropboxSettings. The index decides both how the stored target is cast and which
 * static handler receives it along with the group and checked id.
 */
package unnamed;

import android.widget.RadioGroup;

import mic.app.gastosdiarios_clasico.activities.ActivityDropboxSettings;
import mic.app.gastosdiarios_clasico.utils.BalanceView;

// RadioGroup.OnCheckedChangeListener: onCheckedChanged(RadioGroup, checkedId) forwards to a
// static handler on BalanceView or ActivityDropboxSettings selected by index.
public final class RadioCheckListener implements RadioGroup.OnCheckedChangeListener {
    /**
     * Typed as Object because it holds either a BalanceView or an ActivityDropboxSettings. The
     * index must match the stored type, or the cast in onCheckedChanged throws ClassCastException.
     */
    public final Object target;
    public final int index;

    public RadioCheckListener(Object target, int index) {
        this.index = index;
        this.target = target;
    }

    @Override
    public void onCheckedChanged(RadioGroup radioGroup, int checkedId) {
        switch (this.index) {
            case 0: BalanceView.onBalanceModeCheckedChanged((BalanceView) this.target, radioGroup, checkedId); return;
            case 1: BalanceView.onBalancePositionCheckedChanged((BalanceView) this.target, radioGroup, checkedId); return;
            // Index 2 and every other unmatched value treat the target as ActivityDropboxSettings.
            default: ActivityDropboxSettings.onRadioCheckedChanged((ActivityDropboxSettings) this.target, radioGroup, checkedId); return;
        }
    }
}
