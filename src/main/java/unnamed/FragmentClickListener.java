package unnamed;

import android.app.Dialog;
import android.view.KeyEvent;
import android.view.View;
import android.widget.Button;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.ListView;
import android.widget.TextView;

import androidx.fragment.app.Fragment;

import mic.app.gastosdiarios_clasico.fragments.FragmentFrequentRecords;
import mic.app.gastosdiarios_clasico.fragments.FragmentSettings;

/**
 * The slots are typed loosely so that one class serves two fragments. ImageView and Dialog both
 * fit the KeyEvent.Callback slot, because View and Dialog implement that interface.
 */
public final class FragmentClickListener implements View.OnClickListener {
    public final int kind;
    public final Fragment fragment;
    public final Object input;
    public final View view;
    public final TextView textView;
    public final TextView firstTextView;
    public final TextView secondTextView;
    public final KeyEvent.Callback callback;

    /**
     * Kind must be 0 or 1. Any other value reaches the default branch, which would cast an
     * EditText to String and throw.
     */
    public FragmentClickListener(FragmentSettings fragmentSettings, TextView textView, TextView textView2, EditText editText, EditText editText2, EditText editText3, ImageView imageView, int kind) {
        this.kind = kind;
        this.fragment = fragmentSettings;
        this.firstTextView = textView;
        this.secondTextView = textView2;
        this.input = editText;
        this.view = editText2;
        this.textView = editText3;
        // The ImageView goes into callback; the three EditTexts fill input, view and textView in
        // that order.
        this.callback = imageView;
    }

    /**
     * Fixes kind at 2, so this instance always runs the list dialog handler.
     */
    public FragmentClickListener(FragmentFrequentRecords fragmentFrequentRecords, String str, ListView listView, Button button, TextView textView, TextView textView2, Dialog dialog) {
        this.kind = 2;
        this.fragment = fragmentFrequentRecords;
        this.input = str;
        this.view = listView;
        this.textView = button;
        this.firstTextView = textView;
        this.secondTextView = textView2;
        this.callback = dialog;
    }

    @Override // android.view.View.OnClickListener
    public final void onClick(View view) {
        int kind = this.kind;
        KeyEvent.Callback callback = this.callback;
        TextView textView = this.textView;
        View view2 = this.view;
        Object input = this.input;
        Fragment fragment = this.fragment;
        // The casts undo the loose slot typing, so each branch depends on the constructor that
        // matches its kind.
        switch (kind) {
            case 0:
                FragmentSettings.onFieldsPrimaryClick((FragmentSettings) fragment, this.firstTextView, this.secondTextView, (EditText) input, (EditText) view2, (EditText) textView, (ImageView) callback, view);
                return;
            case 1:
                FragmentSettings.onFieldsSecondaryClick((FragmentSettings) fragment, this.firstTextView, this.secondTextView, (EditText) input, (EditText) view2, (EditText) textView, (ImageView) callback, view);
                return;
            default:
                FragmentFrequentRecords.onDialogListClick((FragmentFrequentRecords) fragment, (String) input, (ListView) view2, (Button) textView, this.firstTextView, this.secondTextView, (Dialog) callback, view);
                return;
        }
    }
}
