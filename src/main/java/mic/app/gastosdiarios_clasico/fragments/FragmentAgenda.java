package mic.app.gastosdiarios_clasico.fragments;

import android.app.Dialog;
import android.database.Cursor;
import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.AdapterView;
import android.widget.GridLayout;
import android.widget.ListView;
import android.widget.TextView;

import androidx.fragment.app.Fragment;

import java.util.Calendar;
import java.util.GregorianCalendar;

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

/**
 * The days of a month as cells, each with the net of its records. A cell opens a dialog with that
 * day's records; a record there opens ActivityEditRecords.
 */
public class FragmentAgenda extends Fragment {

    private Database database;
    private Functions functions;
    private GridLayout gridDays;
    private TextView textMonth;
    private TextView textPrevious;
    private TextView textNext;
    private Dialog dialogDay;
    private String date;

    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        return inflater.inflate(R.layout.fragment_agenda, container, false);
    }

    @Override
    public void onViewCreated(View view, Bundle savedInstanceState) {
        Theme theme = new Theme(requireContext(), view);
        this.database = new Database(requireContext());
        this.functions = new Functions(requireContext());
        this.date = this.functions.getDate();
        theme.setLayoutMain(R.id.layoutAgenda);
        this.textMonth = theme.setHeaderText(R.id.textMonth);
        this.textPrevious = theme.setHeaderText(R.id.textPrevious);
        this.textNext = theme.setHeaderText(R.id.textNext);
        this.gridDays = view.findViewById(R.id.gridDays);
    }

    /**
     * Redraws on every return, since ActivityEditRecords may have changed a row, and tells the host
     * so its balance follows.
     */
    @Override
    public void onResume() {
        super.onResume();
        showMonth(this.date);
        FragmentAddRecord.notifyChanged(this);
    }

    /** Draws the month of the dd/MM/yyyy date; the arrows then point at the months around it. */
    private void showMonth(String date) {
        this.date = date;
        int month = this.functions.getMonthInteger(date);
        int year = this.functions.getYearInteger(date);
        this.textMonth.setText(this.functions.getMonthName(date) + " " + year);
        this.textPrevious.setOnClickListener(new ViewClickListener(12, this, firstDay(month - 1, year)));
        this.textNext.setOnClickListener(new ViewClickListener(12, this, firstDay(month + 1, year)));
        double[] totals = new double[32];
        Cursor cursor = this.database.getReadableDatabase().rawQuery(
                "SELECT day, TOTAL(CASE WHEN sign='-' THEN -amount ELSE amount END) FROM table_movements WHERE month=? AND year=? GROUP BY day",
                new String[]{String.valueOf(month), String.valueOf(year)});
        while (cursor.moveToNext()) {
            totals[cursor.getInt(0)] = cursor.getDouble(1);
        }
        cursor.close();
        Currency currency = new Currency(requireContext());
        TextView[] cells = DialogCalendar.drawMonth(this.gridDays, month, year);
        for (int day = 1; day <= cells.length; day++) {
            ModelCell cell = new ModelCell(this.functions.doubleDigit(day) + "/" + this.functions.doubleDigit(month) + "/" + year, totals[day]);
            if (cell.total != 0) {
                cells[day - 1].append("\n" + currency.format(cell.total));
            }
            cells[day - 1].setOnClickListener(new ViewClickListener(14, this, cell));
        }
    }

    private String firstDay(int month, int year) {
        Calendar calendar = new GregorianCalendar(year, month - 1, 1);
        return "01/" + this.functions.doubleDigit(calendar.get(Calendar.MONTH) + 1) + "/" + calendar.get(Calendar.YEAR);
    }

    public static void onTextClick(FragmentAgenda fragment, String date, View v) {
        fragment.showMonth(date);
    }

    public static void onCellClick(FragmentAgenda fragment, ModelCell cell, View v) {
        CustomDialog customDialog = new CustomDialog(fragment.requireContext());
        fragment.dialogDay = customDialog.buildDialog(R.layout.dialog_agenda_day, true);
        customDialog.setTitleDialog(R.id.titleDialog);
        ((TextView) fragment.dialogDay.findViewById(R.id.titleDialog)).setText(cell.date);
        ListView listRecords = fragment.dialogDay.findViewById(R.id.listRecords);
        FragmentMovements.showRecords(listRecords, fragment.database.getReadableDatabase().rawQuery(
                "SELECT _id, category AS title, ifnull(detail, '') AS line, amount, sign FROM table_movements WHERE date=? ORDER BY time, _id",
                new String[]{cell.date}));
        listRecords.setOnItemClickListener(new ItemClickDispatcher(fragment, 4));
        customDialog.setButtonDialog(R.id.buttonClose).setOnClickListener(new ViewClickListener(13, fragment, fragment.dialogDay));
    }

    public static void onDialogClick(FragmentAgenda fragment, Dialog dialog, View v) {
        dialog.dismiss();
    }

    public static void onListItemClick(FragmentAgenda fragment, AdapterView<?> parent, View view, int position, long id) {
        fragment.dialogDay.dismiss();
        FragmentMovements.openRecord(fragment.requireContext(), parent, position);
    }
}
