/*
 * Edits one row of table_movements, picked by the _id extra. The row's category and date are shown
 * for reference only. The amount is changed through a calculator dialog and the detail through a
 * text field. Save and delete both go through one confirm dialog. The deleting field tells the
 * shared accept handler which action to run, and either action finishes the screen.
 */
package mic.app.gastosdiarios_clasico.activities;

import android.app.Dialog;
import android.content.ContentValues;
import android.database.Cursor;
import android.os.Bundle;
import android.view.View;
import android.widget.EditText;
import android.widget.TextView;

import androidx.appcompat.app.AppCompatActivity;

import mic.app.gastosdiarios_clasico.R;
import mic.app.gastosdiarios_clasico.dialogs.DialogCalculator;
import mic.app.gastosdiarios_clasico.files.CapturePhotos;
import mic.app.gastosdiarios_clasico.files.Database;
import mic.app.gastosdiarios_clasico.fragments.FragmentAddRecord;
import mic.app.gastosdiarios_clasico.utils.Theme;

import unnamed.ViewClickListener;

/** Edits or deletes the movement whose _id comes in the intent. */
public class ActivityEditRecords extends AppCompatActivity {

    private Database database;
    private EditText editDetail;
    private TextView textAmount;
    /**
     * Without the extra this is 0, and then the query finds no row, leaving the fields blank.
     */
    private long id;
    /**
     * Holds the numeric amount parsed by showAmount. It is set when the row loads and again on
     * each calculator result, and it is what gets saved.
     */
    private double amount;
    /**
     * Set by confirm and read in onConfirmClick. It must be stored before the dialog appears,
     * since both buttons share one handler.
     */
    private boolean deleting;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_edit_records);
        Theme theme = new Theme(this, getWindow().getDecorView());
        this.database = new Database(this);
        this.id = getIntent().getLongExtra("_id", 0);
        theme.setLayoutMain(R.id.layoutEditRecords);
        TextView textCategory = theme.setTextView(R.id.textCategory);
        this.textAmount = theme.setTextView(R.id.textAmount);
        this.editDetail = theme.setEditText(R.id.editDetail);
        Cursor cursor = this.database.getReadableDatabase().rawQuery(
                "SELECT category || '  ' || date, amount, detail FROM table_movements WHERE _id=?", new String[]{String.valueOf(this.id)});
        if (cursor.moveToFirst()) {
            textCategory.setText(cursor.getString(0));
            this.amount = FragmentAddRecord.showAmount(this.textAmount, String.valueOf(cursor.getDouble(1)));
            this.editDetail.setText(cursor.getString(2));
        }
        cursor.close();
        // The calculator starts from the current amount. Its result both updates the label and
        // replaces the stored amount.
        this.textAmount.setOnClickListener(v -> new DialogCalculator(this, result -> this.amount = FragmentAddRecord.showAmount(this.textAmount, result)).show(this.amount));
        theme.setButton(R.id.buttonSave).setOnClickListener(v -> confirm(false));
        theme.setButton(R.id.buttonDelete).setOnClickListener(v -> confirm(true));
        theme.setButton(R.id.buttonPhoto).setOnClickListener(v -> new CapturePhotos(this, this.id).show());
    }

    private void confirm(boolean deleting) {
        this.deleting = deleting;
        Dialog dialog = FragmentAddRecord.showConfirm(this, getString(deleting ? R.string.records_confirm_delete : R.string.records_confirm_save));
        // Accept and cancel use the same listener. onConfirmClick tells them apart by the clicked
        // view's id.
        dialog.findViewById(R.id.buttonAccept).setOnClickListener(new ViewClickListener(1, this, dialog));
        dialog.findViewById(R.id.buttonCancel).setOnClickListener(new ViewClickListener(1, this, dialog));
    }

    /**
     * The dialog closes on either button. Only accept writes. Delete removes the row. Save updates
     * just amount and detail for this _id. The screen then finishes, so the caller sees the change
     * when it resumes.
     */
    public static void onConfirmClick(ActivityEditRecords activity, Dialog dialog, View v) {
        dialog.dismiss();
        if (v.getId() != R.id.buttonAccept) {
            return;
        }
        String[] args = {String.valueOf(activity.id)};
        if (activity.deleting) {
            activity.database.getWritableDatabase().delete("table_movements", "_id=?", args);
        } else {
            ContentValues values = new ContentValues();
            values.put("amount", activity.amount);
            values.put("detail", activity.editDetail.getText().toString());
            activity.database.getWritableDatabase().update("table_movements", values, "_id=?", args);
        }
        activity.finish();
    }
}
