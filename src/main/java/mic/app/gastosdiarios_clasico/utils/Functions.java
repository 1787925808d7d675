package mic.app.gastosdiarios_clasico.utils;

import android.content.Context;
import android.content.SharedPreferences;

import java.text.DateFormatSymbols;
import java.text.SimpleDateFormat;
import java.util.Date;
import java.util.Locale;

/**
 * Shared helpers: the "store_values" preferences and the app's dd/MM/yyyy dates.
 */
public class Functions {
    private final Context context;

    public Functions(Context context) {
        this.context = context;
    }

    /**
     * Pads 0 to 9 with a leading zero, so 7 gives "07".
     */
    public String doubleDigit(int number) {
        return number < 10 ? "0" + number : String.valueOf(number);
    }

    /**
     * Today as dd/MM/yyyy.
     */
    public String getDate() {
        return new SimpleDateFormat("dd/MM/yyyy", Locale.US).format(new Date());
    }

    public int getMonthInteger(String date) {
        return Integer.parseInt(date.split("/")[1]);
    }

    /**
     * The month of a dd/MM/yyyy date by name in the device's language, e.g. "March".
     */
    public String getMonthName(String date) {
        String name = new DateFormatSymbols().getMonths()[getMonthInteger(date) - 1];
        return name.substring(0, 1).toUpperCase() + name.substring(1);
    }

    public SharedPreferences getSharedPreferences() {
        return this.context.getSharedPreferences("store_values", Context.MODE_PRIVATE);
    }

    /**
     * The clause that leaves transfers out of a sum, or "" when the boolean preference under key
     * keeps them in.
     */
    public String getSqlTransfer(String key) {
        return getSharedPreferences().getBoolean(key, false) ? "" : "AND transfer=0";
    }

    public int getYearInteger(String date) {
        return Integer.parseInt(date.split("/")[2]);
    }
}
