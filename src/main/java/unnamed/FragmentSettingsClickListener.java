/*
 * Binds a FragmentSettings, an EditText and a Dialog to one of two reminder click handlers.
 * onClick passes all three captured values plus the clicked view to the static handler chosen by
 * action.
 */
package unnamed;

import android.app.Dialog;
import android.view.View;
import android.widget.EditText;

import mic.app.gastosdiarios_clasico.fragments.FragmentSettings;

// Click listener that dispatches by action to a static FragmentSettings(fragment, EditText, Dialog, View) handler.
public final class FragmentSettingsClickListener implements View.OnClickListener {
    public final FragmentSettings fragment;
    public final EditText editText;
    public final Dialog dialog;
    public final int action;
    public FragmentSettingsClickListener(FragmentSettings fragment, EditText editText, Dialog dialog, int action) {
        this.fragment = fragment;
        this.editText = editText;
        this.dialog = dialog;
        this.action = action;
    }
    @Override public void onClick(View v) {
        switch (this.action) {
            case 0: FragmentSettings.onEnableReminderClick(this.fragment, this.editText, this.dialog, v); return;
            // Any action other than 0 runs onDisableReminderClick; the same three captured values
            // reach either handler.
            default: FragmentSettings.onDisableReminderClick(this.fragment, this.editText, this.dialog, v); return;
        }
    }
}
