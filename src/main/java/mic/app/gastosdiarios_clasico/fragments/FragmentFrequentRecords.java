/*
 * Keeps reusable record templates in table_automatics, lists them, and turns one into a movement.
 * A tap adds it dated today; a long press opens an options dialog to add it now, add it on a
 * picked date, edit it or delete it. The options dialog stores the template in selectedId and
 * keeps its cursor open until dismissed. The editor dialog keeps the sign, amount and target id in
 * fields shared by the sign, amount and save handlers. Every added movement goes through
 * insertMovement, which copies the template row and passes it on with a date.
 */
package mic.app.gastosdiarios_clasico.fragments;

import android.app.Dialog;
import android.content.ContentValues;
import android.content.Intent;
import android.database.Cursor;
import android.database.DatabaseUtils;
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

import androidx.fragment.app.Fragment;

import java.util.List;

import mic.app.gastosdiarios_clasico.R;
import mic.app.gastosdiarios_clasico.activities.ActivityEditCategories;
import mic.app.gastosdiarios_clasico.dialogs.DialogCalculator;
import mic.app.gastosdiarios_clasico.dialogs.DialogCalendar;
import mic.app.gastosdiarios_clasico.files.Database;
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

public class FragmentFrequentRecords extends Fragment {

    private Database database;
    private ListView listFrequent;
    /**
     * The list order; false sorts titles ascending.
     */
    private boolean descending;
    /**
     * The template the options dialog was opened for; read by the edit, delete and date handlers.
     */
    private long selectedId;
    private Dialog options;
    /**
     * The delete confirmation; its cancel button dismisses it.
     */
    private Dialog confirm;
    /**
     * The template being edited; 0 means the editor saves a new row.
     */
    private long editId;
    /**
     * Either "+" or "-"; set when the editor opens and on each sign tap.
     */
    private String sign;
    /**
     * The amount shown in the editor and saved with the template.
     */
    private double amount;

    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        return inflater.inflate(R.layout.fragment_frequent_records, container, false);
    }

    @Override
    public void onViewCreated(View view, Bundle savedInstanceState) {
        Theme theme = new Theme(requireContext(), view);
        this.database = new Database(requireContext());
        theme.setLayoutMain(R.id.layoutFrequent);
        this.listFrequent = theme.setListView(R.id.listFrequent);
        this.listFrequent.setOnItemClickListener(new ItemClickDispatcher(this, 7));
        // Returning true consumes the long press, so the item click does not also add a movement.
        this.listFrequent.setOnItemLongClickListener((parent, row, position, id) -> {
            showOptions(id);
            return true;
        });
        ImageView imageOrder = view.findViewById(R.id.imageOrder);
        imageOrder.setImageResource(theme.getOrder1());
        imageOrder.setOnClickListener(new ViewClickListener(18, this, imageOrder));
        theme.setButton(R.id.buttonAdd).setOnClickListener(new FrequentRecordsClickListener2(this, 0));
        theme.setButton(R.id.buttonCategories).setOnClickListener(new FrequentRecordsClickListener2(this, 8));
        this.listFrequent.post(new LifecycleRunnable(this, 19));
    }

    public static void showFrequentRecords(FragmentFrequentRecords fragment) {
        // Titles are sorted by the descending flag, and only the fixed words DESC or ASC are added
        // to the SQL. The line column joins category and detail with two spaces, treating a
        // missing detail as empty.
        FragmentMovements.showRecords(fragment.listFrequent, fragment.database.getCursor(
                "SELECT _id, title, category || '  ' || ifnull(detail, '') AS line, amount, sign FROM table_automatics ORDER BY title "
                        + (fragment.descending ? "DESC" : "ASC")));
    }

    public static void onListItemClick(FragmentFrequentRecords fragment, AdapterView<?> parent, View view, int position, long id) {
        // A plain tap adds the template with today's date.
        fragment.addMovement(id, new Functions(fragment.requireContext()).getDate());
    }

    private void addMovement(long id, String date) {
        // Reads the whole template row, which the movement is copied from.
        Cursor cursor = getRecord(id);
        cursor.moveToFirst();
        insertMovement(this.database, cursor, date);
        cursor.close();
        // Called after the insert, once the new movement exists.
        FragmentAddRecord.notifyChanged(this);
    }

    private Cursor getRecord(long id) {
        return this.database.getReadableDatabase().rawQuery("SELECT * FROM table_automatics WHERE _id=?", new String[]{String.valueOf(id)});
    }

    private static void insertMovement(Database database, Cursor cursor, String date) {
        ContentValues values = new ContentValues();
        // Every column of the template row is copied into values.
        DatabaseUtils.cursorRowToContentValues(cursor, values);
        // _id and title belong to the template; the remaining columns are passed on as the
        // movement's values, with the date given separately.
        values.remove("_id");
        values.remove("title");
        FragmentAddRecord.insertMovement(database, values, date);
    }

    private void showOptions(long id) {
        CustomDialog customDialog = new CustomDialog(requireContext());
        Cursor cursor = getRecord(id);
        // The cursor is left open because the add-now listener reads it later; the dismiss
        // listener below closes it.
        cursor.moveToFirst();
        this.selectedId = id;
        this.options = customDialog.buildDialog(R.layout.dialog_frequent_options, true);
        customDialog.setTitleDialog(R.id.titleDialog);
        ((TextView) this.options.findViewById(R.id.titleDialog)).setText(this.database.getString(cursor, "title"));
        // This listener gets the cursor and the dialog instead of the fragment, so onAddNowClick
        // works from the view's context.
        customDialog.setButtonDialog(R.id.buttonAddNow).setOnClickListener(new ViewClickListener(17, cursor, this.options));
        customDialog.setButtonDialog(R.id.buttonEdit).setOnClickListener(new FrequentRecordsClickListener2(this, 1));
        customDialog.setButtonDialog(R.id.buttonDelete).setOnClickListener(new FrequentRecordsClickListener2(this, 2));
        customDialog.setButtonDialog(R.id.buttonClose).setOnClickListener(new FrequentRecordsClickListener2(this, 3));
        customDialog.setButtonDialog(R.id.buttonDate).setOnClickListener(new FrequentRecordsClickListener2(this, 7));
        // Runs however the dialog closes, including from the add-now, edit, delete, close and date
        // buttons.
        this.options.setOnDismissListener(dialog -> {
            cursor.close();
            FragmentAddRecord.notifyChanged(this);
        });
    }

    public static void onAddNowClick(Cursor cursor, Dialog dialog, View v) {
        // Inserts before dismissing, because dismissal closes the cursor read here.
        insertMovement(new Database(v.getContext()), cursor, new Functions(v.getContext()).getDate());
        dialog.dismiss();
    }

    private void showEditor(long id) {
        CustomDialog customDialog = new CustomDialog(requireContext());
        Dialog editor = customDialog.buildDialog(R.layout.dialog_frequent_record, true);
        Theme theme = new Theme(requireContext(), editor.getWindow().getDecorView());
        EditText editTitle = theme.setEditText(R.id.editTitle);
        EditText editDetail = theme.setEditText(R.id.editDetail);
        TextView textAmount = theme.setTextDialog(R.id.textAmount);
        TextView textAccount = theme.setTextDialog(R.id.textAccount);
        ListView listCategories = theme.setListView(R.id.listCategories);
        String category = "";
        this.editId = id;
        // Defaults for a new template: an expense with amount 0 in the selected account.
        this.sign = "-";
        this.amount = 0;
        textAccount.setText(FragmentAddRecord.getSelectedAccount(this.database));
        Cursor cursor = getRecord(id);
        // The defaults are replaced only when the row exists.
        if (cursor.moveToFirst()) {
            editTitle.setText(this.database.getString(cursor, "title"));
            editDetail.setText(this.database.getString(cursor, "detail"));
            textAccount.setText(this.database.getString(cursor, "account"));
            this.sign = this.database.getString(cursor, "sign");
            this.amount = cursor.getDouble(cursor.getColumnIndexOrThrow("amount"));
            category = this.database.getString(cursor, "category");
        }
        cursor.close();
        FragmentAddRecord.showAmount(textAmount, String.valueOf(this.amount));
        textAmount.setOnClickListener(new FrequentRecordsClickListener2(this, 4));
        textAccount.setOnClickListener(new FrequentRecordsClickListener2(this, 5));
        Button buttonSave = customDialog.setButtonDialog(R.id.buttonSave);
        TextView textIncome = theme.setTextDialog(R.id.textIncome);
        TextView textExpense = theme.setTextDialog(R.id.textExpense);
        textIncome.setOnClickListener(new FragmentClickListener(this, "+", listCategories, buttonSave, textIncome, textExpense, editor));
        textExpense.setOnClickListener(new FragmentClickListener(this, "-", listCategories, buttonSave, textIncome, textExpense, editor));
        buttonSave.setOnClickListener(new FrequentRecordsClickListener(this, editor, 0));
        customDialog.setButtonDialog(R.id.buttonCancel).setOnClickListener(new FrequentRecordsClickListener(this, editor, 1));
        (this.sign.equals("+") ? textIncome : textExpense).performClick();
        // The categories come from the same call with the same sign as the adapter, so the index
        // matches its rows. A missing category gives -1, and the call then passes false.
        int position = FragmentAddRecord.getCategories(this.database, this.sign).indexOf(category);
        listCategories.setItemChecked(position, position >= 0);
    }

    public static void onSignClick(FragmentFrequentRecords fragment, String sign, ListView list, Button buttonSave,
                                         TextView textIncome, TextView textExpense, Dialog dialog, View v) {
        List<String> categories = FragmentAddRecord.getCategories(fragment.database, sign);
        // Stored so that save writes the sign chosen last.
        fragment.sign = sign;
        list.setAdapter(FragmentMovements.getAdapter(dialog.getContext(), android.R.layout.simple_list_item_single_choice,
                categories, new Theme(dialog.getContext(), v).getDialogTextColor()));
        // The first category is checked by default. With no categories, nothing is checked and
        // save is disabled, because save reads the checked item.
        list.setItemChecked(0, !categories.isEmpty());
        buttonSave.setEnabled(!categories.isEmpty());
    }

    public static void onSaveClick(FragmentFrequentRecords fragment, Dialog dialog, View v) {
        EditText editTitle = dialog.findViewById(R.id.editTitle);
        ListView list = dialog.findViewById(R.id.listCategories);
        // A title that is blank or only spaces is refused, with an error shown on the field.
        if (editTitle.getText().toString().trim().isEmpty()) {
            editTitle.setError(fragment.getString(R.string.records_title));
            return;
        }
        ContentValues values = new ContentValues();
        values.put("title", editTitle.getText().toString().trim());
        values.put("account", ((TextView) dialog.findViewById(R.id.textAccount)).getText().toString());
        // The checked category, which always exists while save is enabled.
        values.put("category", (String) list.getItemAtPosition(list.getCheckedItemPosition()));
        values.put("amount", fragment.amount);
        values.put("sign", fragment.sign);
        values.put("detail", ((TextView) dialog.findViewById(R.id.editDetail)).getText().toString());
        // An editId of 0 inserts a new template; any other id updates that row.
        if (fragment.editId == 0) {
            fragment.database.getWritableDatabase().insert("table_automatics", null, values);
        } else {
            fragment.database.getWritableDatabase().update("table_automatics", values, "_id=?", new String[]{String.valueOf(fragment.editId)});
        }
        dialog.dismiss();
        showFrequentRecords(fragment);
    }

    public static void onCancelClick(FragmentFrequentRecords fragment, Dialog dialog, View v) {
        dialog.dismiss();
    }

    public static void onConfirmDeleteClick(FragmentFrequentRecords fragment, Dialog dialog, String id, String title, View v) {
        // The id was captured as a string when the confirmation was built.
        fragment.database.getWritableDatabase().delete("table_automatics", "_id=?", new String[]{id});
        dialog.dismiss();
        showFrequentRecords(fragment);
    }

    public static void onOrderClick(FragmentFrequentRecords fragment, ImageView image, View v) {
        Theme theme = new Theme(fragment.requireContext(), image);
        // Flips the order, then redraws; the icon shows the current direction.
        fragment.descending = !fragment.descending;
        image.setImageResource(fragment.descending ? theme.getOrder2() : theme.getOrder1());
        showFrequentRecords(fragment);
    }

    public static void onAddClick(FragmentFrequentRecords fragment, View v) {
        // An id of 0 opens an empty editor that saves a new template.
        fragment.showEditor(0);
    }

    public static void onEditClick(FragmentFrequentRecords fragment, View v) {
        // Dismissing first closes the options cursor; selectedId still holds the id.
        fragment.options.dismiss();
        fragment.showEditor(fragment.selectedId);
    }

    public static void onDeleteClick(FragmentFrequentRecords fragment, View v) {
        // The title is read from the options dialog before it closes and is used in the
        // confirmation message.
        String title = ((TextView) fragment.options.findViewById(R.id.titleDialog)).getText().toString();
        fragment.options.dismiss();
        fragment.confirm = FragmentAddRecord.showConfirm(fragment.requireContext(), fragment.getString(R.string.records_confirm_delete) + "\n" + title);
        fragment.confirm.findViewById(R.id.buttonAccept).setOnClickListener(
                new DialogActionClickListener(fragment, fragment.confirm, String.valueOf(fragment.selectedId), title, 0));
        fragment.confirm.findViewById(R.id.buttonCancel).setOnClickListener(new FrequentRecordsClickListener2(fragment, 6));
    }

    public static void onCloseClick(FragmentFrequentRecords fragment, View v) {
        fragment.options.dismiss();
    }

    public static void onAmountClick(FragmentFrequentRecords fragment, View v) {
        // The calculator starts from the current amount. Its result is shown on the tapped label,
        // and the value showAmount returns becomes fragment.amount.
        new DialogCalculator(fragment.requireContext(), result -> fragment.amount = FragmentAddRecord.showAmount((TextView) v, result))
                .show(fragment.amount);
    }

    public static void onAccountClick(FragmentFrequentRecords fragment, View v) {
        List<String> accounts = fragment.database.getListAccounts();
        ((TextView) v).setText(accounts.get((accounts.indexOf(((TextView) v).getText().toString()) + 1) % accounts.size()));
    }

    public static void onCancelDeleteClick(FragmentFrequentRecords fragment, View v) {
        fragment.confirm.dismiss();
    }

    public static void onDateClick(FragmentFrequentRecords fragment, View v) {
        // Captured before the calendar opens so the picked date goes to this template even if
        // selectedId changes meanwhile.
        long id = fragment.selectedId;
        fragment.options.dismiss();
        // The calendar starts on today, and its callback adds the template with the picked date.
        new DialogCalendar(fragment.requireContext(), date -> fragment.addMovement(id, date))
                .show(new Functions(fragment.requireContext()).getDate());
    }

    public static void onCategoriesClick(FragmentFrequentRecords fragment, View v) {
        fragment.startActivity(new Intent(fragment.requireContext(), ActivityEditCategories.class));
    }
}
