/*
 * First intro page: when no account exists yet, it asks for a first account (name, opening
 * balance, currency) and stores it as the selected account. showFirstAccountDialog fills a spinner
 * with the ISO codes from table_currencies. It wires the accept button through a ViewClickListener
 * to onAddAccountClick. That method checks the balance, looks up the currency symbol and inserts
 * the row into table_accounts.
 */
package mic.app.gastosdiarios_clasico.fragments;

import android.app.Dialog;
import android.content.ContentValues;
import android.database.Cursor;
import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ArrayAdapter;
import android.widget.EditText;
import android.widget.Spinner;

import androidx.fragment.app.Fragment;

import java.util.ArrayList;
import java.util.List;

import mic.app.gastosdiarios_clasico.R;
import mic.app.gastosdiarios_clasico.files.Database;
import mic.app.gastosdiarios_clasico.utils.CustomDialog;
import mic.app.gastosdiarios_clasico.utils.Functions;
import mic.app.gastosdiarios_clasico.utils.Theme;

import unnamed.LifecycleRunnable;
import unnamed.ViewClickListener;

public class FragmentIntro01 extends Fragment {

    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        View view = inflater.inflate(R.layout.fragment_intro01, container, false);
        Theme theme = new Theme(getContext(), view);
        theme.setTextView(R.id.textTitle);
        theme.setTextView(R.id.textMessage);
        // view.post queues the runnable on the UI thread, so it runs only after onCreateView has
        // returned the view.
        view.post(new LifecycleRunnable(this, 20));
        return view;
    }

    public static void showFirstAccountDialog(FragmentIntro01 fragment) {
        Database database = new Database(fragment.requireContext());
        // Once any account exists no dialog is built, so revisiting this page cannot add another
        // first account.
        if (!database.isTableEmpty("table_accounts")) {
            return;
        }
        List<String> isoCodes = new ArrayList<>();
        // Sorted by code, so the spinner lists currencies alphabetically. An empty table gives an
        // empty spinner, whose getSelectedItem is then null.
        Cursor cursor = database.getCursor("SELECT iso_code FROM table_currencies ORDER BY iso_code");
        while (cursor.moveToNext()) {
            isoCodes.add(cursor.getString(0));
        }
        cursor.close();
        CustomDialog customDialog = new CustomDialog(fragment.requireContext());
        Dialog dialog = customDialog.buildDialog(R.layout.dialog_first_account, false);
        customDialog.setTitleDialog(R.id.titleDialog);
        Spinner spinner = dialog.findViewById(R.id.spinnerCurrency);
        spinner.setAdapter(new ArrayAdapter<>(fragment.requireContext(), android.R.layout.simple_spinner_dropdown_item, isoCodes));
        customDialog.setButtonDialog(R.id.buttonAccept).setOnClickListener(new ViewClickListener(19, fragment, dialog));
    }

    public static void onAddAccountClick(FragmentIntro01 fragment, Dialog dialog, View view) {
        // A null result stops here without dismissing, so the dialog stays open for the user to
        // correct the balance.
        Double balance = new Functions(fragment.requireContext()).parseField(dialog.findViewById(R.id.editInitialBalance), 0);
        if (balance == null) {
            return;
        }
        Database database = new Database(fragment.requireContext());
        String isoCode = (String) ((Spinner) dialog.findViewById(R.id.spinnerCurrency)).getSelectedItem();
        ContentValues values = new ContentValues();
        values.put("account", ((EditText) dialog.findViewById(R.id.editAccount)).getText().toString());
        values.put("initial_balance", balance);
        values.put("iso_code", isoCode);
        values.put("symbol", database.getSymbolFromIsoCode(isoCode));
        // The new account is marked as selected. It is the only account, since the dialog is
        // offered only while table_accounts is empty.
        values.put("selected", 1);
        database.getWritableDatabase().insert("table_accounts", null, values);
        // Dismissed only after the insert call, so a failed parse above keeps the entered values
        // on screen.
        dialog.dismiss();
    }
}
