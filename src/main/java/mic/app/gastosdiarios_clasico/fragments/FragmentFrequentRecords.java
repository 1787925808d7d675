package mic.app.gastosdiarios_clasico.fragments;

import android.app.Dialog;
import android.content.ContentValues;
import android.content.Context;
import android.content.Intent;
import android.database.Cursor;
import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.AdapterView;
import android.widget.Button;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.ListView;
import android.widget.TextView;
import android.widget.Toast;

import androidx.fragment.app.Fragment;

import java.util.List;

import mic.app.gastosdiarios_clasico.R;
import mic.app.gastosdiarios_clasico.activities.ActivityEditCategories;
import mic.app.gastosdiarios_clasico.dialogs.DialogCalculator;
import mic.app.gastosdiarios_clasico.dialogs.DialogCalendar;
import mic.app.gastosdiarios_clasico.files.Database;
import mic.app.gastosdiarios_clasico.utils.Currency;
import mic.app.gastosdiarios_clasico.utils.CustomDialog;
import mic.app.gastosdiarios_clasico.utils.Functions;
import mic.app.gastosdiarios_clasico.utils.Theme;

import unnamed.DialogActionClickListener;
import unnamed.FragmentClickListener;
import unnamed.FrequentRecordsClickListener;
import unnamed.FrequentRecordsClickListener2;
import unnamed.ItemClickDispatcher;
import unnamed.LifecycleRunnable;
import unnamed.ViewClickListener;

/**
 * Frequent records (table_automatics): one tap adds a saved record again to table_movements,
 * dated today. A long press opens its options: add now, add on a date, edit or delete.
 */
public class FragmentFrequentRecords extends Fragment {

    private Database database;
    private Currency currency;
    private ListView listFrequent;
    private TextView textEmpty;
    private boolean descending;
    private long selectedId;
    private Dialog options;
    private Dialog confirm;
    private long editId;
    private String sign;
    private double amount;
    private EditText editTitle;
    private EditText editDetail;
    private TextView textAmount;
    private TextView textAccount;
    private ListView listCategories;

    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        return inflater.inflate(R.layout.fragment_frequent_records, container, false);
    }

    @Override
    public void onViewCreated(View view, Bundle savedInstanceState) {
        Theme theme = new Theme(requireContext(), view);
        this.database = new Database(requireContext());
        this.currency = new Currency(requireContext());
        theme.setLayoutMain(R.id.layoutFrequent);
        this.textEmpty = theme.setTextView(R.id.textEmpty);
        this.listFrequent = theme.setListView(R.id.listFrequent);
        this.listFrequent.setOnItemClickListener(new ItemClickDispatcher(this, 7));
        this.listFrequent.setOnItemLongClickListener((parent, row, position, id) -> {
            showOptions(FragmentMovements.getRecordId(parent, position));
            return true;
        });
        ImageView imageOrder = view.findViewById(R.id.imageOrder);
        imageOrder.setImageResource(theme.getOrder1());
        imageOrder.setOnClickListener(new ViewClickListener(18, this, imageOrder));
        theme.setButton(R.id.buttonAdd).setOnClickListener(new FrequentRecordsClickListener2(this, 0));
        theme.setButton(R.id.buttonCategories).setOnClickListener(new FrequentRecordsClickListener2(this, 8));
    }

    @Override
    public void onResume() {
        super.onResume();
        this.listFrequent.post(new LifecycleRunnable(this, 19));
    }

    /** Loads the list, ordered by title. */
    public static void runPostedTask(FragmentFrequentRecords fragment) {
        FragmentMovements.showRecords(fragment.listFrequent, fragment.database.getCursor(
                "SELECT _id, title, category || '  ' || ifnull(detail, '') AS line, amount, sign FROM table_automatics ORDER BY title "
                        + (fragment.descending ? "DESC" : "ASC")));
        fragment.textEmpty.setVisibility(fragment.listFrequent.getCount() == 0 ? View.VISIBLE : View.GONE);
    }

    public static void onListItemClick(FragmentFrequentRecords fragment, AdapterView<?> parent, View view, int position, long id) {
        fragment.addMovement(FragmentMovements.getRecordId(parent, position), new Functions(fragment.requireContext()).getDate());
    }

    private void addMovement(long id, String date) {
        Cursor cursor = getRecord(id);
        if (cursor.moveToFirst()) {
            insertMovement(requireContext(), cursor, date);
            FragmentAddRecord.notifyChanged(this);
        }
        cursor.close();
    }

    private Cursor getRecord(long id) {
        return this.database.getReadableDatabase().rawQuery("SELECT * FROM table_automatics WHERE _id=?", new String[]{String.valueOf(id)});
    }

    private static void insertMovement(Context context, Cursor cursor, String date) {
        Database database = new Database(context);
        FragmentAddRecord.insertMovement(context, database.getString(cursor, "account"), database.getString(cursor, "category"),
                cursor.getDouble(cursor.getColumnIndexOrThrow("amount")), database.getString(cursor, "sign"),
                database.getString(cursor, "detail"), date);
        Toast.makeText(context, context.getString(R.string.records_added, database.getString(cursor, "title")), Toast.LENGTH_SHORT).show();
    }

    private void showOptions(long id) {
        CustomDialog customDialog = new CustomDialog(requireContext());
        Cursor cursor = getRecord(id);
        cursor.moveToFirst();
        this.selectedId = id;
        this.options = customDialog.buildDialog(R.layout.dialog_frequent_options, true);
        customDialog.setTitleDialog(R.id.titleDialog);
        ((TextView) this.options.findViewById(R.id.titleDialog)).setText(this.database.getString(cursor, "title"));
        customDialog.setButtonDialog(R.id.buttonAddNow).setOnClickListener(new ViewClickListener(17, cursor, this.options));
        customDialog.setButtonDialog(R.id.buttonEdit).setOnClickListener(new FrequentRecordsClickListener2(this, 1));
        customDialog.setButtonDialog(R.id.buttonDelete).setOnClickListener(new FrequentRecordsClickListener2(this, 2));
        customDialog.setButtonDialog(R.id.buttonClose).setOnClickListener(new FrequentRecordsClickListener2(this, 3));
        customDialog.setButtonDialog(R.id.buttonDate).setOnClickListener(new FrequentRecordsClickListener2(this, 7));
        this.options.setOnDismissListener(dialog -> {
            cursor.close();
            FragmentAddRecord.notifyChanged(this);
        });
    }

    /** Add now: the record held by the cursor goes to table_movements, dated today. */
    public static void onCursorDialogClick(Cursor cursor, Dialog dialog, View v) {
        insertMovement(v.getContext(), cursor, new Functions(v.getContext()).getDate());
        dialog.dismiss();
    }

    /**
     * Opens the editor: id 0 for a new record, otherwise the saved one. Title, detail, amount,
     * account, sign and category are edited there.
     */
    private void showEditor(long id) {
        CustomDialog customDialog = new CustomDialog(requireContext());
        Dialog editor = customDialog.buildDialog(R.layout.dialog_frequent_record, true);
        Theme theme = new Theme(requireContext(), editor.getWindow().getDecorView());
        String category = "";
        this.editId = id;
        this.sign = "-";
        this.amount = 0;
        customDialog.setTitleDialog(R.id.titleDialog);
        this.editTitle = theme.setEditText(R.id.editTitle);
        this.editDetail = theme.setEditText(R.id.editDetail);
        this.textAmount = theme.setTextDialog(R.id.textAmount);
        this.textAccount = theme.setTextDialog(R.id.textAccount);
        this.textAccount.setText(FragmentAddRecord.getSelectedAccount(this.database));
        this.listCategories = theme.setListView(R.id.listCategories);
        Cursor cursor = getRecord(id);
        if (cursor.moveToFirst()) {
            this.editTitle.setText(this.database.getString(cursor, "title"));
            this.editDetail.setText(this.database.getString(cursor, "detail"));
            this.textAccount.setText(this.database.getString(cursor, "account"));
            this.sign = this.database.getString(cursor, "sign");
            this.amount = cursor.getDouble(cursor.getColumnIndexOrThrow("amount"));
            category = this.database.getString(cursor, "category");
        }
        cursor.close();
        this.textAmount.setText(this.currency.format(this.amount));
        this.textAmount.setOnClickListener(new FrequentRecordsClickListener2(this, 4));
        this.textAccount.setOnClickListener(new FrequentRecordsClickListener2(this, 5));
        Button buttonSave = customDialog.setButtonDialog(R.id.buttonSave);
        TextView textIncome = theme.setTextDialog(R.id.textIncome);
        TextView textExpense = theme.setTextDialog(R.id.textExpense);
        textIncome.setOnClickListener(new FragmentClickListener(this, "+", this.listCategories, buttonSave, textIncome, textExpense, editor));
        textExpense.setOnClickListener(new FragmentClickListener(this, "-", this.listCategories, buttonSave, textIncome, textExpense, editor));
        buttonSave.setOnClickListener(new FrequentRecordsClickListener(this, editor, 0));
        customDialog.setButtonDialog(R.id.buttonCancel).setOnClickListener(new FrequentRecordsClickListener(this, editor, 1));
        (this.sign.equals("+") ? textIncome : textExpense).performClick();
        List<String> categories = FragmentAddRecord.getCategories(this.database, this.sign);
        this.listCategories.setItemChecked(Math.max(0, categories.indexOf(category)), !categories.isEmpty());
    }

    /**
     * Income and expense tabs: the list then offers that sign's categories, the chosen tab is
     * marked, and Save waits for a category to exist.
     */
    public static void onDialogListClick(FragmentFrequentRecords fragment, String sign, ListView list, Button buttonSave,
                                         TextView textIncome, TextView textExpense, Dialog dialog, View v) {
        Theme theme = new Theme(dialog.getContext(), v);
        List<String> categories = FragmentAddRecord.getCategories(fragment.database, sign);
        fragment.sign = sign;
        list.setAdapter(FragmentMovements.getAdapter(dialog.getContext(), android.R.layout.simple_list_item_single_choice,
                categories, theme.getDialogTextColor()));
        list.setItemChecked(0, !categories.isEmpty());
        textIncome.setBackgroundResource(sign.equals("+") ? theme.getCellSundayResource() : 0);
        textExpense.setBackgroundResource(sign.equals("-") ? theme.getCellSundayResource() : 0);
        buttonSave.setEnabled(!categories.isEmpty());
    }

    /** Save: writes the editor's record (a title is required) and reloads the list. */
    public static void onFirstDialogButtonClick(FragmentFrequentRecords fragment, Dialog dialog, View v) {
        String title = fragment.editTitle.getText().toString().trim();
        if (title.isEmpty()) {
            fragment.editTitle.setError(fragment.getString(R.string.records_title));
            return;
        }
        ContentValues values = new ContentValues();
        values.put("title", title);
        values.put("account", fragment.textAccount.getText().toString());
        values.put("category", (String) fragment.listCategories.getItemAtPosition(fragment.listCategories.getCheckedItemPosition()));
        values.put("amount", fragment.amount);
        values.put("sign", fragment.sign);
        values.put("detail", fragment.editDetail.getText().toString());
        if (fragment.editId == 0) {
            fragment.database.getWritableDatabase().insert("table_automatics", null, values);
        } else {
            fragment.database.getWritableDatabase().update("table_automatics", values, "_id=?", new String[]{String.valueOf(fragment.editId)});
        }
        dialog.dismiss();
        runPostedTask(fragment);
    }

    public static void onSecondDialogButtonClick(FragmentFrequentRecords fragment, Dialog dialog, View v) {
        dialog.dismiss();
    }

    /** Accept of the delete confirmation: removes the record with that id and tells its title. */
    public static void onDialogActionClick(FragmentFrequentRecords fragment, Dialog dialog, String id, String title, View v) {
        fragment.database.getWritableDatabase().delete("table_automatics", "_id=?", new String[]{id});
        Toast.makeText(dialog.getContext(), fragment.getString(R.string.records_deleted, title), Toast.LENGTH_SHORT).show();
        dialog.dismiss();
        runPostedTask(fragment);
    }

    /** The order image switches between ascending and descending titles. */
    public static void onImageClick(FragmentFrequentRecords fragment, ImageView image, View v) {
        Theme theme = new Theme(fragment.requireContext(), image);
        fragment.descending = !fragment.descending;
        image.setImageResource(fragment.descending ? theme.getOrder2() : theme.getOrder1());
        runPostedTask(fragment);
    }

    /** Add: the editor for a new record. */
    public static void onFirstViewClick(FragmentFrequentRecords fragment, View v) {
        fragment.showEditor(0);
    }

    /** Options, Edit: the editor for the long-pressed record. */
    public static void onSecondViewClick(FragmentFrequentRecords fragment, View v) {
        fragment.options.dismiss();
        fragment.showEditor(fragment.selectedId);
    }

    /** Options, Delete: asks first. */
    public static void onThirdViewClick(FragmentFrequentRecords fragment, View v) {
        String title = ((TextView) fragment.options.findViewById(R.id.titleDialog)).getText().toString();
        fragment.options.dismiss();
        fragment.confirm = FragmentAddRecord.showConfirm(fragment.requireContext(), fragment.getString(R.string.records_confirm_delete) + "\n" + title);
        fragment.confirm.findViewById(R.id.buttonAccept).setOnClickListener(
                new DialogActionClickListener(fragment, fragment.confirm, String.valueOf(fragment.selectedId), title, 0));
        fragment.confirm.findViewById(R.id.buttonCancel).setOnClickListener(new FrequentRecordsClickListener2(fragment, 6));
    }

    /** Options, Close. */
    public static void onFourthViewClick(FragmentFrequentRecords fragment, View v) {
        fragment.options.dismiss();
    }

    /** Editor amount: the calculator. */
    public static void onFifthViewClick(FragmentFrequentRecords fragment, View v) {
        new DialogCalculator(fragment.requireContext(), result -> {
            fragment.amount = Math.abs(Double.parseDouble(result));
            fragment.textAmount.setText(fragment.currency.format(fragment.amount));
        }).show(DialogCalculator.plain(fragment.amount));
    }

    /** Editor account: the next account, round the list. */
    public static void onSixthViewClick(FragmentFrequentRecords fragment, View v) {
        List<String> accounts = fragment.database.getListAccounts();
        if (!accounts.isEmpty()) {
            fragment.textAccount.setText(accounts.get((accounts.indexOf(fragment.textAccount.getText().toString()) + 1) % accounts.size()));
        }
    }

    /** Delete confirmation, Cancel. */
    public static void onSeventhViewClick(FragmentFrequentRecords fragment, View v) {
        fragment.confirm.dismiss();
    }

    /** Options, Date: adds the record on the day picked in the calendar. */
    public static void onEighthViewClick(FragmentFrequentRecords fragment, View v) {
        long id = fragment.selectedId;
        fragment.options.dismiss();
        new DialogCalendar(fragment.requireContext(), date -> fragment.addMovement(id, date))
                .show(new Functions(fragment.requireContext()).getDate());
    }

    /** Categories: opens ActivityEditCategories. */
    public static void onNinthViewClick(FragmentFrequentRecords fragment, View v) {
        fragment.startActivity(new Intent(fragment.requireContext(), ActivityEditCategories.class));
    }
}
