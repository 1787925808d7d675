package mic.app.gastosdiarios_clasico.fragments;

import android.app.Dialog;
import android.content.ContentValues;
import android.content.Context;
import android.database.Cursor;
import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.EditText;
import android.widget.RadioGroup;
import android.widget.Spinner;
import android.widget.TextView;

import androidx.fragment.app.Fragment;

import java.text.SimpleDateFormat;
import java.util.ArrayList;
import java.util.Calendar;
import java.util.Date;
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

/**
 * Adds an income or an expense to table_movements. The date comes from DialogCalendar and the
 * amount from DialogCalculator; saving asks for confirmation first.
 */
public class FragmentAddRecord extends Fragment {

    /** Fragment result key sent after the records change, so the host can refresh its balance. */
    public static final String RECORDS_CHANGED = "records_changed";
    private Database database;
    private Currency currency;
    private Spinner spinnerCategory;
    private EditText editDetail;
    private TextView textDate;
    private TextView textAmount;
    private String sign = "-";
    private String date;
    private double amount;
    private int textColor;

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
        this.currency = new Currency(context);
        this.date = new Functions(context).getDate();
        this.textColor = theme.getTextColor();
        theme.setLayoutMain(R.id.layoutAddRecord);
        theme.setTextView(R.id.radioExpense);
        theme.setTextView(R.id.radioIncome);
        this.textDate = theme.setTextView(R.id.textDate);
        this.textAmount = theme.setTextView(R.id.textAmount);
        this.spinnerCategory = view.findViewById(R.id.spinnerCategory);
        this.editDetail = theme.setEditText(R.id.editDetail);
        this.textDate.setOnClickListener(v -> new DialogCalendar(context, listener).show(this.date));
        this.textAmount.setOnClickListener(v -> new DialogCalculator(context, listener).show(DialogCalculator.plain(this.amount)));
        ((RadioGroup) view.findViewById(R.id.radioSign)).setOnCheckedChangeListener((group, id) -> setSign(id == R.id.radioIncome ? "+" : "-"));
        theme.setButton(R.id.buttonSave).setOnClickListener(v -> confirm());
        applySelectedDate(this, this.date);
        applyCalculatorResult(this, "0");
    }

    @Override
    public void onResume() {
        super.onResume();
        setSign(this.sign);
    }

    private void setSign(String sign) {
        this.sign = sign;
        this.spinnerCategory.setAdapter(FragmentMovements.getAdapter(requireContext(), android.R.layout.simple_spinner_dropdown_item,
                getCategories(this.database, sign), this.textColor));
    }

    /** An amount of zero shows a warning; any other amount asks to save the record. */
    private void confirm() {
        if (this.amount == 0) {
            new CustomDialog(requireContext()).showDialog(R.string.records_no_amount, "", R.layout.dialog_attention);
            return;
        }
        Dialog dialog = showConfirm(requireContext(), getString(this.sign.equals("+") ? R.string.records_income : R.string.records_expense)
                + " " + this.textAmount.getText() + "\n" + getCategory() + "\n" + this.date);
        dialog.findViewById(R.id.buttonAccept).setOnClickListener(new ViewClickListener(11, this, dialog));
        dialog.findViewById(R.id.buttonCancel).setOnClickListener(new ViewClickListener(11, this, dialog));
    }

    /** Shows the confirmation dialog with the message; the caller sets its two buttons' listeners. */
    public static Dialog showConfirm(Context context, String message) {
        CustomDialog customDialog = new CustomDialog(context);
        Dialog dialog = customDialog.buildDialog(R.layout.dialog_records_confirm, true);
        customDialog.setTitleDialog(R.id.titleDialog);
        customDialog.setButtonDialog(R.id.buttonAccept);
        customDialog.setButtonDialog(R.id.buttonCancel);
        new Theme(context, dialog.getWindow().getDecorView()).setTextDialog(R.id.textMessage).setText(message);
        return dialog;
    }

    private String getCategory() {
        Object category = this.spinnerCategory.getSelectedItem();
        return category == null ? "" : category.toString();
    }

    /** The date picked in DialogCalendar. */
    public static void applySelectedDate(FragmentAddRecord fragment, String date) {
        fragment.date = date;
        fragment.textDate.setText(date);
    }

    /** The amount computed in DialogCalculator, kept positive: the radio gives the sign. */
    public static void applyCalculatorResult(FragmentAddRecord fragment, String result) {
        fragment.amount = Math.abs(Double.parseDouble(result));
        fragment.textAmount.setText(fragment.currency.format(fragment.amount));
    }

    /** Accept saves the record and clears the amount and detail; any other button only closes. */
    public static void onDialogClick(FragmentAddRecord fragment, Dialog dialog, View v) {
        dialog.dismiss();
        if (v.getId() == R.id.buttonAccept) {
            insertMovement(fragment.requireContext(), "", fragment.getCategory(), fragment.amount, fragment.sign,
                    fragment.editDetail.getText().toString(), fragment.date);
            fragment.editDetail.setText("");
            applyCalculatorResult(fragment, "0");
            notifyChanged(fragment);
        }
    }

    /** Sends RECORDS_CHANGED to the fragment's host, which refreshes its balance header. */
    public static void notifyChanged(Fragment fragment) {
        fragment.getParentFragmentManager().setFragmentResult(RECORDS_CHANGED, new Bundle());
    }

    public static List<String> getCategories(Database database, String sign) {
        List<String> categories = new ArrayList<>();
        Cursor cursor = database.getReadableDatabase().rawQuery(
                "SELECT category FROM table_categories WHERE sign=? ORDER BY category", new String[]{sign});
        while (cursor.moveToNext()) {
            categories.add(cursor.getString(0));
        }
        cursor.close();
        return categories;
    }

    /** The selected account, or the first one when none is selected, or "" when there is none. */
    public static String getSelectedAccount(Database database) {
        Cursor cursor = database.getCursor("SELECT account FROM table_accounts ORDER BY selected DESC, _id LIMIT 1");
        String account = cursor.moveToFirst() ? cursor.getString(0) : "";
        cursor.close();
        return account;
    }

    /** The date and the day, month, year and week taken from it. */
    public static ContentValues dateValues(String date) {
        String[] parts = date.split("/");
        Calendar calendar = new GregorianCalendar(Integer.parseInt(parts[2]), Integer.parseInt(parts[1]) - 1, Integer.parseInt(parts[0]));
        ContentValues values = new ContentValues();
        values.put("date", date);
        values.put("day", calendar.get(Calendar.DAY_OF_MONTH));
        values.put("month", calendar.get(Calendar.MONTH) + 1);
        values.put("year", calendar.get(Calendar.YEAR));
        values.put("week", calendar.get(Calendar.WEEK_OF_YEAR));
        return values;
    }

    /** Inserts a movement at the current time. An empty account means the selected one. */
    public static long insertMovement(Context context, String account, String category, double amount, String sign, String detail, String date) {
        Database database = new Database(context);
        ContentValues values = dateValues(date);
        values.put("account", account == null || account.isEmpty() ? getSelectedAccount(database) : account);
        values.put("category", category);
        values.put("amount", amount);
        values.put("sign", sign);
        values.put("detail", detail);
        values.put("time", new SimpleDateFormat("HH:mm", Locale.US).format(new Date()));
        values.put("transfer", 0);
        return database.getWritableDatabase().insert("table_movements", null, values);
    }
}
