/*
 * Shows a month as a grid of day cells, each labeled with that day's net total of movements, and
 * opens a dialog listing a day's records when a cell is tapped. The month shown is kept in date,
 * which starts as today's date in onViewCreated. showMonth redraws it on every resume and on every
 * previous or next tap. Each listener is built with the fragment and a value (a first-of-month
 * date, a cell or the day dialog), and the static handlers below take that same pair. The day
 * dialog is kept in dialogDay so that tapping one of its records can close it before the record
 * opens.
 */
package mic.app.gastosdiarios_clasico.fragments;

import android.app.Dialog;
import android.database.Cursor;
import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.AdapterView;
import android.widget.ListView;
import android.widget.TextView;

import androidx.fragment.app.Fragment;

import java.util.GregorianCalendar;
import java.util.Locale;

import mic.app.gastosdiarios_clasico.R;
import mic.app.gastosdiarios_clasico.dialogs.DialogCalendar;
import mic.app.gastosdiarios_clasico.files.Database;
import mic.app.gastosdiarios_clasico.models.ModelCell;
import mic.app.gastosdiarios_clasico.utils.Currency;
import mic.app.gastosdiarios_clasico.utils.CustomDialog;
import mic.app.gastosdiarios_clasico.utils.Functions;
import mic.app.gastosdiarios_clasico.utils.Theme;

import unnamed.ItemClickDispatcher;
import unnamed.ViewClickListener;

public class FragmentAgenda extends Fragment {

    private Database database;
    private Functions functions;
    /**
     * Set in onCellClick and read by onListItemClick.
     */
    private Dialog dialogDay;
    /**
     * The month being shown; after a previous or next tap it holds the "01/MM/YYYY" string that
     * firstDay builds.
     */
    private String date;

    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        return inflater.inflate(R.layout.dialog_calendar, container, false);
    }

    @Override
    public void onViewCreated(View view, Bundle savedInstanceState) {
        Theme theme = new Theme(requireContext(), view);
        this.database = new Database(requireContext());
        this.functions = new Functions(requireContext());
        this.date = this.functions.getDate();
        view.setBackgroundResource(theme.getColorBackground());
        theme.setHeaderText(R.id.textMonth);
        theme.setHeaderText(R.id.textPrevious);
        theme.setHeaderText(R.id.textNext);
    }

    /** ActivityEditRecords may have changed a row meanwhile. */
    @Override
    public void onResume() {
        super.onResume();
        // Redraws the month kept in date, so a return to this screen stays on the month last
        // viewed and picks up changed totals.
        showMonth(this.date);
        FragmentAddRecord.notifyChanged(this);
    }

    private void showMonth(String date) {
        this.date = date;
        int month = this.functions.getMonthInteger(date);
        int year = this.functions.getYearInteger(date);
        // Previous and next each get the first day of the neighbouring month, computed now from
        // the month being drawn.
        requireView().findViewById(R.id.textPrevious).setOnClickListener(new ViewClickListener(12, this, firstDay(month - 1, year)));
        requireView().findViewById(R.id.textNext).setOnClickListener(new ViewClickListener(12, this, firstDay(month + 1, year)));
        Currency currency = new Currency(requireContext());
        TextView[] cells = DialogCalendar.drawMonth(requireView(), month, year);
        // The loop treats cell n-1 as day n for every returned cell and gives each its own date;
        // for example, day 5 of month 3 becomes "05/03/" followed by the year.
        for (int day = 1; day <= cells.length; day++) {
            cells[day - 1].setOnClickListener(new ViewClickListener(14, this, new ModelCell(String.format(Locale.US, "%02d/%02d/%d", day, month, year))));
        }
        // For each day, rows with sign '-' count negative and all others positive; for example, 50
        // in and 20 out gives 30. TOTAL yields a real number, and day > 0 keeps rows without a
        // positive day out of the grid.
        Cursor cursor = this.database.getReadableDatabase().rawQuery(
                "SELECT day, TOTAL(CASE WHEN sign='-' THEN -amount ELSE amount END) FROM table_movements WHERE month=? AND year=? AND day > 0 GROUP BY day",
                new String[]{String.valueOf(month), String.valueOf(year)});
        while (cursor.moveToNext()) {
            // The total goes on a new line under the text of that day's cell.
            cells[cursor.getInt(0) - 1].append("\n" + currency.format(cursor.getDouble(1)));
        }
        cursor.close();
    }

    private static String firstDay(int month, int year) {
        // GregorianCalendar months are zero-based and lenient, so month 0 rolls back to December
        // of the year before and month 13 forward to January of the next; for example, firstDay(0,
        // Y) gives "01/12/" followed by Y-1. Locale.US keeps the digits ASCII.
        return String.format(Locale.US, "01/%1$tm/%1$tY", new GregorianCalendar(year, month - 1, 1));
    }

    public static void onMonthClick(FragmentAgenda fragment, String date, View v) {
        fragment.showMonth(date);
    }

    public static void onCellClick(FragmentAgenda fragment, ModelCell cell, View v) {
        CustomDialog customDialog = new CustomDialog(fragment.requireContext());
        // Kept on the fragment so that onListItemClick can dismiss it.
        fragment.dialogDay = customDialog.buildDialog(R.layout.dialog_agenda_day, true);
        ListView listRecords = fragment.dialogDay.findViewById(R.id.listRecords);
        // Lists the day's records in time order, with _id breaking ties; a missing detail shows as
        // an empty line.
        FragmentMovements.showRecords(listRecords, fragment.database.getReadableDatabase().rawQuery(
                "SELECT _id, category AS title, ifnull(detail, '') AS line, amount, sign FROM table_movements WHERE date=? ORDER BY time, _id",
                new String[]{cell.date}));
        listRecords.setOnItemClickListener(new ItemClickDispatcher(fragment, 4));
        customDialog.setButtonDialog(R.id.buttonClose).setOnClickListener(new ViewClickListener(13, fragment, fragment.dialogDay));
    }

    public static void onCloseClick(FragmentAgenda fragment, Dialog dialog, View v) {
        dialog.dismiss();
    }

    public static void onListItemClick(FragmentAgenda fragment, AdapterView<?> parent, View view, int position, long id) {
        // Closes the day dialog first, then opens the tapped record by the id the list reports.
        fragment.dialogDay.dismiss();
        FragmentMovements.openRecord(fragment.requireContext(), id);
    }
}
