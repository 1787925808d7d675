package mic.app.gastosdiarios_clasico.dialogs;

import android.app.Dialog;
import android.content.Context;
import android.view.Gravity;
import android.view.View;
import android.widget.GridLayout;
import android.widget.TextView;

import java.text.DateFormatSymbols;
import java.util.Calendar;
import java.util.GregorianCalendar;

import mic.app.gastosdiarios_clasico.R;
import mic.app.gastosdiarios_clasico.utils.CustomDialog;
import mic.app.gastosdiarios_clasico.utils.Functions;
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
    private final Functions functions;
    private final OnUpdateDateListener listener;
    private Dialog dialog;
    private GridLayout gridDays;
    private TextView textMonth;
    private int month;
    private int year;

    public DialogCalendar(Context context, OnUpdateDateListener listener) {
        this.context = context;
        this.listener = listener;
        this.functions = new Functions(context);
    }

    /**
     * Opens on the month of the given dd/MM/yyyy date.
     */
    public void show(String date) {
        CustomDialog customDialog = new CustomDialog(this.context);
        this.dialog = customDialog.buildDialog(R.layout.dialog_calendar, true);
        customDialog.setTitleDialog(R.id.textMonth);
        customDialog.setTitleDialog(R.id.textPrevious);
        customDialog.setTitleDialog(R.id.textNext);
        this.textMonth = this.dialog.findViewById(R.id.textMonth);
        this.gridDays = this.dialog.findViewById(R.id.gridDays);
        TextView previous = this.dialog.findViewById(R.id.textPrevious);
        TextView next = this.dialog.findViewById(R.id.textNext);
        previous.setOnClickListener(new ViewClickListener(7, this, previous));
        next.setOnClickListener(new ViewClickListener(7, this, next));
        this.month = this.functions.getMonthInteger(date);
        this.year = this.functions.getYearInteger(date);
        drawMonth();
        this.dialog.show();
    }

    private void drawMonth() {
        this.textMonth.setText(this.functions.getMonthName("01/" + this.functions.doubleDigit(this.month) + "/" + this.year) + " " + this.year);
        for (TextView cell : drawMonth(this.gridDays, this.month, this.year)) {
            cell.setOnClickListener(new ViewClickListener(7, this, cell));
        }
    }

    /**
     * The arrows move one month back or forward; a day cell picks that day.
     */
    public static void onTextViewClick(DialogCalendar calendar, TextView textView, View v) {
        int id = textView.getId();
        if (id == R.id.textPrevious || id == R.id.textNext) {
            Calendar month = new GregorianCalendar(calendar.year, calendar.month - 1, 1);
            month.add(Calendar.MONTH, id == R.id.textNext ? 1 : -1);
            calendar.month = month.get(Calendar.MONTH) + 1;
            calendar.year = month.get(Calendar.YEAR);
            calendar.drawMonth();
            return;
        }
        calendar.dialog.dismiss();
        calendar.listener.onUpdateDate(calendar.functions.doubleDigit(Integer.parseInt(textView.getText().toString()))
                + "/" + calendar.functions.doubleDigit(calendar.month) + "/" + calendar.year);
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
        GridLayout.LayoutParams params = new GridLayout.LayoutParams(GridLayout.spec(GridLayout.UNDEFINED, 1f), GridLayout.spec(GridLayout.UNDEFINED, 1f));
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
