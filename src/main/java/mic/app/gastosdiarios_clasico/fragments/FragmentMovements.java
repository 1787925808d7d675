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
import android.widget.SimpleAdapter;
import android.widget.TextView;

import androidx.fragment.app.Fragment;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;
import java.util.Map;

import mic.app.gastosdiarios_clasico.R;
import mic.app.gastosdiarios_clasico.activities.ActivityEditRecords;
import mic.app.gastosdiarios_clasico.dialogs.DialogShare;
import mic.app.gastosdiarios_clasico.files.Database;
import mic.app.gastosdiarios_clasico.utils.Currency;
import mic.app.gastosdiarios_clasico.utils.Theme;

import unnamed.ItemClickDispatcher;

/**
 * Every movement, newest first. A tap opens the record in ActivityEditRecords; the share image
 * opens DialogShare.
 */
public class FragmentMovements extends Fragment {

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

    /**
     * Reloads on every return, since ActivityEditRecords may have changed a row, and tells the host
     * so its balance follows.
     */
    @Override
    public void onResume() {
        super.onResume();
        showRecords(this.listMovements, new Database(requireContext()).getCursor(
                "SELECT _id, category AS title, date || '  ' || ifnull(detail, '') AS line, amount, sign FROM table_movements"
                        + " ORDER BY year DESC, month DESC, day DESC, time DESC, _id DESC"));
        FragmentAddRecord.notifyChanged(this);
    }

    public static void onListItemClick(FragmentMovements fragment, AdapterView<?> parent, View view, int position, long id) {
        openRecord(fragment.requireContext(), parent, position);
    }

    public static void openRecord(Context context, AdapterView<?> parent, int position) {
        context.startActivity(new Intent(context, ActivityEditRecords.class).putExtra("_id", getRecordId(parent, position)));
    }

    public static long getRecordId(AdapterView<?> parent, int position) {
        return (Long) ((Map<?, ?>) parent.getItemAtPosition(position)).get("_id");
    }

    /** A list adapter of plain texts drawn in the given colour. */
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

    /**
     * Fills the list from a cursor with the columns _id, title, line, amount and sign, then closes
     * it. Amounts are formatted by Currency, expenses in the expense colour.
     */
    public static void showRecords(ListView list, Cursor cursor) {
        Context context = list.getContext();
        Currency currency = new Currency(context);
        List<Map<String, Object>> rows = new ArrayList<>();
        while (cursor.moveToNext()) {
            Map<String, Object> row = new HashMap<>();
            String sign = cursor.getString(cursor.getColumnIndexOrThrow("sign"));
            row.put("_id", cursor.getLong(cursor.getColumnIndexOrThrow("_id")));
            row.put("title", cursor.getString(cursor.getColumnIndexOrThrow("title")));
            row.put("line", cursor.getString(cursor.getColumnIndexOrThrow("line")));
            row.put("amount", ("-".equals(sign) ? "-" : "") + currency.format(cursor.getDouble(cursor.getColumnIndexOrThrow("amount"))));
            row.put("sign", sign);
            rows.add(row);
        }
        cursor.close();
        list.setAdapter(new SimpleAdapter(context, rows, R.layout.row_record, new String[]{"title", "line", "amount"},
                new int[]{R.id.textRowTitle, R.id.textRowLine, R.id.textRowAmount}) {
            @Override
            public View getView(int position, View convertView, ViewGroup parent) {
                View view = super.getView(position, convertView, parent);
                Theme theme = new Theme(context, view);
                theme.setRowLayout(R.id.layoutRow);
                theme.setRowTextDiscrete(R.id.textRowLine);
                ((TextView) view.findViewById(R.id.textRowTitle)).setTextColor(theme.getRowTextColor());
                ((TextView) view.findViewById(R.id.textRowAmount)).setTextColor("-".equals(rows.get(position).get("sign"))
                        ? theme.getExpenseTextColor() : theme.getIncomeTextColor());
                return view;
            }
        });
    }
}
