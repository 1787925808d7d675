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
 * Totals per category of the movements between two dates, expenses counted negative. The two
 * buttons pick the dates; a tap on a category lists its movements. The static helpers serve
 * FragmentReportByDate too.
 */
public class FragmentReportByCategory extends Fragment {
    /**
     * Between two dates given as yyyyMMdd (see dateKey). The arguments come bound as text, so they
     * are cast to compare as numbers.
     */
    static final String DATE_KEY = "(year*10000+month*100+day) BETWEEN CAST(? AS INTEGER) AND CAST(? AS INTEGER)";
    static final String SIGNED = "CASE sign WHEN '-' THEN -amount ELSE amount END";
    Button buttonFrom;
    Button buttonTo;
    Cursor cursor;
    ListView listReport;
    TextView textTotal;
    Button buttonShare;

    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        View view = inflate(this, inflater, container);
        this.buttonFrom = view.findViewById(R.id.buttonDateFrom);
        this.buttonTo = view.findViewById(R.id.buttonDateTo);
        this.buttonShare = view.findViewById(R.id.buttonShare);
        this.textTotal = view.findViewById(R.id.textTotal);
        this.listReport = view.findViewById(R.id.listReport);
        this.buttonFrom.setOnClickListener(new ReportCategoryClickListener(this, this.buttonFrom, 0));
        this.buttonTo.setOnClickListener(new ReportCategoryClickListener(this, this.buttonTo, 1));
        this.listReport.setOnItemClickListener(new ItemClickDispatcher(this, 9));
        update();
        return view;
    }

    @Override
    public void onDestroyView() {
        super.onDestroyView();
        this.cursor.close();
    }

    /**
     * Inflates the report layout, styles it and sets the dates to this month up to today.
     * Unlicensed users get the report banner under the list.
     */
    static View inflate(Fragment fragment, LayoutInflater inflater, ViewGroup container) {
        View view = inflater.inflate(R.layout.fragment_report, container, false);
        Context context = fragment.requireContext();
        Theme theme = new Theme(context, view);
        view.setBackgroundResource(theme.getBackgroundResource());
        Button buttonFrom = theme.setButton(R.id.buttonDateFrom);
        theme.setButton(R.id.buttonShare);
        theme.setTotalText(R.id.textTotal);
        String today = new Functions(context).getDate();
        buttonFrom.setText("01" + today.substring(2));
        theme.setButton(R.id.buttonDateTo).setText(today);
        if (!new PurchaseManager(context).isLicensed()) {
            ((ViewGroup) view.findViewById(R.id.layoutReportBanner)).addView(new BannerManager(fragment.requireActivity()).getItemBanner());
        }
        return view;
    }

    /**
     * The dd/MM/yyyy date of the view as yyyyMMdd.
     */
    static String dateKey(TextView textView) {
        String date = textView.getText().toString();
        return date.substring(6) + date.substring(3, 5) + date.substring(0, 2);
    }

    /**
     * Rows of name and formatted amount, styled as the theme's rows.
     */
    static SimpleAdapter rowsAdapter(Context context, List<Map<String, String>> rows) {
        return new SimpleAdapter(context, rows, R.layout.row_report, new String[]{"name", "amount"}, new int[]{R.id.textRowName, R.id.textRowAmount}) {
            @Override
            public View getView(int position, View convertView, ViewGroup parent) {
                View row = super.getView(position, convertView, parent);
                Theme theme = new Theme(context, row);
                theme.setRowText(R.id.textRowName);
                theme.setRowText(R.id.textRowAmount);
                return row;
            }
        };
    }

    static List<Map<String, String>> rows(Context context, Cursor cursor) {
        Currency currency = new Currency(context);
        List<Map<String, String>> rows = new ArrayList<>();
        cursor.moveToPosition(-1);
        while (cursor.moveToNext()) {
            Map<String, String> row = new HashMap<>();
            row.put("name", cursor.getString(cursor.getColumnIndexOrThrow("name")));
            row.put("amount", currency.format(cursor.getDouble(cursor.getColumnIndexOrThrow("total"))));
            rows.add(row);
        }
        return rows;
    }

    /**
     * Lists the report rows of the cursor and their sum, and hands the cursor to the share button.
     */
    static void fill(Fragment fragment, Cursor cursor, ListView list, TextView textTotal, Button buttonShare, int shareIndex) {
        Context context = fragment.requireContext();
        double total = 0;
        while (cursor.moveToNext()) {
            total += cursor.getDouble(cursor.getColumnIndexOrThrow("total"));
        }
        list.setAdapter(rowsAdapter(context, rows(context, cursor)));
        textTotal.setText(context.getString(R.string.rp_total, new Currency(context).format(total)));
        buttonShare.setOnClickListener(new ViewClickListener(shareIndex, fragment, cursor));
    }

    /**
     * Keeps the dates in order: a start after the end moves the end, and the other way round.
     */
    static void setDate(TextView textFrom, TextView textTo, TextView textView, int index, String date) {
        textView.setText(date);
        if (dateKey(textFrom).compareTo(dateKey(textTo)) > 0) {
            (index == 0 ? textTo : textFrom).setText(date);
        }
    }

    /**
     * Sends the report as text, one "name: amount" line a row.
     */
    static void share(Fragment fragment, Cursor cursor) {
        StringBuilder text = new StringBuilder();
        for (Map<String, String> row : rows(fragment.requireContext(), cursor)) {
            text.append(row.get("name")).append(": ").append(row.get("amount")).append('\n');
        }
        Intent intent = new Intent(Intent.ACTION_SEND).setType("text/plain").putExtra(Intent.EXTRA_TEXT, text.toString());
        fragment.startActivity(Intent.createChooser(intent, null));
    }

    /**
     * Lists in a dialog the movements that match where (the first two arguments are the dates);
     * its close button goes to the owner's onDialogClick.
     */
    static void showMovements(Fragment fragment, int closeIndex, String title, String name, String where, String... args) {
        Context context = fragment.requireContext();
        CustomDialog customDialog = new CustomDialog(context);
        Dialog dialog = customDialog.buildDialog(R.layout.dialog_list, true);
        customDialog.setTitleDialog(R.id.titleDialog);
        ((TextView) dialog.findViewById(R.id.titleDialog)).setText(title);
        Cursor cursor = new Database(context).getReadableDatabase().rawQuery("SELECT " + name + " AS name, " + SIGNED + " AS total FROM table_movements WHERE "
                + DATE_KEY + " AND " + where + " ORDER BY year, month, day, time", args);
        ((ListView) dialog.findViewById(R.id.listDialog)).setAdapter(rowsAdapter(context, rows(context, cursor)));
        cursor.close();
        customDialog.setButtonDialog(R.id.buttonClose).setOnClickListener(new ViewClickListener(closeIndex, fragment, dialog));
    }

    void update() {
        if (this.cursor != null) {
            this.cursor.close();
        }
        this.cursor = new Database(requireContext()).getReadableDatabase().rawQuery("SELECT category AS name, sign, SUM(" + SIGNED + ") AS total FROM table_movements WHERE "
                + DATE_KEY + " GROUP BY category, sign ORDER BY sign, total", new String[]{dateKey(this.buttonFrom), dateKey(this.buttonTo)});
        fill(this, this.cursor, this.listReport, this.textTotal, this.buttonShare, 22);
    }

    public static void onDateUpdated(FragmentReportByCategory fragment, TextView textView, int index, String date) {
        setDate(fragment.buttonFrom, fragment.buttonTo, textView, index, date);
        fragment.update();
    }

    public static void onFirstButtonClick(FragmentReportByCategory fragment, Button button, View view) {
        new DialogCalendar(fragment.requireContext(), new ExpensesUpdateCallback(0, fragment, 0, button)).show(button.getText().toString());
    }

    public static void onSecondButtonClick(FragmentReportByCategory fragment, Button button, View view) {
        new DialogCalendar(fragment.requireContext(), new ExpensesUpdateCallback(1, fragment, 0, button)).show(button.getText().toString());
    }

    public static void onListItemClick(FragmentReportByCategory fragment, AdapterView adapterView, View view, int position, long id) {
        fragment.cursor.moveToPosition(position);
        String category = fragment.cursor.getString(0);
        showMovements(fragment, 21, category, "date || ' ' || IFNULL(detail, '')", "category=? AND sign=?",
                dateKey(fragment.buttonFrom), dateKey(fragment.buttonTo), category, fragment.cursor.getString(1));
    }

    public static void onDialogClick(FragmentReportByCategory fragment, Dialog dialog, View view) {
        dialog.dismiss();
    }

    public static void onCursorClick(FragmentReportByCategory fragment, Cursor cursor, View view) {
        share(fragment, cursor);
    }
}
