package mic.app.gastosdiarios_clasico.dialogs;

import android.app.Dialog;
import android.content.Context;
import android.view.Gravity;
import android.view.View;
import android.widget.GridLayout;
import android.widget.TextView;

import java.text.DateFormatSymbols;
import java.text.SimpleDateFormat;
import java.util.Calendar;
import java.util.GregorianCalendar;
import java.util.Locale;

import mic.app.gastosdiarios_clasico.R;
import mic.app.gastosdiarios_clasico.utils.CustomDialog;
import mic.app.gastosdiarios_clasico.utils.Theme;

import unnamed.ViewClickListener;

/**
 * A month of day cells in a dialog. Tapping a day closes it and hands that date, as dd/MM/yyyy,
 * to the listener; the arrows change the month.
 */
public class DialogCalendar {

    public interface OnUpdateDateListener {
        void onUpdateDate(String date);
    }

    private final Context context;
    private final OnUpdateDateListener listener;
    private final Calendar month = new GregorianCalendar();
    private Dialog dialog;

    public DialogCalendar(Context context, OnUpdateDateListener listener) {
        this.context = context;
        this.listener = listener;
    }

    /** Opens on the month of the given dd/MM/yyyy date. */
    public void show(String date) {
        CustomDialog customDialog = new CustomDialog(this.context);
        String[] parts = date.split("/");
        this.dialog = customDialog.buildDialog(R.layout.dialog_calendar, true);
        this.month.set(Integer.parseInt(parts[2]), Integer.parseInt(parts[1]) - 1, 1);
        customDialog.setTitleDialog(R.id.textMonth);
        for (int id : new int[]{R.id.textPrevious, R.id.textNext}) {
            TextView arrow = this.dialog.findViewById(id);
            customDialog.setTitleDialog(id);
            arrow.setOnClickListener(new ViewClickListener(7, this, arrow));
        }
        drawMonth();
    }

    private void drawMonth() {
        ((TextView) this.dialog.findViewById(R.id.textMonth)).setText(new SimpleDateFormat("MMMM yyyy", Locale.getDefault()).format(this.month.getTime()));
        for (TextView cell : drawMonth(this.dialog.findViewById(R.id.gridDays), this.month.get(Calendar.MONTH) + 1, this.month.get(Calendar.YEAR))) {
            cell.setOnClickListener(new ViewClickListener(7, this, cell));
        }
    }

    /** The arrows move one month back or forward; a day cell picks that day. */
    public static void onTextViewClick(DialogCalendar calendar, TextView textView, View v) {
        if (textView.getId() == R.id.textPrevious || textView.getId() == R.id.textNext) {
            calendar.month.add(Calendar.MONTH, textView.getId() == R.id.textNext ? 1 : -1);
            calendar.drawMonth();
            return;
        }
        calendar.dialog.dismiss();
        calendar.listener.onUpdateDate(String.format(Locale.US, "%02d/%02d/%d", Integer.parseInt(textView.getText().toString()),
                calendar.month.get(Calendar.MONTH) + 1, calendar.month.get(Calendar.YEAR)));
    }

    /**
     * Fills the grid with the week-day initials, blanks up to the first day, and one themed cell
     * per day (Sundays get the Sunday look). Returns the day cells, day 1 first.
     */
    public static TextView[] drawMonth(GridLayout grid, int month, int year) {
        Theme theme = new Theme(grid.getContext(), grid);
        String[] weekDays = new DateFormatSymbols().getShortWeekdays();
        Calendar calendar = new GregorianCalendar(year, month - 1, 1);
        TextView[] cells = new TextView[calendar.getActualMaximum(Calendar.DAY_OF_MONTH)];
        grid.removeAllViews();
        grid.setColumnCount(7);
        for (int i = Calendar.SUNDAY; i <= Calendar.SATURDAY; i++) {
            addCell(grid, weekDays[i].substring(0, 1), theme.getTextColor(), 0);
        }
        for (int i = Calendar.SUNDAY; i < calendar.get(Calendar.DAY_OF_WEEK); i++) {
            addCell(grid, "", 0, 0);
        }
        for (int day = 0; day < cells.length; day++) {
            boolean sunday = calendar.get(Calendar.DAY_OF_WEEK) == Calendar.SUNDAY;
            cells[day] = addCell(grid, String.valueOf(day + 1),
                    sunday ? theme.getCellSundayTextColor() : theme.getRowTextColor(),
                    sunday ? theme.getCellSundayResource() : theme.getCellNormalResource());
            calendar.add(Calendar.DAY_OF_MONTH, 1);
        }
        return cells;
    }

    private static TextView addCell(GridLayout grid, String text, int color, int background) {
        TextView cell = new TextView(grid.getContext());
        GridLayout.LayoutParams params = new GridLayout.LayoutParams(GridLayout.spec(GridLayout.UNDEFINED), GridLayout.spec(GridLayout.UNDEFINED, 1f));
        params.width = 0;
        params.setMargins(2, 2, 2, 2);
        cell.setText(text);
        cell.setTextColor(color);
        cell.setBackgroundResource(background);
        cell.setGravity(Gravity.CENTER);
        cell.setPadding(0, 16, 0, 16);
        grid.addView(cell, params);
        return cell;
    }
}
