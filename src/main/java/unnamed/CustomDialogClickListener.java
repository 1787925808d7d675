/*
 * Sends a view click to CustomDialog.onCloseClick or CustomDialog.onShowDetailClick, passing along
 * the captured CustomDialog, the Dialog and the clicked view.
 */
package unnamed;

import android.app.Dialog;
import android.view.View;

import mic.app.gastosdiarios_clasico.utils.CustomDialog;

public final class CustomDialogClickListener implements View.OnClickListener {

    public final CustomDialog customDialog;
    public final Dialog dialog;
    /**
     * 0 sends the click to onCloseClick and any other value to onShowDetailClick.
     */
    public final int variant;

    public CustomDialogClickListener(CustomDialog customDialog, Dialog dialog, int variant) {
        this.variant = variant;
        this.customDialog = customDialog;
        this.dialog = dialog;
    }

    @Override // android.view.View.OnClickListener
    public final void onClick(View view) {
        switch (this.variant) {
            case 0:
                CustomDialog.onCloseClick(this.customDialog, this.dialog, view);
                return;
            default:
                CustomDialog.onShowDetailClick(this.customDialog, this.dialog, view);
                return;
        }
    }
}
