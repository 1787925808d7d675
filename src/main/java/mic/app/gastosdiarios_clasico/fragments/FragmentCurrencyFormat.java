/*
 * Lists the currency display options, reads and writes them in shared preferences, and shows a
 * sample amount formatted with the current settings. showFormat rebuilds rows from preferences in
 * a fixed order, then sets the list adapter from them through showRows. onListItemClick maps a
 * tapped position back to that same order, writes the change and calls showFormat again. Picking a
 * currency goes through showCurrencies, which updates the accounts table and a preference before
 * refreshing the same way.
 */
package mic.app.gastosdiarios_clasico.fragments;

import android.app.Dialog;
import android.content.ContentValues;
import android.content.Context;
import android.content.SharedPreferences;
import android.database.Cursor;
import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.AdapterView;
import android.widget.ListView;
import android.widget.TextView;

import androidx.fragment.app.Fragment;

import java.util.ArrayList;
import java.util.List;
import java.util.Map;

import mic.app.gastosdiarios_clasico.R;
import mic.app.gastosdiarios_clasico.files.Database;
import mic.app.gastosdiarios_clasico.utils.Currency;
import mic.app.gastosdiarios_clasico.utils.Functions;
import mic.app.gastosdiarios_clasico.utils.Theme;

import unnamed.DispatchRunnable;
import unnamed.GeneralHelpers;
import unnamed.ItemClickDispatcher;
import unnamed.LifecycleRunnable;

/**
 * The options Currency formats amounts with, each stored in preferences. A tap changes an option;
 * a sample amount shows the result.
 */
public class FragmentCurrencyFormat extends Fragment {
    /**
     * The rows the list shows; replaced by a new list on each showFormat.
     */
    private List<Map<String, String>> rows = new ArrayList<>();
    private ListView listOptions;
    private TextView textSample;

    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        View view = inflater.inflate(R.layout.fragment_currency_format, container, false);
        Theme theme = new Theme(requireContext(), view);
        view.setBackgroundResource(theme.getBackgroundResource());
        this.textSample = theme.setTotalText(R.id.textSample);
        this.listOptions = theme.setListView(R.id.listOptions);
        this.listOptions.setOnItemClickListener(new ItemClickDispatcher(this, 6));
        view.post(new LifecycleRunnable(this, 18));
        return view;
    }

    private void addRow(int name, String value) {
        // The label comes from the string resource and the value is what the row shows beside it.
        this.rows.add(FragmentReportByCategory.row(getString(name), value));
    }

    /**
     * The picked currency becomes the one of the selected accounts, and its symbol the fallback
     * symbol Currency shows when no account has one.
     */
    private void showCurrencies() {
        Database database = new Database(requireContext());
        List<Map<String, String>> currencies = new ArrayList<>();
        Cursor cursor = database.getReadableDatabase().rawQuery("SELECT iso_code, symbol FROM table_currencies ORDER BY iso_code", null);
        while (cursor.moveToNext()) {
            // The iso code is passed as the row's name and the symbol as its value; the click
            // handler below reads them back under "name" and "amount".
            currencies.add(FragmentReportByCategory.row(cursor.getString(0), cursor.getString(1)));
        }
        cursor.close();
        Dialog dialog = FragmentReportByCategory.showList(requireContext(), getString(R.string.rp_currency), currencies);
        ((ListView) dialog.findViewById(R.id.listDialog)).setOnItemClickListener((parent, view, position, id) -> {
            ContentValues values = new ContentValues();
            values.put("iso_code", currencies.get(position).get("name"));
            values.put("symbol", currencies.get(position).get("amount"));
            // Every account with selected=1 gets the new iso code and symbol.
            database.getWritableDatabase().update("table_accounts", values, "selected=1", null);
            GeneralHelpers.putStringPreference(new Functions(requireContext()).getSharedPreferences(), "currency_symbol", values.getAsString("symbol"));
            dialog.dismiss();
            // Refreshes the sample and the rows so the new currency shows.
            showFormat(this);
        });
    }

    public static void showFormat(FragmentCurrencyFormat fragment) {
        Context context = fragment.requireContext();
        SharedPreferences preferences = new Functions(context).getSharedPreferences();
        Currency currency = new Currency(context);
        // This amount has more decimals than the default of 2 and a thousands group, so changes to
        // the decimals, separators, symbol and side all show in one sample.
        fragment.textSample.setText(currency.format(1234.5678));
        // Building a fresh list rather than adding to the old one keeps repeated refreshes from
        // piling up rows.
        fragment.rows = new ArrayList<>();
        fragment.addRow(R.string.rp_currency, currency.getIsoCode());
        // The defaults read here (no symbol, no iso code, 2 decimals, separator style 0, left
        // side) are the same ones onListItemClick toggles from.
        fragment.addRow(R.string.rp_show_symbol, preferences.getBoolean("symbol_visible", false) ? "✔" : "");
        fragment.addRow(R.string.rp_show_iso_code, preferences.getBoolean("iso_code_visible", false) ? "✔" : "");
        fragment.addRow(R.string.rp_decimals, String.valueOf(preferences.getInt("decimals_number", 2)));
        // A value of 1 shows the dot-thousands, comma-decimals sample; any other value shows the
        // comma-thousands one.
        fragment.addRow(R.string.rp_separators, preferences.getInt("currency_format", 0) == 1 ? "1.234,56" : "1,234.56");
        fragment.addRow(R.string.rp_side, fragment.getString(preferences.getInt("currency_gravity", 0) == 1 ? R.string.rp_right : R.string.rp_left));
        fragment.listOptions.post(new DispatchRunnable(25, fragment, fragment.listOptions));
    }

    public static void showRows(FragmentCurrencyFormat fragment, ListView listView) {
        listView.setAdapter(FragmentReportByCategory.rowsAdapter(fragment.requireContext(), fragment.rows));
    }

    /**
     * Rows in the order showFormat adds them; decimals go round from 0 to 6.
     */
    public static void onListItemClick(FragmentCurrencyFormat fragment, AdapterView adapterView, View view, int position, long id) {
        SharedPreferences preferences = new Functions(fragment.requireContext()).getSharedPreferences();
        SharedPreferences.Editor editor = preferences.edit();
        // Positions follow the order showFormat adds rows in. Position 0 writes nothing here and
        // returns before apply, because the currency dialog saves its own choice.
        switch (position) {
            case 0:
                fragment.showCurrencies();
                return;
            case 1:
                editor.putBoolean("symbol_visible", !preferences.getBoolean("symbol_visible", false));
                break;
            case 2:
                editor.putBoolean("iso_code_visible", !preferences.getBoolean("iso_code_visible", false));
                break;
            case 3:
                // For example, 2 becomes 3, and 6 becomes (6 + 1) % 7 = 0.
                editor.putInt("decimals_number", (preferences.getInt("decimals_number", 2) + 1) % 7);
                break;
            case 4:
                // 1 - x turns 0 into 1 and 1 into 0.
                editor.putInt("currency_format", 1 - preferences.getInt("currency_format", 0));
                break;
            // Position 5, or any later one, flips the side.
            default:
                editor.putInt("currency_gravity", 1 - preferences.getInt("currency_gravity", 0));
        }
        // apply updates the in-memory preferences at once, so the showFormat below already reads
        // the new value.
        editor.apply();
        showFormat(fragment);
    }
}
