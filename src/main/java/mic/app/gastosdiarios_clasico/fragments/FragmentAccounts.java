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
import android.widget.CheckBox;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.ListView;
import android.widget.Toast;

import androidx.fragment.app.Fragment;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;
import java.util.Map;

import mic.app.gastosdiarios_clasico.R;
import mic.app.gastosdiarios_clasico.files.Database;
import mic.app.gastosdiarios_clasico.server.RequestExchangeRate;
import mic.app.gastosdiarios_clasico.utils.BalanceView;
import mic.app.gastosdiarios_clasico.utils.Currency;
import mic.app.gastosdiarios_clasico.utils.CustomDialog;
import mic.app.gastosdiarios_clasico.utils.Functions;
import mic.app.gastosdiarios_clasico.utils.Theme;

import unnamed.CredentialCallbackDispatcher;
import unnamed.DispatchRunnable;
import unnamed.FragmentAccountsRunnable;
import unnamed.ItemClickDispatcher;

/**
 * The accounts with their balance (initial balance plus movements) in their own currency. A tap
 * edits an account: initial balance, currency, exchange rate to the main currency, and whether it
 * counts in the balance header (selected).
 */
public class FragmentAccounts extends Fragment {
    private volatile List<Long> ids = new ArrayList<>();
    private volatile List<Map<String, String>> rows = new ArrayList<>();
    private long accountId;
    private Database database;
    private Dialog dialog;
    private ListView listAccounts;
    private ProgressDialog progressDialog;

    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        View view = inflater.inflate(R.layout.fragment_accounts, container, false);
        Theme theme = new Theme(requireContext(), view);
        view.setBackgroundResource(theme.getBackgroundResource());
        this.database = new Database(requireContext());
        this.listAccounts = theme.setListView(R.id.listAccounts);
        this.listAccounts.setOnItemClickListener(new ItemClickDispatcher(this, 3));
        theme.setButton(R.id.buttonAddAccount).setOnClickListener(v -> showDialogAccount(0));
        view.post(new FragmentAccountsRunnable(this, 0));
        return view;
    }

    /**
     * Reads the accounts off the main thread, then hands the list and the progress dialog back to
     * it.
     */
    public void updateOnBackground() {
        Currency currency = new Currency(requireContext());
        List<Long> ids = new ArrayList<>();
        List<Map<String, String>> rows = new ArrayList<>();
        Cursor cursor = this.database.getReadableDatabase().rawQuery("SELECT _id, account, IFNULL(iso_code, ''), IFNULL(symbol, ''), selected, initial_balance + (SELECT TOTAL("
                + FragmentReportByCategory.SIGNED + ") FROM table_movements m WHERE m.account=a.account) FROM table_accounts a ORDER BY _id", null);
        while (cursor.moveToNext()) {
            Map<String, String> row = new HashMap<>();
            row.put("name", (cursor.getInt(4) == 1 ? "✔ " : "") + cursor.getString(1));
            row.put("amount", currency.format(cursor.getDouble(5), cursor.getString(2), cursor.getString(3)));
            ids.add(cursor.getLong(0));
            rows.add(row);
        }
        cursor.close();
        this.ids = ids;
        this.rows = rows;
        Handler handler = new Handler(Looper.getMainLooper());
        handler.post(new DispatchRunnable(24, this, this.listAccounts));
        handler.post(new DispatchRunnable(23, this, this.progressDialog));
    }

    private void showDialogAccount(long id) {
        this.accountId = id;
        CustomDialog customDialog = new CustomDialog(requireContext());
        this.dialog = customDialog.buildDialog(R.layout.dialog_account, true);
        customDialog.setTitleDialog(R.id.titleDialog);
        Theme theme = new Theme(requireContext(), this.dialog.getWindow().getDecorView());
        EditText editAccount = theme.setEditText(R.id.editAccount);
        EditText editBalance = theme.setEditText(R.id.editInitialBalance);
        EditText editIsoCode = theme.setEditText(R.id.editIsoCode);
        EditText editRate = theme.setEditText(R.id.editRate);
        CheckBox checkSelected = theme.setCheckBoxDialog(R.id.checkSelected);
        ImageView imageRate = this.dialog.findViewById(R.id.imageRate);
        Cursor cursor = this.database.getReadableDatabase().rawQuery("SELECT account, initial_balance, iso_code, rate, selected FROM table_accounts WHERE _id=?",
                new String[]{String.valueOf(id)});
        if (cursor.moveToFirst()) {
            editAccount.setText(cursor.getString(0));
            editAccount.setEnabled(false);
            editBalance.setText(new Currency(requireContext()).formatCSV(cursor.getDouble(1)));
            editIsoCode.setText(cursor.getString(2));
            editRate.setText(String.valueOf(cursor.getDouble(3)));
            checkSelected.setChecked(cursor.getInt(4) == 1);
        }
        cursor.close();
        imageRate.setOnClickListener(v -> {
            String isoCode = editIsoCode.getText().toString();
            imageRate.setEnabled(false);
            new RequestExchangeRate().request(isoCode, this.database.getISOCode(), new CredentialCallbackDispatcher(0, this, imageRate, isoCode, editRate));
        });
        customDialog.setButtonDialog(R.id.buttonSave).setOnClickListener(v -> v.post(new FragmentAccountsRunnable(this, 2)));
    }

    /**
     * Shows the progress dialog and loads the list on a background thread.
     */
    public static void runFirstAction(FragmentAccounts fragment) {
        fragment.progressDialog = ProgressDialog.show(fragment.requireContext(), null, fragment.getString(R.string.rp_loading));
        new Thread(new FragmentAccountsRunnable(fragment, 1)).start();
    }

    /**
     * Saves the account of the dialog, then reloads the list. The "account_selection" preference
     * follows the selected accounts: 1 for one, 3 for all, 2 for some. A balance header on the
     * host screen is drawn again with the new selection.
     */
    public static void runSecondAction(FragmentAccounts fragment) {
        Dialog dialog = fragment.dialog;
        String balance = ((EditText) dialog.findViewById(R.id.editInitialBalance)).getText().toString();
        String rate = ((EditText) dialog.findViewById(R.id.editRate)).getText().toString();
        String isoCode = ((EditText) dialog.findViewById(R.id.editIsoCode)).getText().toString().trim().toUpperCase();
        ContentValues values = new ContentValues();
        values.put("account", ((EditText) dialog.findViewById(R.id.editAccount)).getText().toString().trim());
        values.put("initial_balance", balance.isEmpty() ? 0 : Double.parseDouble(balance));
        values.put("iso_code", isoCode);
        values.put("symbol", fragment.database.getSymbolFromIsoCode(isoCode));
        values.put("rate", rate.isEmpty() ? 1 : Double.parseDouble(rate));
        values.put("selected", ((CheckBox) dialog.findViewById(R.id.checkSelected)).isChecked() ? 1 : 0);
        SQLiteDatabase db = fragment.database.getWritableDatabase();
        if (fragment.accountId == 0) {
            db.insert("table_accounts", null, values);
        } else {
            db.update("table_accounts", values, "_id=?", new String[]{String.valueOf(fragment.accountId)});
        }
        long selected = DatabaseUtils.queryNumEntries(db, "table_accounts", "selected=1");
        long all = DatabaseUtils.queryNumEntries(db, "table_accounts");
        new Functions(fragment.requireContext()).getSharedPreferences().edit()
                .putInt("account_selection", selected == all ? 3 : selected == 1 ? 1 : 2).apply();
        dialog.dismiss();
        ViewGroup balanceTop = fragment.requireActivity().findViewById(R.id.layoutBalanceTop);
        if (balanceTop != null) {
            new BalanceView(fragment.requireActivity(), fragment.requireContext(), balanceTop, fragment.requireActivity().findViewById(R.id.layoutBalanceBottom));
        }
        runFirstAction(fragment);
    }

    public static void z(FragmentAccounts fragment, ProgressDialog progressDialog) {
        progressDialog.dismiss();
    }

    public static void g0(FragmentAccounts fragment, ListView listView) {
        listView.setAdapter(FragmentReportByCategory.rowsAdapter(fragment.requireContext(), fragment.rows));
    }

    public static void onListItemClick(FragmentAccounts fragment, AdapterView adapterView, View view, int position, long id) {
        fragment.showDialogAccount(fragment.ids.get(position));
    }

    /**
     * Puts the rate the server sent for isoCode in the rate field, or shows why there is none.
     */
    public static void onExchangeRateFinished(FragmentAccounts fragment, ImageView imageRate, String isoCode, EditText editRate, Boolean success, String message, double rate) {
        imageRate.setEnabled(true);
        if (success) {
            editRate.setText(String.valueOf(rate));
        } else {
            Toast.makeText(fragment.requireContext(), isoCode + ": " + message, Toast.LENGTH_LONG).show();
        }
    }
}
