package unnamed;

import android.app.Dialog;
import android.view.View;
import android.widget.EditText;
import android.widget.TextView;
import android.widget.TimePicker;

import mic.app.gastosdiarios_clasico.fragments.FragmentSettings;
import mic.app.gastosdiarios_clasico.utils.CustomDialog;

/**
 * Each constructor fixes its own variant, and the shared fields change type with it.
 */
public final class DialogClickListener implements View.OnClickListener {

    public final Object owner;
    public final Dialog dialog;
    public final View inputView;
    public final Object extra;
    public final TextView textView;
    public final int variant;

    /**
     * Variant 1: extra holds the second EditText and textView holds the third.
     */
    public DialogClickListener(FragmentSettings fragmentSettings, Dialog dialog, EditText editText, EditText editText2, EditText editText3) {
        this.variant = 1;
        this.owner = fragmentSettings;
        this.dialog = dialog;
        this.inputView = editText;
        this.extra = editText2;
        this.textView = editText3;
    }

    /**
     * Variant 0: extra holds a String and inputView holds a TimePicker. The dialog comes last in
     * this constructor but second in the other.
     */
    public DialogClickListener(CustomDialog customDialog, TimePicker timePicker, String str, TextView textView, Dialog dialog) {
        this.variant = 0;
        this.owner = customDialog;
        this.inputView = timePicker;
        this.extra = str;
        this.textView = textView;
        this.dialog = dialog;
    }

    @Override // android.view.View.OnClickListener
    public final void onClick(View view) {
        int i = this.variant;
        Object obj = this.extra;
        View view2 = this.inputView;
        Object obj2 = this.owner;
        // The casts below hold only because each constructor stores the matching types.
        switch (i) {
            case 0:
                CustomDialog.onTimeSetClick((CustomDialog) obj2, (TimePicker) view2, (String) obj, this.textView, this.dialog, view);
                return;
            default:
                FragmentSettings fragmentSettings = (FragmentSettings) obj2;
                EditText editText = (EditText) view2;
                EditText editText2 = (EditText) obj;
                // The cast works because EditText extends TextView and the variant-1 constructor
                // stored an EditText.
                EditText editText3 = (EditText) this.textView;
                FragmentSettings.onFieldsAcceptClick(fragmentSettings, this.dialog, editText, editText2, editText3, view);
                return;
        }
    }
}
