/*
 * Seeds the currencies table when it is empty, then adds six currencies one by one, each only when
 * no row with its ISO code exists yet. Running the constructor again therefore leaves existing
 * rows as they are and adds no duplicates.
 */
package mic.app.gastosdiarios_clasico.utils;

import android.annotation.SuppressLint;
import android.content.Context;
import android.database.Cursor;

import mic.app.gastosdiarios_clasico.files.Database;

public class AddNewCurrencies {
    private final Database database;

    public AddNewCurrencies(Context context) {
        this.database = new Database(context);
        if (this.database.isTableEmpty("table_currencies")) {
            this.database.createCurrencies();
        }
        // These checks run after the seeding step, so any of these codes the seed wrote is found
        // and skipped rather than written twice.
        if (notExistCurrency("BHD")) {
            this.database.writeCurrency(0, "BHD", "\t.د.ب", "flag_bhd");
        }
        if (notExistCurrency("EGP")) {
            this.database.writeCurrency(0, "EGP", "ج.م", "flag_egp");
        }
        if (notExistCurrency("KWD")) {
            this.database.writeCurrency(0, "KWD", "\tد.ك", "flag_kwd");
        }
        if(notExistCurrency("KZT")) {
            this.database.writeCurrency(0, "KZT", "T","flag_kzt");
        }
        if(notExistCurrency("RWF")) {
            this.database.writeCurrency(0, "RWF", "R₣","flag_rwf");
        }
        if(notExistCurrency("TND")) {
            this.database.writeCurrency(0, "TND", "د.ت","flag_tnd");
        }
    }

    /**
     * The query selects rows whose iso_code equals the given code; moveToFirst is false on an
     * empty cursor, so true means no such row. The cursor is closed before returning.
     */
    private boolean notExistCurrency(String isoCode) {
        boolean notExist;
        @SuppressLint("Recycle") Cursor cursorCurrency = this.database.getCursorWhere("table_currencies", "iso_code", "iso_code='" + isoCode + "'", "");
        notExist = !cursorCurrency.moveToFirst();
        cursorCurrency.close();
        return notExist;
    }
}
