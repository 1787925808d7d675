/*
 * Sums income ("+") and expense ("-") amounts through Database.getSumMultiCurrency, using SQL
 * WHERE fragments built from the current date. getTotal returns the current month's total or the
 * all-time total, depending on the balance mode fixed at construction. getBalancePrevious returns
 * the initial balance plus the net of all earlier years and of the current year's earlier months.
 * Transfer rows are excluded through the fragment from getSqlTransfer, except in getSum when the
 * account_selection preference says all accounts.
 */
package mic.app.gastosdiarios_clasico.utils;

import android.content.Context;
import android.content.SharedPreferences;

import mic.app.gastosdiarios_clasico.files.Database;

public class BalanceCalculator {
    /**
     * Values of the account_selection preference; 1 is also the default when it is unset, and only
     * 3 changes what getSum does.
     */
    private static final int SELECTION_ONE_ACCOUNT = 1;
    private static final int SELECTION_ALL_ACCOUNTS = 3;
    private final Database database;
    private final Functions functions;
    private final int balanceMode;
    private final SharedPreferences preferences;

    public BalanceCalculator(Context context, int balanceMode) {
        this.balanceMode = balanceMode;
        this.database = new Database(context);
        this.functions = new Functions(context);
        this.preferences = this.functions.getSharedPreferences();
    }

    /**
     * For example, in month 4 the loop builds "month='1' OR month='2' OR month='3' OR ". The
     * four-character trailing " OR " is cut and the list is parenthesised. In January nothing is
     * appended, so the length check skips the current-year part.
     */
    public double getBalancePrevious() {
        StringBuilder monthsWhere = new StringBuilder();
        final String date = this.functions.getDate();
        final int currentMonth = this.functions.getMonthInteger(date);
        final int currentYear = this.functions.getYearInteger(date);
        // Net of every year before the current one: income minus expense.
        double previousBalance = getSum("+", "year<'" + currentYear + "'")
                - getSum("-", "year<'" + currentYear + "'");
        for(int i = 1; i <= 12; i++) {
            if(i < currentMonth) {
                monthsWhere.append("month='"+i+"' OR ");
            }
        }
        if(monthsWhere.length() > 4) {
            String months = monthsWhere.substring(0, monthsWhere.length() - 4);
            months = "("+months+")";
            previousBalance += getSum("+", "year='"+currentYear+"' AND "+months)
                    - getSum("-", "year='"+currentYear+"' AND "+months);
        }
        double initialBalance = this.database.getInitialBalance();
        return initialBalance + previousBalance;
    }

    /**
     * whereMonth must be a complete condition, because the transfer exclusion is appended after a
     * single space. The last argument is only a text built from the class name and is passed
     * through to the database call.
     */
    public double getSum(String sign, String whereMonth) {
        final int accountSelection = this.preferences.getInt("account_selection", SELECTION_ONE_ACCOUNT);
        final String excludeTransfers = functions.getSqlTransfer("transfers_summaries");
        return this.database.getSumMultiCurrency(
                    sign,
                    accountSelection == SELECTION_ALL_ACCOUNTS ?
                            whereMonth :
                            whereMonth + " " + excludeTransfers,
                    getClass().getSimpleName().concat(accountSelection == SELECTION_ALL_ACCOUNTS ? " (632)" : " (634)"));
    }

    public double getTotal(String sign) {
        // The trailing space lets the AND clause or the transfer fragment follow without running
        // into the quote.
        final String signWhere = "sign='" + sign + "' ";
        final int currentMonth = this.functions.getMonthInteger(this.functions.getDate());
        final int currentYear = this.functions.getYearInteger(this.functions.getDate());
        String whereMonth;
        // Simple and previous modes restrict the sum to the current month and year; all-months
        // mode keeps only the sign condition and so sums every period.
        if(this.balanceMode == BalanceView.BALANCE_SIMPLE
                || this.balanceMode == BalanceView.BALANCE_PREVIOUS) {
            //Simple, Previous
            whereMonth = signWhere + "AND month='" + currentMonth + "' AND year='" + currentYear + "'";
        } else {
            //All
            whereMonth = signWhere;
        }
        String excludeTransfers = " " + functions.getSqlTransfer("transfers_summaries");
        return this.database.getSumMultiCurrency(sign,
                whereMonth.concat(excludeTransfers),
                getClass().getSimpleName().concat(" (227)"));
    }
}
