package mic.app.gastosdiarios_clasico.fragments;

import android.app.Dialog;
import android.database.Cursor;
import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.AdapterView;
import android.widget.Button;
import android.widget.ListView;
import android.widget.TextView;

import androidx.fragment.app.Fragment;

import mic.app.gastosdiarios_clasico.R;
import mic.app.gastosdiarios_clasico.dialogs.DialogCalendar;
import mic.app.gastosdiarios_clasico.files.Database;

import unnamed.ExpensesUpdateCallback;
import unnamed.ItemClickDispatcher;

import static mic.app.gastosdiarios_clasico.fragments.FragmentReportByCategory.DATE_KEY;
import static mic.app.gastosdiarios_clasico.fragments.FragmentReportByCategory.SIGNED;
import static mic.app.gastosdiarios_clasico.fragments.FragmentReportByCategory.dateKey;

/**
 * Net total per date (incomes minus expenses) of the movements between two dates. A tap on a date
 * lists that day's movements.
 */
public class FragmentReportByDate extends Fragment {
    Button buttonFrom;
    Button buttonTo;
    Cursor cursor;
    ListView listReport;
    TextView textTotal;
    Button buttonShare;

    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        View view = FragmentReportByCategory.inflate(this, inflater, container);
        this.buttonFrom = view.findViewById(R.id.buttonDateFrom);
        this.buttonTo = view.findViewById(R.id.buttonDateTo);
        this.buttonShare = view.findViewById(R.id.buttonShare);
        this.textTotal = view.findViewById(R.id.textTotal);
        this.listReport = view.findViewById(R.id.listReport);
        this.buttonFrom.setOnClickListener(v -> pickDate(this.buttonFrom, 0));
        this.buttonTo.setOnClickListener(v -> pickDate(this.buttonTo, 1));
        this.listReport.setOnItemClickListener(new ItemClickDispatcher(this, 10));
        update();
        return view;
    }

    @Override
    public void onDestroyView() {
        super.onDestroyView();
        this.cursor.close();
    }

    private void pickDate(TextView textView, int index) {
        new DialogCalendar(requireContext(), new ExpensesUpdateCallback(index, this, 1, textView)).show(textView.getText().toString());
    }

    void update() {
        if (this.cursor != null) {
            this.cursor.close();
        }
        this.cursor = new Database(requireContext()).getReadableDatabase().rawQuery("SELECT date AS name, SUM(" + SIGNED + ") AS total FROM table_movements WHERE "
                + DATE_KEY + " GROUP BY year, month, day ORDER BY year, month, day", new String[]{dateKey(this.buttonFrom), dateKey(this.buttonTo)});
        FragmentReportByCategory.fill(this, this.cursor, this.listReport, this.textTotal, this.buttonShare, 23);
    }

    public static void onDateUpdated(FragmentReportByDate fragment, TextView textView, int index, String date) {
        FragmentReportByCategory.setDate(fragment.buttonFrom, fragment.buttonTo, textView, index, date);
        fragment.update();
    }

    public static void onListItemClick(FragmentReportByDate fragment, AdapterView adapterView, View view, int position, long id) {
        fragment.cursor.moveToPosition(position);
        String date = fragment.cursor.getString(0);
        FragmentReportByCategory.showMovements(fragment, 24, date, "category || ' ' || IFNULL(detail, '')", "date=?",
                dateKey(fragment.buttonFrom), dateKey(fragment.buttonTo), date);
    }

    public static void onCursorClick(FragmentReportByDate fragment, Cursor cursor, View view) {
        FragmentReportByCategory.share(fragment, cursor);
    }

    public static void onDialogClick(FragmentReportByDate fragment, Dialog dialog, View view) {
        dialog.dismiss();
    }
}
