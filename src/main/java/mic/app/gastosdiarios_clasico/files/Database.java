/*
 * Opens the app's SQLite file at version 1, creates six tables the first time, and offers helpers
 * that screens use to read and write them. Converted sums divide each account's rate by the rate
 * of a header account: the selected account with the lowest _id, or else the account with the
 * lowest _id. The single-value lookups go through getFirst, which returns "" when there is no row
 * or the value is NULL. The numeric callers parse the result of a TOTAL, which SQLite never
 * returns as NULL.
 */
package mic.app.gastosdiarios_clasico.files;

import android.content.ContentValues;
import android.content.Context;
import android.database.Cursor;
import android.database.DatabaseUtils;
import android.database.sqlite.SQLiteDatabase;
import android.database.sqlite.SQLiteOpenHelper;

import java.util.ArrayList;
import java.util.List;

/**
 * The app's SQLite database. Sums count only the selected accounts (selected=1), each converted
 * with its account's rate to the main currency, then into the currency that getISOCode names.
 */
public class Database extends SQLiteOpenHelper {
    private static final String NAME = "gastos_diarios.db";
    /**
     * Placed before every column list, so each table starts with an autoincrement _id; the
     * trailing ", " lets the remaining columns follow directly.
     */
    private static final String ID = "_id INTEGER PRIMARY KEY AUTOINCREMENT, ";
    /**
     * Ordering by selected DESC puts a selected account first, ties fall back to the lowest _id,
     * and LIMIT 1 keeps a single row.
     */
    private static final String HEADER_ACCOUNT = " FROM table_accounts ORDER BY selected DESC, _id LIMIT 1";
    /**
     * A scalar subquery giving the header account's rate. For example, an amount of 100 on an
     * account with rate 20, under a header rate of 2, adds 100*20/2 = 1000 to a sum.
     */
    private static final String HEADER_RATE = "(SELECT rate" + HEADER_ACCOUNT + ")";
    /**
     * Each entry is the text that follows CREATE TABLE: a table name and its column list.
     */
    private static final String[] TABLES = {
            "table_accounts(" + ID + "account TEXT, description TEXT, initial_balance REAL DEFAULT 0, iso_code TEXT, symbol TEXT, rate REAL DEFAULT 1, selected INTEGER DEFAULT 0, positive_max REAL DEFAULT 0, negative_max REAL DEFAULT 0)",
            "table_categories(" + ID + "category TEXT, sign TEXT)",
            "table_movements(" + ID + "account TEXT, category TEXT, amount REAL, sign TEXT, detail TEXT, date TEXT, time TEXT, day INTEGER, month INTEGER, year INTEGER, week INTEGER, transfer INTEGER DEFAULT 0, photo TEXT)",
            "table_automatics(" + ID + "title TEXT, account TEXT, category TEXT, amount REAL, sign TEXT, detail TEXT)",
            "table_budgets(" + ID + "category TEXT, account TEXT, amount REAL)",
            "table_currencies(" + ID + "iso_code TEXT, symbol TEXT, flag TEXT)"};
    /**
     * Flat pairs of ISO code then symbol, read two at a time by createCurrencies, so the length
     * must stay even.
     */
    private static final String[] CURRENCIES = {"USD", "$", "EUR", "€", "GBP", "£", "JPY", "¥", "CNY", "¥",
            "INR", "₹", "MXN", "$", "BRL", "R$", "ARS", "$", "COP", "$", "CLP", "$", "PEN", "S/", "CAD", "$",
            "AUD", "$", "CHF", "CHF", "RUB", "₽", "KRW", "₩", "TRY", "₺", "ZAR", "R", "SEK", "kr"};

    public Database(Context context) {
        // SQLiteOpenHelper compares this version with the file's to decide whether to call
        // onCreate or onUpgrade.
        super(context, NAME, null, 1);
    }

    @Override
    public void onCreate(SQLiteDatabase db) {
        for (String table : TABLES) {
            db.execSQL("CREATE TABLE " + table);
        }
    }

    @Override
    public void onUpgrade(SQLiteDatabase db, int oldVersion, int newVersion) {
    }

    public void createCurrencies() {
        // i is the code and i+1 its symbol; the flag name is "flag_" plus the lowercase code, e.g.
        // "flag_usd".
        for (int i = 0; i < CURRENCIES.length; i += 2) {
            // Id 0 makes writeCurrency insert, so each call of createCurrencies adds a full new
            // set of rows.
            writeCurrency(0, CURRENCIES[i], CURRENCIES[i + 1], "flag_" + CURRENCIES[i].toLowerCase());
        }
    }

    /**
     * Id 0 inserts a new row; any other id rewrites that row.
     */
    public void writeCurrency(int id, String isoCode, String symbol, String flag) {
        ContentValues values = new ContentValues();
        values.put("iso_code", isoCode);
        values.put("symbol", symbol);
        values.put("flag", flag);
        if (id == 0) {
            getWritableDatabase().insert("table_currencies", null, values);
        } else {
            getWritableDatabase().update("table_currencies", values, "_id=?", new String[]{String.valueOf(id)});
        }
    }

    public long getCount(String table, String column) {
        // column only names the result alias and filters nothing, so this counts every row of the
        // table.
        return DatabaseUtils.longForQuery(getReadableDatabase(), "SELECT COUNT(*) AS " + column + " FROM " + table, null);
    }

    public Cursor getCursor(String sql) {
        return getReadableDatabase().rawQuery(sql, null);
    }

    public Cursor getCursorWhere(String table, String columns, String where, String order) {
        // columns is passed as one array entry, and where has no bound arguments, so any values
        // must already be in its text.
        return getReadableDatabase().query(table, new String[]{columns}, where, null, null, null, order);
    }

    /**
     * The ISO code of the selected account, else of the first account, else "".
     */
    public String getISOCode() {
        return getFirst("SELECT iso_code" + HEADER_ACCOUNT);
    }

    public String getISOCodeFromAccount(String account) {
        return getFirst("SELECT iso_code FROM table_accounts WHERE account=?", account);
    }

    public double getInitialBalance() {
        // When no account is selected, TOTAL yields 0.0 rather than NULL, so parseDouble receives
        // "0.0".
        return Double.parseDouble(getFirst("SELECT TOTAL(initial_balance * rate / " + HEADER_RATE + ") FROM table_accounts WHERE selected=1"));
    }

    public List<String> getListAccounts() {
        List<String> accounts = new ArrayList<>();
        Cursor cursor = getCursor("SELECT account FROM table_accounts ORDER BY _id");
        while (cursor.moveToNext()) {
            accounts.add(cursor.getString(0));
        }
        cursor.close();
        return accounts;
    }

    public String getString(Cursor cursor, String column) {
        // Looks up the column by name and throws if the cursor lacks it; a NULL value comes back
        // as "".
        String value = cursor.getString(cursor.getColumnIndexOrThrow(column));
        return value == null ? "" : value;
    }

    /**
     * Sums the amounts with this sign that match the caller's where-clause.
     */
    public double getSumMultiCurrency(String sign, String where, String tag) {
        // Movements match accounts by name, so a movement whose account name has no account row is
        // left out. where is inserted in parentheses as raw SQL over the aliases m and a, and only
        // sign is bound.
        String sql = "SELECT TOTAL(m.amount * a.rate / " + HEADER_RATE + ") FROM table_movements m JOIN table_accounts a ON a.account = m.account"
                + " WHERE a.selected=1 AND m.sign=? AND (" + where + ")";
        return Double.parseDouble(getFirst(sql, sign));
    }

    public String getSymbolFromAccount(String account) {
        return getFirst("SELECT symbol FROM table_accounts WHERE account=?", account);
    }

    public String getSymbolFromIsoCode(String isoCode) {
        return getFirst("SELECT symbol FROM table_currencies WHERE iso_code=?", isoCode);
    }

    public boolean isTableEmpty(String table) {
        return DatabaseUtils.queryNumEntries(getReadableDatabase(), table) == 0;
    }

    private String getFirst(String sql, String... args) {
        Cursor cursor = getReadableDatabase().rawQuery(sql, args);
        // A query with no rows and a NULL first column both give "", so callers cannot tell these
        // apart.
        String value = cursor.moveToFirst() && !cursor.isNull(0) ? cursor.getString(0) : "";
        cursor.close();
        return value;
    }
}
