package mic.app.gastosdiarios_clasico.utils;

import android.content.Context;
import android.content.SharedPreferences;
import android.widget.EditText;

import java.text.DateFormatSymbols;
import java.text.SimpleDateFormat;
import java.util.Date;
import java.util.Locale;

public class Functions {
    private final Context context;

    public Functions(Context context) {
        this.context = context;
    }

    public String doubleDigit(int number) {
        return number < 10 ? "0" + number : String.valueOf(number);
    }

    public String getDate() {
        return new SimpleDateFormat("dd/MM/yyyy", Locale.US).format(new Date());
    }

    public int getMonthInteger(String date) {
        return Integer.parseInt(date.split("/")[1]);
    }

    public String getMonthName(String date) {
        String name = new DateFormatSymbols().getMonths()[getMonthInteger(date) - 1];
        return name.substring(0, 1).toUpperCase() + name.substring(1);
    }

    /**
     * The number typed in edit, or empty when nothing is typed. Text that doesn't parse (a lone
     * "-") is refused on the field, named by its hint, and gives null.
     */
    public Double parseField(EditText edit, double empty) {
        String text = edit.getText().toString();
        try {
            return text.isEmpty() ? empty : Double.parseDouble(text);
        } catch (NumberFormatException e) {
            edit.setError(edit.getHint());
            return null;
        }
    }

    public SharedPreferences getSharedPreferences() {
        return this.context.getSharedPreferences("store_values", Context.MODE_PRIVATE);
    }

    /**
     * The clause that leaves transfers out, or "" when the preference under key keeps them.
     */
    public String getSqlTransfer(String key) {
        return getSharedPreferences().getBoolean(key, false) ? "" : "AND transfer=0";
    }

    public int getYearInteger(String date) {
        return Integer.parseInt(date.split("/")[2]);
    }
}
