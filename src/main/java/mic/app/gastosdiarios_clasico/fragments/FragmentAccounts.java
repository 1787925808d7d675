/*
 * Shows the accounts in a list with an add button as its footer, loading the rows on a background
 * thread behind a progress dialog and posting the view updates back to the main thread. Each row's
 * balance is the account's initial balance plus the signed total of its movements, formatted in
 * the account's own currency. Tapping a row or the add button opens one dialog, whose mode and
 * view are kept in the accountId and dialog fields. Saving writes the account, updates the
 * account_selection preference, refreshes the host's balance and reloads the list. The rate button
 * asks RequestExchangeRate for the rate between the typed code and the first account's code.
 */
package mic.app.gastosdiarios_clasico.fragments;

import android.app.Dialog;
import android.app.ProgressDialog;
import android.content.ContentValues;
import android.database.Cursor;
import android.database.DatabaseUtils;
import android.database.sqlite.SQLiteDatabase;
import android.os.Bundle;
import android.os.Handler;
import android.os.Looper;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.AdapterView;
import android.widget.Button;
import android.widget.CheckBox;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.ListView;
import android.widget.TextView;

import androidx.fragment.app.Fragment;

import java.util.ArrayList;
import java.util.List;
import java.util.Map;

import mic.app.gastosdiarios_clasico.R;
import mic.app.gastosdiarios_clasico.activities.ActivityMain;
import mic.app.gastosdiarios_clasico.files.Database;
import mic.app.gastosdiarios_clasico.server.RequestExchangeRate;
import mic.app.gastosdiarios_clasico.utils.Currency;
import mic.app.gastosdiarios_clasico.utils.CustomDialog;
import mic.app.gastosdiarios_clasico.utils.Functions;
import mic.app.gastosdiarios_clasico.utils.Theme;

import unnamed.CredentialCallbackDispatcher;
import unnamed.DispatchRunnable;
import unnamed.FragmentAccountsRunnable;
import unnamed.GeneralHelpers;

/**
 * The accounts with their balance in their own currency. A tap edits an account's initial balance,
 * currency, exchange rate to the main currency, and whether it counts in the balance header; the
 * add button below the list adds one.
 */
public class FragmentAccounts extends Fragment {
    /**
     * volatile because updateOnBackground replaces the whole list on a worker thread while
     * showRows and onListItemClick read it on the main thread; the list is swapped as a whole,
     * never edited in place.
     */
    private volatile List<Map<String, String>> rows = new ArrayList<>();
    /**
     * null while the dialog is adding an account; otherwise the _id, as text, of the account being
     * edited.
     */
    private String accountId;
    private Database database;
    private Dialog dialog;
    private ListView listAccounts;
    private ProgressDialog progressDialog;

    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        this.listAccounts = FragmentReportByCategory.listScreen(this, 3);
        Button buttonAdd = new Button(requireContext());
        buttonAdd.setId(R.id.buttonAdd);
        buttonAdd.setText(R.string.records_add);
        // As a footer the button comes after the rows, so row positions 0 to n-1 still match
        // indexes into rows.
        this.listAccounts.addFooterView(buttonAdd);
        new Theme(requireContext(), buttonAdd).setButton(R.id.buttonAdd).setOnClickListener(v -> showDialog(this, null));
        this.database = new Database(requireContext());
        this.listAccounts.post(new FragmentAccountsRunnable(this, 0));
        return this.listAccounts;
    }

    /**
     * Runs off the main thread; the list and the progress dialog are handed back to it.
     */
    public void updateOnBackground() {
        Currency currency = new Currency(requireContext());
        List<Map<String, String>> rows = new ArrayList<>();
        // IFNULL hands currency.format "" instead of a missing code or symbol, and TOTAL gives 0
        // for an account without movements, so its balance is just its initial balance.
        Cursor cursor = this.database.getReadableDatabase().rawQuery("SELECT _id, account, IFNULL(iso_code, ''), IFNULL(symbol, ''), selected, initial_balance + (SELECT TOTAL("
                + FragmentReportByCategory.SIGNED + ") FROM table_movements m WHERE m.account=a.account) FROM table_accounts a ORDER BY _id", null);
        while (cursor.moveToNext()) {
            // A selected account's label gets a check mark in front of its name.
            Map<String, String> row = FragmentReportByCategory.row((cursor.getInt(4) == 1 ? "✔ " : "") + cursor.getString(1),
                    currency.format(cursor.getDouble(5), cursor.getString(2), cursor.getString(3)));
            // The _id travels in the row map so a tap can find the account no matter what the
            // label shows.
            row.put("_id", cursor.getString(0));
            rows.add(row);
        }
        cursor.close();
        // Assigned only after the cursor is fully read, so readers see either the old list or the
        // complete new one.
        this.rows = rows;
        // Both handoffs carry views, so they are posted to the main looper, which runs them in the
        // order posted.
        Handler handler = new Handler(Looper.getMainLooper());
        handler.post(new DispatchRunnable(24, this, this.listAccounts));
        handler.post(new DispatchRunnable(23, this, this.progressDialog));
    }

    public static void startUpdate(FragmentAccounts fragment) {
        // updateOnBackground reads this field when it finishes, so it has to be set before the
        // thread starts.
        fragment.progressDialog = ProgressDialog.show(fragment.requireContext(), null, null);
        new Thread(new FragmentAccountsRunnable(fragment, 1)).start();
    }

    /**
     * Saves the dialog's account, or adds it under the typed name. A balance or rate that doesn't
     * parse, or a new account without a name, is refused. The "account_selection" preference
     * follows the selected accounts: 1 for one, 3 for all, 2 for some.
     */
    public static void saveAccount(FragmentAccounts fragment) {
        Dialog dialog = fragment.dialog;
        Functions functions = new Functions(fragment.requireContext());
        Double balance = functions.parseField(dialog.findViewById(R.id.editInitialBalance), 0);
        Double rate = functions.parseField(dialog.findViewById(R.id.editRate), 1);
        String account = ((EditText) dialog.findViewById(R.id.editAccount)).getText().toString().trim();
        // Returning here skips dismiss, so the dialog stays open. An edit may have an empty name
        // because the name is written only on insert.
        if (balance == null || rate == null || (fragment.accountId == null && account.isEmpty())) {
            return;
        }
        String isoCode = ((EditText) dialog.findViewById(R.id.editIsoCode)).getText().toString();
        ContentValues values = new ContentValues();
        values.put("initial_balance", balance);
        values.put("iso_code", isoCode);
        // The symbol comes from table_currencies; a code with no match stores "" through getFirst.
        values.put("symbol", fragment.database.getSymbolFromIsoCode(isoCode));
        values.put("rate", rate);
        values.put("selected", ((CheckBox) dialog.findViewById(R.id.checkSelected)).isChecked() ? 1 : 0);
        SQLiteDatabase db = fragment.database.getWritableDatabase();
        if (fragment.accountId == null) {
            values.put("account", account);
            db.insert("table_accounts", null, values);
        } else {
            // An edit keeps the account's name unchanged.
            db.update("table_accounts", values, "_id=?", new String[]{fragment.accountId});
        }
        // With 3 accounts: 3 selected gives 3, 1 selected gives 1, and 0 or 2 selected give 2. A
        // lone account that is selected gives 3, because the all-selected test comes first.
        long selected = DatabaseUtils.queryNumEntries(db, "table_accounts", "selected=1");
        long all = DatabaseUtils.queryNumEntries(db, "table_accounts");
        GeneralHelpers.putIntPreference(functions.getSharedPreferences(), "account_selection",
                selected == all ? 3 : selected == 1 ? 1 : 2);
        dialog.dismiss();
        ((ActivityMain) fragment.requireActivity()).showBalance();
        startUpdate(fragment);
    }

    public static void dismissProgress(FragmentAccounts fragment, ProgressDialog progressDialog) {
        progressDialog.dismiss();
    }

    public static void showRows(FragmentAccounts fragment, ListView listView) {
        listView.setAdapter(FragmentReportByCategory.rowsAdapter(fragment.requireContext(), fragment.rows));
    }

    public static void onListItemClick(FragmentAccounts fragment, AdapterView adapterView, View view, int position, long id) {
        // position indexes rows directly, which holds while the list has no header views.
        showDialog(fragment, fragment.rows.get(position).get("_id"));
    }

    /**
     * The account dialog; without an id it adds an account, in the main currency unless changed.
     */
    private static void showDialog(FragmentAccounts fragment, String accountId) {
        // Kept on the fragment so that saveAccount, run later from the save button, knows whether
        // to insert or update.
        fragment.accountId = accountId;
        CustomDialog customDialog = new CustomDialog(fragment.requireContext());
        Dialog dialog = customDialog.buildDialog(R.layout.dialog_account, true);
        fragment.dialog = dialog;
        customDialog.setTitleDialog(R.id.titleDialog);
        Theme theme = new Theme(fragment.requireContext(), dialog.getWindow().getDecorView());
        EditText editIsoCode = theme.setEditText(R.id.editIsoCode);
        EditText editRate = theme.setEditText(R.id.editRate);
        EditText editInitialBalance = theme.setEditText(R.id.editInitialBalance);
        CheckBox checkSelected = theme.setCheckBoxDialog(R.id.checkSelected);
        ImageView imageRate = dialog.findViewById(R.id.imageRate);
        TextView titleDialog = dialog.findViewById(R.id.titleDialog);
        if (accountId == null) {
            titleDialog.setText(R.string.main_accounts);
            theme.setEditText(R.id.editAccount).setVisibility(View.VISIBLE);
            // A new account starts with the header account's code, as getISOCode picks it.
            editIsoCode.setText(fragment.database.getISOCode());
        } else {
            Cursor cursor = fragment.database.getReadableDatabase().rawQuery("SELECT account, initial_balance, iso_code, rate, selected FROM table_accounts WHERE _id=?",
                    new String[]{accountId});
            cursor.moveToFirst();
            titleDialog.setText(cursor.getString(0));
            editInitialBalance.setText(new Currency(fragment.requireContext()).formatCSV(cursor.getDouble(1)));
            editIsoCode.setText(cursor.getString(2));
            editRate.setText(String.valueOf(cursor.getDouble(3)));
            checkSelected.setChecked(cursor.getInt(4) == 1);
            cursor.close();
        }
        imageRate.setOnClickListener(v -> {
            String isoCode = editIsoCode.getText().toString();
            // Stays disabled until onExchangeRateFinished re-enables it, so only one request runs
            // at a time.
            imageRate.setEnabled(false);
            // The target code is that of the first account by _id (getListAccounts orders by _id),
            // which is not necessarily the selected one.
            new RequestExchangeRate().request(isoCode, fragment.database.getISOCodeFromAccount(fragment.database.getListAccounts().get(0)), new CredentialCallbackDispatcher(0, fragment, imageRate, isoCode, editRate));
        });
        customDialog.setButtonDialog(R.id.buttonSave).setOnClickListener(v -> v.post(new FragmentAccountsRunnable(fragment, 2)));
    }

    public static void onExchangeRateFinished(FragmentAccounts fragment, ImageView imageRate, String isoCode, EditText editRate, Boolean success, String message, double rate) {
        imageRate.setEnabled(true);
        // On success the fetched rate replaces the typed one; on failure the typed rate stays and
        // the error names the code.
        if (success) {
            editRate.setText(String.valueOf(rate));
        } else {
            editRate.setError(isoCode + ": " + message);
        }
    }
}
