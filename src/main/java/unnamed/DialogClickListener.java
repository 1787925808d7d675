/*
 * One click listener class serves two dialogs: a time picker dialog in CustomDialog and a password
 * dialog in FragmentSettings. Each constructor fixes the variant and stores its arguments in the
 * generic owner, inputView, extra and textView fields. onClick casts them back to the types that
 * constructor stored, then calls the matching static handler.
 */
package unnamed;

import android.app.Dialog;
import android.view.View;
import android.widget.EditText;
import android.widget.TextView;
import android.widget.TimePicker;

import mic.app.gastosdiarios_clasico.fragments.FragmentSettings;
import mic.app.gastosdiarios_clasico.utils.CustomDialog;

public final class DialogClickListener implements View.OnClickListener {

    public final Object owner;
    public final Dialog dialog;
    /**
     * Holds the TimePicker for variant 0 and editCurrent for variant 1.
     */
    public final View inputView;
    /**
     * Holds the suffix String for variant 0 and editNew for variant 1.
     */
    public final Object extra;
    /**
     * Holds a TextView for variant 0 and editConfirm for variant 1; EditText extends TextView, so
     * both fit the declared type.
     */
    public final TextView textView;
    public final int variant;

    public DialogClickListener(FragmentSettings fragmentSettings, Dialog dialog, EditText editCurrent, EditText editNew, EditText editConfirm) {
        this.variant = 1;
        this.owner = fragmentSettings;
        this.dialog = dialog;
        this.inputView = editCurrent;
        this.extra = editNew;
        this.textView = editConfirm;
    }

    public DialogClickListener(CustomDialog customDialog, TimePicker timePicker, String suffix, TextView textView, Dialog dialog) {
        this.variant = 0;
        this.owner = customDialog;
        this.inputView = timePicker;
        this.extra = suffix;
        this.textView = textView;
        this.dialog = dialog;
    }

    @Override // android.view.View.OnClickListener
    public final void onClick(View view) {
        // The casts below hold only because each constructor pairs its variant with exactly these
        // types. An instance built with any other variant falls into the password branch and fails
        // with ClassCastException.
        switch (this.variant) {
            case 0:
                CustomDialog.onTimeSetClick((CustomDialog) this.owner, (TimePicker) this.inputView, (String) this.extra, this.textView, this.dialog, view);
                return;
            default:
                FragmentSettings fragmentSettings = (FragmentSettings) this.owner;
                EditText editCurrent = (EditText) this.inputView;
                EditText editNew = (EditText) this.extra;
                EditText editConfirm = (EditText) this.textView;
                FragmentSettings.onPasswordAcceptClick(fragmentSettings, this.dialog, editCurrent, editNew, editConfirm, view);
                return;
        }
    }
}
