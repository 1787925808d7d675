/*
 * Gives DialogShare one listener class for its six share options. The action set at construction
 * picks which static handler gets the stored dialog and the clicked view.
 */
package unnamed;

import android.view.View;

import mic.app.gastosdiarios_clasico.dialogs.DialogShare;

// Click listener that dispatches by action to a static DialogShare(DialogShare, View) handler.
public final class DialogShareClickListener implements View.OnClickListener {
    public final DialogShare dialog;
    public final int action;
    public DialogShareClickListener(DialogShare dialog, int action) {
        this.dialog = dialog;
        this.action = action;
    }
    @Override public void onClick(View v) {
        switch (this.action) {
            case 0: DialogShare.onTextOptionClick(this.dialog, v); return;
            case 1: DialogShare.onCsvOptionClick(this.dialog, v); return;
            case 2: DialogShare.onTodayOptionClick(this.dialog, v); return;
            case 3: DialogShare.onWeekOptionClick(this.dialog, v); return;
            case 4: DialogShare.onMonthOptionClick(this.dialog, v); return;
            // Action 5 and every other unmatched value, negatives included, call onAllOptionClick.
            default: DialogShare.onAllOptionClick(this.dialog, v); return;
        }
    }
}
