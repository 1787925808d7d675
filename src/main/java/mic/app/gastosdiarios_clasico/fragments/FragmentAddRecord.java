/*
 * Records one expense or income from a sign radio group, a category spinner filled for that sign,
 * a date from DialogCalendar, an amount from DialogCalculator and a detail text. The date and
 * amount live in fields that the static apply methods update when those dialogs report back.
 * confirm shows a summary, and accepting it makes onConfirmClick insert the movement into the
 * selected account. After an insert the form clears its detail and amount and sends
 * RECORDS_CHANGED to the parent fragment manager. The public static helpers take the database or
 * views as arguments rather than using fragment state.
 */
package mic.app.gastosdiarios_clasico.fragments;

import android.app.Dialog;
import android.content.ContentValues;
import android.content.Context;
import android.database.Cursor;
import android.database.DatabaseUtils;
import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.EditText;
import android.widget.RadioGroup;
import android.widget.Spinner;
import android.widget.TextView;

import androidx.fragment.app.Fragment;

import java.util.ArrayList;
import java.util.Calendar;
import java.util.GregorianCalendar;
import java.util.List;
import java.util.Locale;

import mic.app.gastosdiarios_clasico.R;
import mic.app.gastosdiarios_clasico.dialogs.DialogCalculator;
import mic.app.gastosdiarios_clasico.dialogs.DialogCalendar;
import mic.app.gastosdiarios_clasico.files.Database;
import mic.app.gastosdiarios_clasico.utils.Currency;
import mic.app.gastosdiarios_clasico.utils.CustomDialog;
import mic.app.gastosdiarios_clasico.utils.Functions;
import mic.app.gastosdiarios_clasico.utils.Theme;

import unnamed.AddRecordDialogListener;
import unnamed.ViewClickListener;

public class FragmentAddRecord extends Fragment {

    /** Fragment result sent when records change, so the host refreshes its balance. */
    public static final String RECORDS_CHANGED = "records_changed";
    private Database database;
    private Spinner spinnerCategory;
    private EditText editDetail;
    private TextView textDate;
    private TextView textAmount;
    private String sign;
    private String date;
    /**
     * Never negative, because showAmount takes the absolute value; the sign is kept in the sign
     * field.
     */
    private double amount;

    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        return inflater.inflate(R.layout.fragment_add_record, container, false);
    }

    @Override
    public void onViewCreated(View view, Bundle savedInstanceState) {
        Context context = requireContext();
        Theme theme = new Theme(context, view);
        AddRecordDialogListener listener = new AddRecordDialogListener(this);
        this.database = new Database(context);
        theme.setLayoutMain(R.id.layoutAddRecord);
        theme.setTextView(R.id.radioExpense);
        theme.setTextView(R.id.radioIncome);
        this.textDate = theme.setTextView(R.id.textDate);
        this.textAmount = theme.setTextView(R.id.textAmount);
        this.spinnerCategory = view.findViewById(R.id.spinnerCategory);
        this.editDetail = theme.setEditText(R.id.editDetail);
        this.textDate.setOnClickListener(v -> new DialogCalendar(context, listener).show(this.date));
        this.textAmount.setOnClickListener(v -> new DialogCalculator(context, listener).show(this.amount));
        ((RadioGroup) view.findViewById(R.id.radioSign)).setOnCheckedChangeListener((group, id) -> setSign(id == R.id.radioIncome ? "+" : "-"));
        theme.setButton(R.id.buttonSave).setOnClickListener(v -> confirm());
        // Starts as an expense, which also fills the spinner with expense categories; textDate
        // must already be set because setSign reads its colour.
        setSign("-");
        // dateValues later splits this text as day/month/year on slashes.
        applySelectedDate(this, new Functions(context).getDate());
        applyCalculatorResult(this, "0");
    }

    private void setSign(String sign) {
        this.sign = sign;
        // Changing the sign replaces the adapter, so the category choice goes back to the first
        // entry.
        this.spinnerCategory.setAdapter(FragmentMovements.getAdapter(requireContext(), android.R.layout.simple_spinner_dropdown_item,
                getCategories(this.database, sign), this.textDate.getCurrentTextColor()));
    }

    private void confirm() {
        Dialog dialog = showConfirm(requireContext(), this.textAmount.getText() + "\n" + this.spinnerCategory.getSelectedItem() + "\n" + this.date);
        // Both buttons share one listener, and onConfirmClick tells accept from cancel by the
        // clicked view's id.
        dialog.findViewById(R.id.buttonAccept).setOnClickListener(new ViewClickListener(11, this, dialog));
        dialog.findViewById(R.id.buttonCancel).setOnClickListener(new ViewClickListener(11, this, dialog));
    }

    public static Dialog showConfirm(Context context, String message) {
        CustomDialog customDialog = new CustomDialog(context);
        Dialog dialog = customDialog.buildDialog(R.layout.dialog_records_confirm, true);
        customDialog.setButtonDialog(R.id.buttonAccept);
        customDialog.setButtonDialog(R.id.buttonCancel);
        new Theme(context, dialog.getWindow().getDecorView()).setTextDialog(R.id.textMessage).setText(message);
        return dialog;
    }

    public static void applySelectedDate(FragmentAddRecord fragment, String date) {
        fragment.date = date;
        fragment.textDate.setText(date);
    }

    public static void applyCalculatorResult(FragmentAddRecord fragment, String result) {
        fragment.amount = showAmount(fragment.textAmount, result);
    }

    /** Shows the calculator's result kept positive (the sign is chosen apart) and returns it. */
    public static double showAmount(TextView textAmount, String result) {
        // A calculator result of "-12.5" is kept and shown as 12.5; text that is not a number
        // throws NumberFormatException.
        double amount = Math.abs(Double.parseDouble(result));
        textAmount.setText(new Currency(textAmount.getContext()).format(amount));
        return amount;
    }

    public static void onConfirmClick(FragmentAddRecord fragment, Dialog dialog, View v) {
        // The dialog closes for either button, but only accept saves.
        dialog.dismiss();
        if (v.getId() == R.id.buttonAccept) {
            ContentValues values = new ContentValues();
            // The account is read at save time, so it reflects the selection at that moment, not
            // when the form opened.
            values.put("account", getSelectedAccount(fragment.database));
            values.put("category", (String) fragment.spinnerCategory.getSelectedItem());
            values.put("amount", fragment.amount);
            values.put("sign", fragment.sign);
            values.put("detail", fragment.editDetail.getText().toString());
            insertMovement(fragment.database, values, fragment.date);
            fragment.editDetail.setText("");
            applyCalculatorResult(fragment, "0");
            notifyChanged(fragment);
        }
    }

    public static void notifyChanged(Fragment fragment) {
        // The bundle is empty; listeners react to the key alone.
        fragment.getParentFragmentManager().setFragmentResult(RECORDS_CHANGED, new Bundle());
    }

    public static List<String> getCategories(Database database, String sign) {
        return getList(database, "SELECT category FROM table_categories WHERE sign=? ORDER BY category", sign);
    }

    /** The first column of the query's rows. */
    public static List<String> getList(Database database, String sql, String... args) {
        List<String> list = new ArrayList<>();
        Cursor cursor = database.getReadableDatabase().rawQuery(sql, args);
        while (cursor.moveToNext()) {
            list.add(cursor.getString(0));
        }
        cursor.close();
        return list;
    }

    /** The selected account, or the first one when none is selected. */
    public static String getSelectedAccount(Database database) {
        // With no accounts, IFNULL yields "", so the movement is stored with an empty account
        // name.
        return DatabaseUtils.stringForQuery(database.getReadableDatabase(),
                "SELECT IFNULL((SELECT account FROM table_accounts ORDER BY selected DESC, _id LIMIT 1), '')", null);
    }

    public static ContentValues dateValues(String date) {
        String[] parts = date.split("/");
        // GregorianCalendar months start at 0, hence the minus one; a text month of 6 becomes
        // calendar month 5 and is stored back as 6 below.
        Calendar calendar = new GregorianCalendar(Integer.parseInt(parts[2]), Integer.parseInt(parts[1]) - 1, Integer.parseInt(parts[0]));
        ContentValues values = new ContentValues();
        values.put("date", date);
        values.put("day", calendar.get(Calendar.DAY_OF_MONTH));
        values.put("month", calendar.get(Calendar.MONTH) + 1);
        values.put("year", calendar.get(Calendar.YEAR));
        // The calendar uses the default locale, so the week number follows that locale's first-day
        // and first-week rules.
        values.put("week", calendar.get(Calendar.WEEK_OF_YEAR));
        return values;
    }

    public static void insertMovement(Database database, ContentValues values, String date) {
        values.putAll(dateValues(date));
        // %tR gives the current time as 24-hour HH:MM.
        values.put("time", String.format(Locale.US, "%tR", Calendar.getInstance()));
        // Overrides any transfer value in values, so every row inserted here is marked as not a
        // transfer.
        values.put("transfer", 0);
        database.getWritableDatabase().insert("table_movements", null, values);
    }
}
