/*
 * Runs a grouped report over a date range. onCreateView sets the range from day 01 of the current
 * month to today, wires the controls and calls update. update builds the query, and fill runs it
 * with the two date keys, sums column 1 and lists the rows. The cursor field stays open while the
 * list shows, because a row tap reads that row's values back from it. fill replaces the cursor and
 * onDestroyView closes it. A tap runs showMovements, which shows a second query in a dialog. The
 * date buttons open DialogCalendar, and onDateUpdated keeps the range ordered before refreshing.
 */
package mic.app.gastosdiarios_clasico.fragments;

import android.app.Dialog;
import android.content.Context;
import android.content.Intent;
import android.database.Cursor;
import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.AdapterView;
import android.widget.Button;
import android.widget.ListView;
import android.widget.SimpleAdapter;
import android.widget.TextView;

import androidx.fragment.app.Fragment;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;
import java.util.Map;

import mic.app.gastosdiarios_clasico.R;
import mic.app.gastosdiarios_clasico.ads_next_gen.BannerManager;
import mic.app.gastosdiarios_clasico.dialogs.DialogCalendar;
import mic.app.gastosdiarios_clasico.files.Database;
import mic.app.gastosdiarios_clasico.utils.Currency;
import mic.app.gastosdiarios_clasico.utils.CustomDialog;
import mic.app.gastosdiarios_clasico.utils.Functions;
import mic.app.gastosdiarios_clasico.utils.PurchaseManager;
import mic.app.gastosdiarios_clasico.utils.Theme;

import unnamed.ExpensesUpdateCallback;
import unnamed.ItemClickDispatcher;
import unnamed.ReportCategoryClickListener;
import unnamed.ViewClickListener;

/**
 * Totals per category of the movements between two dates, expenses counted negative. A tap on a
 * category lists its movements. FragmentReportByDate is the same screen grouped by date. The
 * static list helpers serve the other list screens too.
 */
public class FragmentReportByCategory extends Fragment {
    /**
     * Between two dates given as yyyyMMdd (see dateKey). The arguments come bound as text, so they
     * are cast to compare as numbers.
     */
    static final String DATE_KEY = "(year*10000+month*100+day) BETWEEN CAST(? AS INTEGER) AND CAST(? AS INTEGER)";
    /**
     * Signed amount for summing: amount 30 with sign '-' gives -30, and with any other sign gives
     * 30.
     */
    static final String SIGNED = "CASE sign WHEN '-' THEN -amount ELSE amount END";
    // 0 here, 1 in FragmentReportByDate: picks the handlers the dispatchers call.
    int variant;
    Button buttonFrom;
    Button buttonTo;
    /**
     * Result of the last fill, read by position when a row is tapped.
     */
    Cursor cursor;
    ListView listReport;
    TextView textTotal;
    Button buttonShare;

    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        View view = inflater.inflate(R.layout.fragment_report, container, false);
        Theme theme = new Theme(requireContext(), view);
        view.setBackgroundResource(theme.getBackgroundResource());
        String today = new Functions(requireContext()).getDate();
        this.buttonFrom = theme.setButton(R.id.buttonDateFrom);
        // The text is in dd/MM/yyyy form. Keeping everything after the first two characters and
        // prefixing "01" starts the range on the first day of the current month.
        this.buttonFrom.setText("01" + today.substring(2));
        this.buttonTo = theme.setButton(R.id.buttonDateTo);
        this.buttonTo.setText(today);
        this.buttonShare = theme.setButton(R.id.buttonShare);
        this.textTotal = theme.setTotalText(R.id.textTotal);
        this.listReport = view.findViewById(R.id.listReport);
        this.buttonFrom.setOnClickListener(new ReportCategoryClickListener(this, this.buttonFrom, 0));
        this.buttonTo.setOnClickListener(new ReportCategoryClickListener(this, this.buttonTo, 1));
        this.listReport.setOnItemClickListener(new ItemClickDispatcher(this, 9 + this.variant));
        if (!new PurchaseManager(requireContext()).isLicensed()) {
            ((ViewGroup) view.findViewById(R.id.layoutReportBanner)).addView(new BannerManager(requireActivity()).getItemBanner());
        }
        // update must run last, because fill reads the date buttons and writes to the list, total
        // text and share button set above.
        update();
        return view;
    }

    @Override
    public void onDestroyView() {
        super.onDestroyView();
        // Never null here, because update in onCreateView always assigns it.
        this.cursor.close();
    }

    /**
     * The dd/MM/yyyy date of the view as yyyyMMdd.
     */
    static String dateKey(TextView textView) {
        String date = textView.getText().toString();
        // The text must be exactly dd/MM/yyyy: "ab/cd/efgh" becomes "efghcdab". Shorter text
        // throws StringIndexOutOfBoundsException. Every part is zero-padded, so comparing these
        // keys as strings orders them like the dates.
        return date.substring(6) + date.substring(3, 5) + date.substring(0, 2);
    }

    /**
     * A screen that is one themed list; its taps go to the dispatcher's index.
     */
    static ListView listScreen(Fragment fragment, int index) {
        ListView list = new ListView(fragment.requireContext());
        list.setBackgroundResource(new Theme(fragment.requireContext(), list).getBackgroundResource());
        list.setOnItemClickListener(new ItemClickDispatcher(fragment, index));
        return list;
    }

    static SimpleAdapter rowsAdapter(Context context, List<Map<String, String>> rows) {
        return new SimpleAdapter(context, rows, R.layout.row_report, new String[]{"name", "amount"}, new int[]{R.id.textRowName, R.id.textRowAmount}) {
            @Override
            public View getView(int position, View convertView, ViewGroup parent) {
                View row = super.getView(position, convertView, parent);
                // Styling only newly inflated rows avoids rebuilding a Theme on every scroll.
                if (convertView == null) {  // a recycled row keeps its style
                    Theme theme = new Theme(context, row);
                    theme.setRowText(R.id.textRowName);
                    theme.setRowText(R.id.textRowAmount);
                }
                return row;
            }
        };
    }

    static Map<String, String> row(String name, String amount) {
        Map<String, String> row = new HashMap<>();
        row.put("name", name);
        row.put("amount", amount);
        return row;
    }

    /**
     * Rows of the cursor's name (column 0) and formatted amount (column 1).
     */
    static List<Map<String, String>> rows(Context context, Cursor cursor) {
        Currency currency = new Currency(context);
        List<Map<String, String>> rows = new ArrayList<>();
        // Rewinds before reading, so a cursor that fill's total loop has already run to the end is
        // still read in full.
        cursor.moveToPosition(-1);
        while (cursor.moveToNext()) {
            rows.add(row(cursor.getString(0), currency.format(cursor.getDouble(1))));
        }
        return rows;
    }

    /**
     * Shows the rows in a list dialog under the title; its close button dismisses it.
     */
    static Dialog showList(Context context, String title, List<Map<String, String>> rows) {
        CustomDialog customDialog = new CustomDialog(context);
        Dialog dialog = customDialog.buildDialog(R.layout.dialog_list, true);
        customDialog.setTitleDialog(R.id.titleDialog);
        ((TextView) dialog.findViewById(R.id.titleDialog)).setText(title);
        ((ListView) dialog.findViewById(R.id.listDialog)).setAdapter(rowsAdapter(context, rows));
        // This default closer is replaced in showMovements, which routes the close button through
        // its own listener.
        customDialog.setButtonDialog(R.id.buttonClose).setOnClickListener(v -> dialog.dismiss());
        return dialog;
    }

    void update() {
        // Grouping by sign as well gives a category separate income and expense rows. Rows are
        // ordered by sign text, then by the signed sum ascending. Column 2 keeps the sign for the
        // row tap.
        fill("SELECT category, SUM(" + SIGNED + "), sign FROM table_movements WHERE " + DATE_KEY
                + " GROUP BY category, sign ORDER BY sign, 2");
    }

    /**
     * Lists the rows the query gives between the two dates, and their sum.
     */
    void fill(String sql) {
        // The old cursor can be closed safely, because the adapter lists maps whose strings rows()
        // has already copied out of it.
        if (this.cursor != null) {
            this.cursor.close();
        }
        this.cursor = new Database(requireContext()).getReadableDatabase().rawQuery(sql, new String[]{dateKey(this.buttonFrom), dateKey(this.buttonTo)});
        double total = 0;
        // The first pass totals column 1. rows() then rewinds for the second pass that builds the
        // list.
        while (this.cursor.moveToNext()) {
            total += this.cursor.getDouble(1);
        }
        this.listReport.setAdapter(rowsAdapter(requireContext(), rows(requireContext(), this.cursor)));
        this.textTotal.setText(getString(R.string.rp_total, new Currency(requireContext()).format(total)));
        // The listener is set again on each fill, so sharing always uses the cursor now shown.
        this.buttonShare.setOnClickListener(new ViewClickListener(22 + this.variant, this, this.cursor));
    }

    /**
     * Lists in a dialog the movements that match where (the first two arguments are the dates);
     * its close button goes to the report's onCloseClick.
     */
    void showMovements(int closeIndex, String title, String name, String where, String... args) {
        // DATE_KEY's two placeholders come first, so args must start with the two date keys,
        // followed by one value for each ? in where.
        Cursor cursor = new Database(requireContext()).getReadableDatabase().rawQuery("SELECT " + name + ", " + SIGNED + " FROM table_movements WHERE "
                + DATE_KEY + " AND " + where + " ORDER BY year, month, day, time", args);
        Dialog dialog = showList(requireContext(), title, rows(requireContext(), cursor));
        // Closed as soon as its rows are copied, since the dialog only needs the maps.
        cursor.close();
        // Replaces showList's close listener so the close goes through the report's handler chosen
        // by closeIndex.
        dialog.findViewById(R.id.buttonClose).setOnClickListener(new ViewClickListener(closeIndex, this, dialog));
    }

    /**
     * Keeps the dates in order: a start after the end moves the end, and the other way round.
     */
    public static void onDateUpdated(FragmentReportByCategory fragment, TextView textView, int index, String date) {
        textView.setText(date);
        // When the range becomes reversed, the other end is moved to the new date. A start (index
        // 0) after the end moves the end; an end (index 1) before the start moves the start.
        if (dateKey(fragment.buttonFrom).compareTo(dateKey(fragment.buttonTo)) > 0) {
            (index == 0 ? fragment.buttonTo : fragment.buttonFrom).setText(date);
        }
        fragment.update();
    }

    public static void onDateFromClick(FragmentReportByCategory fragment, Button button, View view) {
        // The calendar opens on the date currently shown on the button.
        new DialogCalendar(fragment.requireContext(), new ExpensesUpdateCallback(0, fragment, fragment.variant, button)).show(button.getText().toString());
    }

    public static void onDateToClick(FragmentReportByCategory fragment, Button button, View view) {
        new DialogCalendar(fragment.requireContext(), new ExpensesUpdateCallback(1, fragment, fragment.variant, button)).show(button.getText().toString());
    }

    public static void onListItemClick(FragmentReportByCategory fragment, AdapterView adapterView, View view, int position, long id) {
        // List rows were built from the cursor in order, so the list position is also the cursor
        // row.
        fragment.cursor.moveToPosition(position);
        String category = fragment.cursor.getString(0);
        // Passing the row's sign means an expense row lists only that category's expenses in the
        // range, and an income row only its incomes.
        fragment.showMovements(21, category, "date || ' ' || IFNULL(detail, '')", "category=? AND sign=?",
                dateKey(fragment.buttonFrom), dateKey(fragment.buttonTo), category, fragment.cursor.getString(2));
    }

    public static void onCloseClick(FragmentReportByCategory fragment, Dialog dialog, View view) {
        dialog.dismiss();
    }

    public static void onShareClick(FragmentReportByCategory fragment, Cursor cursor, View view) {
        StringBuilder text = new StringBuilder();
        // rows() rewinds the cursor, so the shared text holds every row as "name: amount", one per
        // line.
        for (Map<String, String> row : rows(fragment.requireContext(), cursor)) {
            text.append(row.get("name")).append(": ").append(row.get("amount")).append('\n');
        }
        Intent intent = new Intent(Intent.ACTION_SEND).setType("text/plain").putExtra(Intent.EXTRA_TEXT, text.toString());
        fragment.startActivity(Intent.createChooser(intent, null));
    }
}
