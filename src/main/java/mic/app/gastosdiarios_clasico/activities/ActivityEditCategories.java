/*
 * Lists, adds and deletes rows of table_categories. Each row holds a name and a sign. The list
 * shows each row as its sign, two spaces and its name. Deleting matches that same text back
 * against the table, so the display string and the delete's WHERE expression must keep the same
 * form.
 */
package mic.app.gastosdiarios_clasico.activities;

import android.app.Dialog;
import android.content.ContentValues;
import android.os.Bundle;
import android.view.View;
import android.widget.AdapterView;
import android.widget.EditText;
import android.widget.ListView;
import android.widget.RadioButton;

import androidx.appcompat.app.AppCompatActivity;

import java.util.List;

import mic.app.gastosdiarios_clasico.R;
import mic.app.gastosdiarios_clasico.files.Database;
import mic.app.gastosdiarios_clasico.fragments.FragmentAddRecord;
import mic.app.gastosdiarios_clasico.fragments.FragmentMovements;
import mic.app.gastosdiarios_clasico.utils.Theme;

import unnamed.ItemClickDispatcher;
import unnamed.LifecycleRunnable;

public class ActivityEditCategories extends AppCompatActivity {

    /**
     * The open database helper, shared by add, the list query and the delete.
     */
    private Database database;
    private ListView listCategories;
    private EditText editCategory;
    /**
     * Only the income button is read, because expense is the other choice of the pair.
     */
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

    /**
     * Inserts the typed name with "+" when income is checked, otherwise "-". After the insert it
     * clears the field and reloads the list. Text that is blank after trimming is ignored, so no
     * empty category is stored.
     */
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
        showCategories(this);
    }

    public static void showCategories(ActivityEditCategories activity) {
        // Each row becomes text such as "-  Food". Sorting by sign first puts all "+" rows before
        // "-" rows, because '+' comes before '-' in character order. Within a sign, rows sort by
        // name.
        List<String> names = FragmentAddRecord.getList(activity.database, "SELECT sign || '  ' || category FROM table_categories ORDER BY sign, category");
        activity.listCategories.setAdapter(FragmentMovements.getAdapter(activity, android.R.layout.simple_list_item_1, names,
                new Theme(activity, activity.listCategories).getTextColor()));
    }

    public static void onListItemClick(ActivityEditCategories activity, AdapterView<?> parent, View view, int position, long id) {
        Dialog dialog = FragmentAddRecord.showConfirm(activity, activity.getString(R.string.records_confirm_delete) + "\n" + parent.getItemAtPosition(position));
        dialog.findViewById(R.id.buttonCancel).setOnClickListener(v -> dialog.dismiss());
        dialog.findViewById(R.id.buttonAccept).setOnClickListener(v -> {
            // The clicked text, for example "+  Salary", is compared with the same sign-and-name
            // expression. Every row with that sign and name is removed, duplicates included, and
            // the list is then reloaded.
            activity.database.getWritableDatabase().delete("table_categories", "sign || '  ' || category=?", new String[]{(String) parent.getItemAtPosition(position)});
            dialog.dismiss();
            showCategories(activity);
        });
    }
}
