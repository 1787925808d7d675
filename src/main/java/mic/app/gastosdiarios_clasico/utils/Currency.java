/*
 * Formats money amounts as text using settings from the "store_values" preferences: number of
 * decimals, separator style, side of the symbol or ISO code, and whether each is shown. When
 * either is visible, the constructor takes the selected account's symbol and ISO code from the
 * database. When these stay empty, getSymbol and getIsoCode fall back to a stored preference and
 * to Database.getISOCode. The format methods build a DecimalFormat on every call and pass amounts
 * through fixNegativeZero, which uses roundDouble, so rounded near-zero negatives lose their minus
 * sign.
 */
package mic.app.gastosdiarios_clasico.utils;

import android.annotation.SuppressLint;
import android.content.Context;
import android.content.SharedPreferences;
import android.database.Cursor;
import android.os.Build;
import android.util.Log;

import java.text.DecimalFormat;
import java.text.DecimalFormatSymbols;
import java.util.Locale;

import mic.app.gastosdiarios_clasico.files.Database;

public class Currency {
    /**
     * Values of the "currency_gravity" preference; left is the default and places the symbol or
     * ISO code before the number.
     */
    private static final int GRAVITY_LEFT = 0;
    private static final int GRAVITY_RIGHT = 1;
    private final Database database;
    private final SharedPreferences preferences;
    private final boolean isVisibleIsoCode;
    private final boolean isVisibleSymbol;
    /**
     * Empty means no value was loaded for the selected account; the getters then fall back to
     * other sources.
     */
    private String isoCode = "";
    private String symbol = "";

    public Currency(Context context) {
        this.database = new Database(context);
        this.preferences = context.getSharedPreferences("store_values", Context.MODE_PRIVATE);
        this.isVisibleSymbol = this.preferences.getBoolean("symbol_visible", false);
        this.isVisibleIsoCode = this.preferences.getBoolean("iso_code_visible", false);
        if(this.isVisibleIsoCode
                || this.isVisibleSymbol) {
            // Get account selected
            @SuppressLint("Recycle") Cursor cursor = this.database.getCursorWhere("table_accounts", "*", "selected=1", "");
            // If no account has selected=1, symbol and ISO code stay empty and the getters'
            // fallbacks apply.
            if(cursor.moveToFirst()) {
                String currentAccount = this.database.getString(cursor,"account");
                this.symbol = this.database.getSymbolFromAccount(currentAccount);
                this.isoCode = this.database.getISOCodeFromAccount(currentAccount);
                Log.i("CURRENCY_FORMAT", this.isoCode+" "+this.symbol);
            }
            cursor.close();
        }
    }

    /**
     * Returns decimalDigits + 1 zeros, except that 0 gives two; for example, 2 gives "000". The
     * format methods then lower the fraction digits with setMaximumFractionDigits.
     */
    private String getDecimals(int decimalDigits) {
        StringBuilder decimals = new StringBuilder();
        for(int i = 0; i <= decimalDigits; i++) {
            decimals.append("0");
        }
        if(decimalDigits == 0) {
            decimals = new StringBuilder("00");
        }
        return decimals.toString();
    }

    /**
     * Falls back to the "currency_symbol" preference when no account symbol was loaded or one was
     * set to null or empty.
     */
    private String getSymbol() {
        if(this.symbol == null
                || this.symbol.isEmpty()) {
            return this.preferences.getString("currency_symbol", "");
        }
        return this.symbol;
    }

    /**
     * Rounds with roundDouble; only when the result parses as zero is the minus sign removed. For
     * example, -0.004 at 2 decimals rounds to "-0" and returns 0.0. Any other amount is returned
     * unrounded, and text that cannot be parsed also returns the input.
     */
    public final double fixNegativeZero(double amount) {
        try {
            String amountString = roundDouble(amount);
            if(Double.parseDouble(amountString) == 0) {
                amountString = amountString.replace("-", "");
                return Double.parseDouble(amountString);
            }
        } catch (NumberFormatException exception) {
            // Not parseable: keep the original amount
        }
        return amount;
    }

    public String format(double amount) {
        final int decimals = this.preferences.getInt("decimals_number", 2);
        final int format = this.preferences.getInt("currency_format", 0);
        final int gravity = this.preferences.getInt("currency_gravity", GRAVITY_LEFT);
        final String symbol = getSymbol();
        final String isoCode = getIsoCode();
        final DecimalFormatSymbols symbols = new DecimalFormatSymbols();
        // currency_format 1 swaps the separators to give "1.234,50"; any other value gives
        // "1,234.50".
        final char separatorThousands = (format == 1) ? '.' : ',';
        final char separatorDecimals = (format == 1) ? ',' : '.';
        String currencyPattern = "#,##0." + getDecimals(decimals);
        // The ¤ in the pattern is replaced by the currency symbol set on symbols; with the symbol
        // hidden, the pattern has no ¤ and no symbol appears.
        if (this.isVisibleSymbol) {
            symbols.setCurrencySymbol(symbol);
            if (gravity == GRAVITY_LEFT) {
                currencyPattern = "¤ #,##0." + getDecimals(decimals);
            } else {
                currencyPattern = "#,##0." + getDecimals(decimals) + " ¤";
            }
        }
        symbols.setGroupingSeparator(separatorThousands);
        // From API 34 a pattern with the currency sign groups with the monetary separator.
        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.UPSIDE_DOWN_CAKE) {
            symbols.setMonetaryGroupingSeparator(separatorThousands);
        }
        symbols.setDecimalSeparator(separatorDecimals);
        symbols.setMonetaryDecimalSeparator(separatorDecimals);
        DecimalFormat df = new DecimalFormat(currencyPattern, symbols);
        // Lowering the maximum below the pattern's minimum also lowers the minimum. With 2
        // decimals the "000" pattern therefore shows exactly two, and 1234.5 becomes "1,234.50".
        df.setMaximumFractionDigits(decimals);
        amount = fixNegativeZero(amount);
        String amountFormatted = df.format(amount);
        // The ISO code is added outside the formatted number and can appear together with the
        // symbol when both settings are on.
        if (this.isVisibleIsoCode) {
            if (gravity == GRAVITY_RIGHT ) {
                amountFormatted = df.format(amount) + " " + isoCode;
            } else {
                amountFormatted = isoCode + " " + df.format(amount);
            }
        }
        return amountFormatted;
    }

    /**
     * Works like format(double), but the caller's ISO code is always added whatever the ISO
     * visibility setting. The given symbol is used only when symbols are set to be visible.
     */
    public String format(double amount, String iso, String symbol) {
        final int decimals = this.preferences.getInt("decimals_number", 2);
        final int format = this.preferences.getInt("currency_format", 0);
        final int gravity = this.preferences.getInt("currency_gravity", GRAVITY_LEFT);
        final DecimalFormatSymbols symbols = new DecimalFormatSymbols();
        final char separatorThousands = (format == 1) ? '.' : ',';
        final char separatorDecimals = (format == 1) ? ',' : '.';
        String currencyPattern = "#,##0." + getDecimals(decimals);
        if (this.isVisibleSymbol) {
            symbols.setCurrencySymbol(symbol);
            if (gravity == GRAVITY_LEFT) {
                currencyPattern = "¤ #,##0." + getDecimals(decimals);
            } else {
                currencyPattern = "#,##0." + getDecimals(decimals) + " ¤";
            }
        }
        symbols.setGroupingSeparator(separatorThousands);
        // From API 34 a pattern with the currency sign groups with the monetary separator.
        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.UPSIDE_DOWN_CAKE) {
            symbols.setMonetaryGroupingSeparator(separatorThousands);
        }
        symbols.setDecimalSeparator(separatorDecimals);
        symbols.setMonetaryDecimalSeparator(separatorDecimals);
        DecimalFormat df = new DecimalFormat(currencyPattern, symbols);
        df.setMaximumFractionDigits(decimals);
        amount = fixNegativeZero(amount);
        String amountFormatted;
        if (gravity == GRAVITY_RIGHT ) {
            amountFormatted = df.format(amount) + " " + iso;
        } else {
            amountFormatted = iso + " " + df.format(amount);
        }
        return amountFormatted;
    }

    /**
     * Locale.US fixes '.' as the decimal point with no grouping, so 1234.5 at 2 decimals becomes
     * "1234.50" whatever the separator setting.
     */
    public String formatCSV(double amount) {
        int decimals = this.preferences.getInt("decimals_number", 2);
        amount = fixNegativeZero(amount);
        return String.format(
                Locale.US,
                "%." + decimals + "f",
                amount);
    }

    public String getIsoCode() {
        if(this.isoCode == null
                || this.isoCode.isEmpty()) {
            return this.database.getISOCode();
        }
        return this.isoCode;
    }

    /**
     * True when neither symbol nor ISO code is shown; BalanceView then shows the ISO code on a
     * separate line.
     */
    public boolean isCurrencyHidden() {
        return !this.isVisibleIsoCode && !this.isVisibleSymbol;
    }

    /**
     * Rounds to 0 to 6 decimals; any other setting falls back to 2. Trailing zeros are dropped,
     * and '.' is forced so fixNegativeZero can parse the result. For example, 3.14159 at 3
     * decimals gives "3.142".
     */
    public String roundDouble(double value) {
        int decimals = this.preferences.getInt("decimals_number", 2);
        String limitDecimals = "#.##";
        switch (decimals) {
            case 0:
                limitDecimals = "#";
                break;
            case 1:
                limitDecimals = "#.#";
                break;
            case 2:
                limitDecimals = "#.##";
                break;
            case 3:
                limitDecimals = "#.###";
                break;
            case 4:
                limitDecimals = "#.####";
                break;
            case 5:
                limitDecimals = "#.#####";
                break;
            case 6:
                limitDecimals = "#.######";
                break;
        }
        DecimalFormatSymbols formatSymbols = new DecimalFormatSymbols();
        formatSymbols.setDecimalSeparator('.');
        DecimalFormat f = new DecimalFormat(limitDecimals, formatSymbols);
        return f.format(value);
    }

    /**
     * Also replaces the symbol with the one the database holds for this code, so a custom symbol
     * must be set with setSymbol afterwards.
     */
    public void setIsoCode(String isoCode) {
        this.isoCode = isoCode;
        setSymbol(this.database.getSymbolFromIsoCode(isoCode));
    }

    public void setSymbol(String symbol) {
        this.symbol = symbol;
    }
}
