package mic.app.gastosdiarios_clasico.activities;

import android.app.Dialog;
import android.content.ContentValues;
import android.database.Cursor;
import android.os.Bundle;
import android.view.View;
import android.widget.AdapterView;
import android.widget.EditText;
import android.widget.ListView;
import android.widget.RadioButton;

import androidx.appcompat.app.AppCompatActivity;

import java.util.ArrayList;
import java.util.List;

import mic.app.gastosdiarios_clasico.R;
import mic.app.gastosdiarios_clasico.files.Database;
import mic.app.gastosdiarios_clasico.fragments.FragmentAddRecord;
import mic.app.gastosdiarios_clasico.fragments.FragmentMovements;
import mic.app.gastosdiarios_clasico.utils.Theme;

import unnamed.ItemClickDispatcher;
import unnamed.LifecycleRunnable;

/**
 * The categories of income and expense (table_categories): a new one is added with its sign, and
 * a tapped one is deleted after confirmation.
 */
public class ActivityEditCategories extends AppCompatActivity {

    private final List<Long> ids = new ArrayList<>();
    private Database database;
    private ListView listCategories;
    private EditText editCategory;
    private RadioButton radioIncome;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_edit_categories);
        Theme theme = new Theme(this, getWindow().getDecorView());
        this.database = new Database(this);
        theme.setLayoutMain(R.id.layoutEditCategories);
        theme.setTextView(R.id.radioExpense);
        this.radioIncome = (RadioButton) theme.setTextView(R.id.radioIncome);
        this.editCategory = theme.setEditText(R.id.editCategory);
        this.listCategories = theme.setListView(R.id.listCategories);
        this.listCategories.setOnItemClickListener(new ItemClickDispatcher(this, 0));
        theme.setButton(R.id.buttonAdd).setOnClickListener(v -> add());
        this.listCategories.post(new LifecycleRunnable(this, 2));
    }

    private void add() {
        String category = this.editCategory.getText().toString().trim();
        if (category.isEmpty()) {
            return;
        }
        ContentValues values = new ContentValues();
        values.put("category", category);
        values.put("sign", this.radioIncome.isChecked() ? "+" : "-");
        this.database.getWritableDatabase().insert("table_categories", null, values);
        this.editCategory.setText("");
        runPostedTask(this);
    }

    /** Loads the list: income categories first, each marked with its sign. */
    public static void runPostedTask(ActivityEditCategories activity) {
        List<String> names = new ArrayList<>();
        activity.ids.clear();
        Cursor cursor = activity.database.getCursor("SELECT _id, sign, category FROM table_categories ORDER BY sign, category");
        while (cursor.moveToNext()) {
            activity.ids.add(cursor.getLong(0));
            names.add(cursor.getString(1) + "  " + cursor.getString(2));
        }
        cursor.close();
        activity.listCategories.setAdapter(FragmentMovements.getAdapter(activity, android.R.layout.simple_list_item_1, names,
                new Theme(activity, activity.listCategories).getTextColor()));
    }

    public static void onListItemClick(ActivityEditCategories activity, AdapterView<?> parent, View view, int position, long id) {
        Dialog dialog = FragmentAddRecord.showConfirm(activity, activity.getString(R.string.records_confirm_delete) + "\n" + parent.getItemAtPosition(position));
        dialog.findViewById(R.id.buttonCancel).setOnClickListener(v -> dialog.dismiss());
        dialog.findViewById(R.id.buttonAccept).setOnClickListener(v -> {
            activity.database.getWritableDatabase().delete("table_categories", "_id=?", new String[]{String.valueOf(activity.ids.get(position))});
            dialog.dismiss();
            runPostedTask(activity);
        });
    }
}
