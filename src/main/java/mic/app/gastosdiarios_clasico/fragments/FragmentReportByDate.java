/*
 * Keeps the parent's whole screen and date range; only the query and the row tap differ. The
 * constructor sets variant to 1, so the listeners and dispatchers the parent creates reach this
 * class's handlers. Sharing and date changes forward to the parent's static methods.
 */
package mic.app.gastosdiarios_clasico.fragments;

import android.app.Dialog;
import android.database.Cursor;
import android.view.View;
import android.widget.AdapterView;
import android.widget.TextView;

/**
 * Net total per date (incomes minus expenses) of the movements between two dates. A tap on a date
 * lists that day's movements.
 */
public class FragmentReportByDate extends FragmentReportByCategory {

    public FragmentReportByDate() {
        // Set in the constructor, so it is already 1 when the inherited onCreateView adds it to
        // the dispatcher index.
        this.variant = 1;
    }

    @Override
    void update() {
        // Each group is one calendar day, shown by its date text and net sum, oldest first.
        fill("SELECT date, SUM(" + SIGNED + ") FROM table_movements WHERE " + DATE_KEY
                + " GROUP BY year, month, day ORDER BY year, month, day");
    }

    public static void onDateUpdated(FragmentReportByDate fragment, TextView textView, int index, String date) {
        FragmentReportByCategory.onDateUpdated(fragment, textView, index, date);
    }

    public static void onListItemClick(FragmentReportByDate fragment, AdapterView adapterView, View view, int position, long id) {
        fragment.cursor.moveToPosition(position);
        String date = fragment.cursor.getString(0);
        // Matches the tapped row's date text. DATE_KEY still applies with the two range keys that
        // come first.
        fragment.showMovements(24, date, "category || ' ' || IFNULL(detail, '')", "date=?",
                dateKey(fragment.buttonFrom), dateKey(fragment.buttonTo), date);
    }

    public static void onShareClick(FragmentReportByDate fragment, Cursor cursor, View view) {
        FragmentReportByCategory.onShareClick(fragment, cursor, view);
    }

    public static void onCloseClick(FragmentReportByDate fragment, Dialog dialog, View view) {
        dialog.dismiss();
    }
}
