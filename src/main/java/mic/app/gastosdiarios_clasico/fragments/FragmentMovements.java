/*
 * Lists every movement newest first: the top line shows the category and the signed amount,
 * coloured by income or expense, and the line under it shows the date and detail. onViewCreated
 * styles the screen and wires the share image and the list. onResume requeries and rebinds the
 * list each time, so rows changed in ActivityEditRecords show on return. A tap opens that movement
 * by its _id. The static showRecords and getAdapter let other screens reuse the same row styling.
 */
package mic.app.gastosdiarios_clasico.fragments;

import android.content.Context;
import android.content.Intent;
import android.database.Cursor;
import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.AdapterView;
import android.widget.ArrayAdapter;
import android.widget.ImageView;
import android.widget.ListView;
import android.widget.SimpleCursorAdapter;
import android.widget.TextView;

import androidx.fragment.app.Fragment;

import java.util.List;

import mic.app.gastosdiarios_clasico.R;
import mic.app.gastosdiarios_clasico.activities.ActivityEditRecords;
import mic.app.gastosdiarios_clasico.dialogs.DialogShare;
import mic.app.gastosdiarios_clasico.files.Database;
import mic.app.gastosdiarios_clasico.utils.Currency;
import mic.app.gastosdiarios_clasico.utils.Theme;

import unnamed.ItemClickDispatcher;

public class FragmentMovements extends Fragment {

    /**
     * Set in onViewCreated and filled in onResume, which the lifecycle calls after it.
     */
    private ListView listMovements;

    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        return inflater.inflate(R.layout.fragment_movements, container, false);
    }

    @Override
    public void onViewCreated(View view, Bundle savedInstanceState) {
        Theme theme = new Theme(requireContext(), view);
        theme.setLayoutMain(R.id.layoutMovements);
        ImageView imageShare = view.findViewById(R.id.imageShare);
        imageShare.setImageResource(theme.getShare());
        imageShare.setOnClickListener(v -> new DialogShare(requireContext()).show());
        this.listMovements = theme.setListView(R.id.listMovements);
        this.listMovements.setOnItemClickListener(new ItemClickDispatcher(this, 8));
    }

    /** ActivityEditRecords may have changed a row meanwhile. */
    @Override
    public void onResume() {
        super.onResume();
        // The aliases title and line are the columns showRecords binds, and amount and sign sit at
        // indexes 3 and 4, where it reads them. Movements on the same day fall back to descending
        // _id.
        showRecords(this.listMovements, new Database(requireContext()).getCursor(
                "SELECT _id, category AS title, date || '  ' || ifnull(detail, '') AS line, amount, sign FROM table_movements"
                        + " ORDER BY year DESC, month DESC, day DESC, _id DESC"));
        FragmentAddRecord.notifyChanged(this);
    }

    public static void onListItemClick(FragmentMovements fragment, AdapterView<?> parent, View view, int position, long id) {
        // SimpleCursorAdapter reports each row's _id column as the item id, so id here is the
        // movement's _id.
        openRecord(fragment.requireContext(), id);
    }

    public static void openRecord(Context context, long id) {
        context.startActivity(new Intent(context, ActivityEditRecords.class).putExtra("_id", id));
    }

    /**
     * Every row gets the given text color. The layout must be a plain TextView, because
     * ArrayAdapter and the cast both treat the row as one.
     */
    public static ArrayAdapter<String> getAdapter(Context context, int layout, List<String> texts, int color) {
        return new ArrayAdapter<String>(context, layout, texts) {
            @Override
            public View getView(int position, View convertView, ViewGroup parent) {
                TextView view = (TextView) super.getView(position, convertView, parent);
                view.setTextColor(color);
                return view;
            }
        };
    }

    /** Lists a cursor of the columns _id, title, line, amount and sign, in that order. */
    public static void showRecords(ListView list, Cursor cursor) {
        Currency currency = new Currency(list.getContext());
        Theme theme = new Theme(list.getContext(), list);
        list.setAdapter(new SimpleCursorAdapter(list.getContext(), android.R.layout.simple_list_item_2, cursor, new String[]{"title", "line"},
                new int[]{android.R.id.text1, android.R.id.text2}, 0) {
            @Override
            public void bindView(View view, Context context, Cursor cursor) {
                super.bindView(view, context, cursor);
                // A sign of "-" in column 4 marks an expense; any other value, null included, is
                // treated as income.
                boolean expense = "-".equals(cursor.getString(4));
                TextView text = view.findViewById(android.R.id.text1);
                view.setBackgroundResource(theme.getRowBackgroundResource());
                ((TextView) view.findViewById(android.R.id.text2)).setTextColor(theme.getRowTextDiscreteColor());
                // Appends to the category that super.bindView has just set. For example, an amount
                // of 12.5 with sign "-" shows the category followed by the formatted -12.5.
                text.append("  " + currency.format(expense ? -cursor.getDouble(3) : cursor.getDouble(3)));
                text.setTextColor(expense ? theme.getExpenseTextColor() : theme.getIncomeTextColor());
            }
        });
    }
}
