/*
 * Shares movements as plain text or CSV through the system chooser. The option handlers set the
 * state: a CSV flag, plus a where clause and arguments for today, this week, this month or all.
 * The constructor starts with text format and the current month. When Share is pressed, getText
 * runs the query and builds the whole text in memory.
 */
package mic.app.gastosdiarios_clasico.dialogs;

import android.app.Dialog;
import android.content.Context;
import android.content.Intent;
import android.database.Cursor;
import android.view.View;

import mic.app.gastosdiarios_clasico.R;
import mic.app.gastosdiarios_clasico.files.Database;
import mic.app.gastosdiarios_clasico.fragments.FragmentAddRecord;
import mic.app.gastosdiarios_clasico.utils.Currency;
import mic.app.gastosdiarios_clasico.utils.CustomDialog;
import mic.app.gastosdiarios_clasico.utils.Functions;

import unnamed.DialogShareClickListener;
import unnamed.ViewClickListener;

public class DialogShare {

    /**
     * Each option's DialogShareClickListener is given that option's position in this array.
     */
    private static final int[] OPTIONS = {R.id.radioText, R.id.radioCsv, R.id.radioToday, R.id.radioWeek, R.id.radioMonth, R.id.radioAll};
    private final Context context;
    /**
     * False by default, so plain text is the starting format.
     */
    private boolean csv;
    /**
     * A null where and args select every row in SQLiteDatabase.query.
     */
    private String where;
    private String[] args;

    public DialogShare(Context context) {
        this.context = context;
        // Starts on the current month. The handler does not read its view, so null is passed.
        onMonthOptionClick(this, null);
    }

    public void show() {
        CustomDialog customDialog = new CustomDialog(this.context);
        Dialog dialog = customDialog.buildDialog(R.layout.dialog_share, true);
        for (int i = 0; i < OPTIONS.length; i++) {
            customDialog.setRadioButtonDialog(OPTIONS[i]);
            dialog.findViewById(OPTIONS[i]).setOnClickListener(new DialogShareClickListener(this, i));
        }
        customDialog.setButtonDialog(R.id.buttonShare).setOnClickListener(new ViewClickListener(8, this, dialog));
        customDialog.setButtonDialog(R.id.buttonCancel).setOnClickListener(new ViewClickListener(8, this, dialog));
    }

    public static void onTextOptionClick(DialogShare share, View v) {
        share.csv = false;
    }

    public static void onCsvOptionClick(DialogShare share, View v) {
        share.csv = true;
    }

    public static void onTodayOptionClick(DialogShare share, View v) {
        share.where = "date=?";
        share.args = new String[]{new Functions(share.context).getDate()};
    }

    public static void onWeekOptionClick(DialogShare share, View v) {
        String date = new Functions(share.context).getDate();
        share.where = "week=? AND year=?";
        // substring(6) takes the year from a day/month/year string. The week number comes from
        // FragmentAddRecord.dateValues.
        share.args = new String[]{FragmentAddRecord.dateValues(date).getAsString("week"), date.substring(6)};
    }

    public static void onMonthOptionClick(DialogShare share, View v) {
        Functions functions = new Functions(share.context);
        String date = functions.getDate();
        share.where = "month=? AND year=?";
        // Month and year are passed as strings because query arguments are bound as text.
        share.args = new String[]{String.valueOf(functions.getMonthInteger(date)), String.valueOf(functions.getYearInteger(date))};
    }

    public static void onAllOptionClick(DialogShare share, View v) {
        share.where = null;
        share.args = null;
    }

    public static void onDialogButtonClick(DialogShare share, Dialog dialog, View v) {
        // Both buttons close the dialog; only Share continues.
        dialog.dismiss();
        if (v.getId() == R.id.buttonShare) {
            // getText runs at tap time, so the shared text follows the options chosen when Share
            // is pressed.
            share.context.startActivity(Intent.createChooser(new Intent(Intent.ACTION_SEND)
                    .setType(share.csv ? "text/csv" : "text/plain").putExtra(Intent.EXTRA_TEXT, share.getText()), null));
        }
    }

    private String getText() {
        Currency currency = new Currency(this.context);
        // CSV starts with a header row; plain text has none.
        StringBuilder text = new StringBuilder(this.csv ? "date,category,detail,amount\n" : "");
        Cursor cursor = new Database(this.context).getReadableDatabase().query("table_movements",
                new String[]{"date", "category", "detail", "amount", "sign"}, this.where, this.args, null, null, "year, month, day, time");
        while (cursor.moveToNext()) {
            // The amount is stored without its sign; a "-" in the sign column makes it negative,
            // so 12.5 with "-" becomes -12.5.
            double amount = "-".equals(cursor.getString(4)) ? -cursor.getDouble(3) : cursor.getDouble(3);
            for (int i = 0; i < 3; i++) {
                // The first three columns are date, category and detail. A null becomes an empty
                // field rather than the word null.
                String value = cursor.isNull(i) ? "" : cursor.getString(i);
                // CSV puts each field in quotes and doubles any quote inside, so say "x" becomes
                // "say ""x""". Plain text separates fields with two spaces.
                text.append(this.csv ? "\"" + value.replace("\"", "\"\"") + "\"," : value + "  ");
            }
            // The amount closes each line, formatted by Currency in the form chosen for the
            // current format.
            text.append(this.csv ? currency.formatCSV(amount) : currency.format(amount)).append("\n");
        }
        cursor.close();
        return text.toString();
    }
}
