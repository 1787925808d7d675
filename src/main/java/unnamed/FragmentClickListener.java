/*
 * Routes clicks from the settings and frequent-records fragments to static handlers that need
 * several widgets, not just the clicked view. The constructors store those widgets in shared
 * general fields. onClick casts them back by kind, so which widget sits in which field depends on
 * the constructor used.
 */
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

public final class FragmentClickListener implements View.OnClickListener {
    public final int kind;
    public final Fragment fragment;
    /**
     * Holds the current-value EditText for kinds 0 and 1, and the sign String for kind 2, which is
     * why it is typed Object.
     */
    public final Object input;
    public final View view;
    public final TextView textView;
    public final TextView firstTextView;
    public final TextView secondTextView;
    /**
     * Typed KeyEvent.Callback because both View and Dialog implement it, so it can hold the
     * ImageView for kinds 0 and 1 or the Dialog for kind 2.
     */
    public final KeyEvent.Callback callback;

    /**
     * Intended for kinds 0 and 1; the EditTexts go into view and textView, which share the
     * TextView and View types EditText extends.
     */
    public FragmentClickListener(FragmentSettings fragmentSettings, TextView textSet, TextView textRemove, EditText editCurrent, EditText editNew, EditText editConfirm, ImageView imageShow, int kind) {
        this.kind = kind;
        this.fragment = fragmentSettings;
        this.firstTextView = textSet;
        this.secondTextView = textRemove;
        this.input = editCurrent;
        this.view = editNew;
        this.textView = editConfirm;
        this.callback = imageShow;
    }

    /**
     * Always sets kind 2; the Save button fits the textView field because Button extends TextView.
     */
    public FragmentClickListener(FragmentFrequentRecords fragmentFrequentRecords, String sign, ListView listView, Button buttonSave, TextView textIncome, TextView textExpense, Dialog dialog) {
        this.kind = 2;
        this.fragment = fragmentFrequentRecords;
        this.input = sign;
        this.view = listView;
        this.textView = buttonSave;
        this.firstTextView = textIncome;
        this.secondTextView = textExpense;
        this.callback = dialog;
    }

    @Override // android.view.View.OnClickListener
    public final void onClick(View view) {
        switch (this.kind) {
            case 0:
                // Kinds 0 and 1 pass the same seven widgets in the same order and differ only in
                // which settings handler runs.
                FragmentSettings.onSetTabClick((FragmentSettings) this.fragment, this.firstTextView, this.secondTextView, (EditText) this.input, (EditText) this.view, (EditText) this.textView, (ImageView) this.callback, view);
                return;
            case 1:
                FragmentSettings.onRemoveTabClick((FragmentSettings) this.fragment, this.firstTextView, this.secondTextView, (EditText) this.input, (EditText) this.view, (EditText) this.textView, (ImageView) this.callback, view);
                return;
            default:
                FragmentFrequentRecords.onSignClick((FragmentFrequentRecords) this.fragment, (String) this.input, (ListView) this.view, (Button) this.textView, this.firstTextView, this.secondTextView, (Dialog) this.callback, view);
                return;
        }
    }
}
