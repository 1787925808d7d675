/*
 * Loads each expense category of the selected account with its budget and this month's spending,
 * and shows them as rows with a progress bar where a budget exists. update reads the account and
 * the rows into budgets, then sets a new adapter on the list. onListItemClick remembers the tapped
 * category and opens an editor dialog. onSaveClick writes the new amount and calls update again.
 * Because account and category are shared between these steps, a save applies to the category and
 * account that were current when the dialog opened.
 */
package mic.app.gastosdiarios_clasico.fragments;

import android.app.Dialog;
import android.content.ContentValues;
import android.content.Context;
import android.database.Cursor;
import android.database.DatabaseUtils;
import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.AdapterView;
import android.widget.ArrayAdapter;
import android.widget.EditText;
import android.widget.ListView;
import android.widget.ProgressBar;
import android.widget.TextView;

import androidx.fragment.app.Fragment;

import java.util.ArrayList;
import java.util.List;

import mic.app.gastosdiarios_clasico.R;
import mic.app.gastosdiarios_clasico.files.Database;
import mic.app.gastosdiarios_clasico.utils.Currency;
import mic.app.gastosdiarios_clasico.utils.CustomDialog;
import mic.app.gastosdiarios_clasico.utils.Functions;
import mic.app.gastosdiarios_clasico.utils.Theme;

import unnamed.ViewClickListener;

/**
 * The budget of each expense category of the selected account against what was spent on it this
 * month. A tap on a category sets its budget; 0 removes it.
 */
public class FragmentBudgets extends Fragment {
    /**
     * Holds one entry per row: the category name (String), its budget (Double, 0 when none) and
     * the amount spent (Double). The entries are in list order, so a position indexes this list
     * directly.
     */
    private final List<Object[]> budgets = new ArrayList<>();
    /**
     * The selected account's name, or an empty string when no account is selected; set by update.
     */
    private String account;
    /**
     * The category being edited; set when the budget dialog opens and read on save.
     */
    private String category;
    private Database database;
    private ListView listBudgets;

    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        // The list must exist before update runs, because update sets its adapter.
        this.listBudgets = FragmentReportByCategory.listScreen(this, 5);
        this.database = new Database(requireContext());
        update();
        return this.listBudgets;
    }

    /**
     * Rows hold category, budget and spent. A category without a budget shows no bar.
     */
    private void update() {
        Context context = requireContext();
        Functions functions = new Functions(context);
        String date = functions.getDate();
        Currency currency = new Currency(context);
        // The outer SELECT always returns one row, so stringForQuery gets a value even when no
        // account is selected.
        this.account = DatabaseUtils.stringForQuery(this.database.getReadableDatabase(),
                "SELECT IFNULL((SELECT account FROM table_accounts WHERE selected=1), '')", null);
        this.budgets.clear();
        // The placeholders go in this order: account, month and year for the spending subquery,
        // then account again for the join. The LEFT JOIN keeps categories that have no budget,
        // IFNULL turns their budget into 0, and TOTAL gives 0.0 when nothing was spent.
        Cursor cursor = this.database.getReadableDatabase().rawQuery("SELECT c.category, IFNULL(b.amount, 0), (SELECT TOTAL(m.amount) FROM table_movements m"
                + " WHERE m.category=c.category AND m.account=? AND m.sign='-' AND m.month=? AND m.year=?) FROM table_categories c"
                + " LEFT JOIN table_budgets b ON b.category=c.category AND b.account=? WHERE c.sign='-' ORDER BY c.category",
                new String[]{this.account, String.valueOf(functions.getMonthInteger(date)), String.valueOf(functions.getYearInteger(date)), this.account});
        while (cursor.moveToNext()) {
            this.budgets.add(new Object[]{cursor.getString(0), cursor.getDouble(1), cursor.getDouble(2)});
        }
        cursor.close();
        this.listBudgets.setAdapter(new ArrayAdapter<Object[]>(context, R.layout.row_budget, R.id.textRowName, this.budgets) {
            @Override
            public View getView(int position, View convertView, ViewGroup parent) {
                // super.getView may return a recycled row, and it fills the name text from the
                // array itself, so that text is replaced just below.
                View row = super.getView(position, convertView, parent);
                Object[] budget = getItem(position);
                double max = (double) budget[1];
                double spent = (double) budget[2];
                Theme theme = new Theme(context, row);
                theme.setRowText(R.id.textRowName).setText((String) budget[0]);
                TextView textAmount = theme.setRowText(R.id.textRowAmount);
                ProgressBar progressBar = row.findViewById(R.id.progressBudget);
                // For example, 80 spent against a budget of 100 reads "80 / 100" in the currency
                // format; with no budget, only "80" shows.
                textAmount.setText(currency.format(spent) + (max > 0 ? " / " + currency.format(max) : ""));
                // Visibility is set both ways on every call, so a recycled row that had a bar
                // loses it.
                progressBar.setVisibility(max > 0 ? View.VISIBLE : View.GONE);
                if (max > 0) {
                    theme.setProgressBudget(textAmount, progressBar, spent, max);
                }
                return row;
            }
        });
    }

    public static void onListItemClick(FragmentBudgets fragment, AdapterView adapterView, View view, int position, long id) {
        // Positions follow budgets because the adapter is built on that same list.
        Object[] budget = fragment.budgets.get(position);
        fragment.category = (String) budget[0];
        CustomDialog customDialog = new CustomDialog(fragment.requireContext());
        Dialog dialog = customDialog.buildDialog(R.layout.dialog_budget, true);
        customDialog.setTitleDialog(R.id.titleDialog);
        ((TextView) dialog.findViewById(R.id.titleDialog)).setText(fragment.category);
        ((EditText) dialog.findViewById(R.id.editBudget)).setText(new Currency(fragment.requireContext()).formatCSV((double) budget[1]));
        customDialog.setButtonDialog(R.id.buttonSave).setOnClickListener(new ViewClickListener(15, fragment, dialog));
    }

    public static void onSaveClick(FragmentBudgets fragment, Dialog dialog, View view) {
        Double amount = new Functions(fragment.requireContext()).parseField(dialog.findViewById(R.id.editBudget), 0);
        // When parseField returns null, nothing is written and the dialog stays open.
        if (amount == null) {
            return;
        }
        String[] where = {fragment.category, fragment.account};
        // Deleting before inserting leaves a single budget row for this category and account. An
        // amount of 0 or less only deletes, which removes the budget.
        fragment.database.getWritableDatabase().delete("table_budgets", "category=? AND account=?", where);
        if (amount > 0) {
            ContentValues values = new ContentValues();
            values.put("category", fragment.category);
            values.put("account", fragment.account);
            values.put("amount", amount);
            fragment.database.getWritableDatabase().insert("table_budgets", null, values);
        }
        dialog.dismiss();
        // Reloads so the row shows the new budget and bar.
        fragment.update();
    }
}
