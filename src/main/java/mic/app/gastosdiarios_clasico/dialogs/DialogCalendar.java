/*
 * A month calendar dialog. show opens on the month of a day/month/year string, the arrows move the
 * shown month, and tapping a day closes the dialog and hands the listener that day as a string.
 * The static drawMonth builds the grid and returns the day cells, and the instance drawMonth only
 * gives those cells listeners. month is the state the arrows change and a day tap reads.
 */
package mic.app.gastosdiarios_clasico.dialogs;

import android.app.Dialog;
import android.content.Context;
import android.view.Gravity;
import android.view.View;
import android.widget.GridLayout;
import android.widget.TextView;

import java.util.Calendar;
import java.util.GregorianCalendar;
import java.util.Locale;

import mic.app.gastosdiarios_clasico.R;
import mic.app.gastosdiarios_clasico.utils.CustomDialog;
import mic.app.gastosdiarios_clasico.utils.Theme;

import unnamed.ViewClickListener;

public class DialogCalendar {

    public interface OnUpdateDateListener {
        void onUpdateDate(String date);
    }

    private final Context context;
    private final OnUpdateDateListener listener;
    /**
     * Kept on the 1st of the shown month, so adding or subtracting months never spills into
     * another month.
     */
    private final Calendar month = new GregorianCalendar();
    private Dialog dialog;

    public DialogCalendar(Context context, OnUpdateDateListener listener) {
        this.context = context;
        this.listener = listener;
    }

    public void show(String date) {
        CustomDialog customDialog = new CustomDialog(this.context);
        String[] parts = date.split("/");
        this.dialog = customDialog.buildDialog(R.layout.dialog_calendar, true);
        // The day is forced to 1. From a 31st, adding a month would otherwise land in a shorter
        // month and clamp the day.
        this.month.set(Integer.parseInt(parts[2]), Integer.parseInt(parts[1]) - 1, 1);
        customDialog.setTitleDialog(R.id.textMonth);
        for (int id : new int[]{R.id.textPrevious, R.id.textNext}) {
            TextView arrow = this.dialog.findViewById(id);
            customDialog.setTitleDialog(id);
            // The arrows use the same listener type as the day cells. onTextViewClick tells them
            // apart by id.
            arrow.setOnClickListener(new ViewClickListener(7, this, arrow));
        }
        drawMonth();
    }

    private void drawMonth() {
        // Calendar.MONTH counts from 0, so 1 is added to give the 1–12 month the static method
        // expects.
        for (TextView cell : drawMonth(this.dialog.getWindow().getDecorView(), this.month.get(Calendar.MONTH) + 1, this.month.get(Calendar.YEAR))) {
            cell.setOnClickListener(new ViewClickListener(7, this, cell));
        }
    }

    public static void onTextViewClick(DialogCalendar calendar, TextView textView, View v) {
        if (textView.getId() == R.id.textPrevious || textView.getId() == R.id.textNext) {
            // add rolls the year as well: going next from December gives January of the following
            // year.
            calendar.month.add(Calendar.MONTH, textView.getId() == R.id.textNext ? 1 : -1);
            calendar.drawMonth();
            return;
        }
        calendar.dialog.dismiss();
        // The day is padded to two digits, then the month and four-digit year come from month. A
        // cell reading 7 in the third month gives "07/03/" followed by the year.
        calendar.listener.onUpdateDate(String.format(Locale.US, "%02d/%2$tm/%2$tY", Integer.parseInt(textView.getText().toString()), calendar.month));
    }

    /** Names the month and fills its grid with blanks, then the day cells it returns. */
    public static TextView[] drawMonth(View root, int month, int year) {
        GridLayout grid = root.findViewById(R.id.gridDays);
        Theme theme = new Theme(root.getContext(), grid);
        Calendar calendar = new GregorianCalendar(year, month - 1, 1);
        ((TextView) root.findViewById(R.id.textMonth)).setText(String.format("%1$tB %1$tY", calendar));
        // One entry per day of the month, for example 28 for a February outside a leap year.
        TextView[] cells = new TextView[calendar.getActualMaximum(Calendar.DAY_OF_MONTH)];
        // Removes the previous month's cells before drawing the new ones.
        grid.removeAllViews();
        grid.setColumnCount(7);
        // Starting at 1 minus DAY_OF_WEEK puts one blank before the 1st for each weekday from
        // Sunday. A month starting on Wednesday (4) starts at -3, so -3 to -1 are blanks and 0 is
        // the 1st.
        for (int day = 1 - calendar.get(Calendar.DAY_OF_WEEK); day < cells.length; day++) {
            TextView cell = new TextView(grid.getContext());
            // Column weight 1 with width 0 shares each row equally among the seven columns.
            GridLayout.LayoutParams params = new GridLayout.LayoutParams(GridLayout.spec(GridLayout.UNDEFINED), GridLayout.spec(GridLayout.UNDEFINED, 1f));
            params.width = 0;
            cell.setGravity(Gravity.CENTER);
            grid.addView(cell, params);
            if (day >= 0) {
                // Counted after addView, so a child count of 1 modulo 7 marks the first column.
                // Because blanks start from Sunday, that column is Sunday.
                boolean sunday = grid.getChildCount() % 7 == 1;
                cell.setText(String.valueOf(day + 1));
                cell.setTextColor(sunday ? theme.getCellSundayTextColor() : theme.getRowTextColor());
                cell.setBackgroundResource(sunday ? theme.getCellSundayResource() : theme.getCellNormalResource());
                // Index day holds the label day + 1, so cells[0] is the 1st.
                cells[day] = cell;
            }
        }
        return cells;
    }
}
