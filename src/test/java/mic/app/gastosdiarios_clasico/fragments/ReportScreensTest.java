/*
 * Robolectric tests for the report, budget, account and currency-format screens, plus static
 * helpers that RecordScreensTest reuses. Rows go straight into the app database through insert.
 * Reports are driven by setting the from and to buttons and picking a day in the calendar dialog,
 * and results are read back from the adapters' item maps by key. The account test asks a local
 * server for exchange rates and follows the balance header on ActivityMain as accounts are added,
 * ticked and unticked. The format test changes the currency options and checks that the main
 * header and a report both show amounts in the new form.
 */
package mic.app.gastosdiarios_clasico.fragments;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Application;
import android.app.Dialog;
import android.content.ContentValues;
import android.database.sqlite.SQLiteDatabase;
import android.os.Looper;
import android.view.ViewGroup;
import android.widget.Button;
import android.widget.CheckBox;
import android.widget.EditText;
import android.widget.HeaderViewListAdapter;
import android.widget.ListAdapter;
import android.widget.ListView;
import android.widget.TextView;

import androidx.appcompat.app.AppCompatActivity;
import androidx.fragment.app.Fragment;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.android.controller.ActivityController;
import org.robolectric.shadows.ShadowDialog;

import java.util.ArrayList;
import java.util.List;
import java.util.Map;
import java.util.function.BooleanSupplier;

import local.server.LocalServer;
import mic.app.gastosdiarios_clasico.R;
import mic.app.gastosdiarios_clasico.activities.ActivityCurrencyFormat;
import mic.app.gastosdiarios_clasico.activities.ActivityMain;
import mic.app.gastosdiarios_clasico.files.Database;
import mic.app.gastosdiarios_clasico.utils.Functions;

@RunWith(RobolectricTestRunner.class)
public class ReportScreensTest {
    private final Application app = RuntimeEnvironment.getApplication();
    private final SQLiteDatabase db = new Database(app).getWritableDatabase();
    private final String today = new Functions(app).getDate();

    /**
     * Takes alternating column and value arguments, so ("account", "Cash", "selected", 1) gives
     * account=Cash and selected="1". Every value goes through String.valueOf, so numbers are
     * handed over as text and the column's SQLite affinity decides how they are kept; the argument
     * count must be even.
     */
    static void insert(SQLiteDatabase db, String table, Object... pairs) {
        ContentValues values = new ContentValues();
        for (int i = 0; i < pairs.length; i += 2) {
            values.put((String) pairs[i], String.valueOf(pairs[i + 1]));
        }
        db.insert(table, null, values);
    }

    /**
     * Splits the date on "/" into the day, month and year columns stored with the row, so
     * "05/03/2024" gives 05, 03 and 2024.
     */
    private void movement(String account, String category, String sign, double amount, String date) {
        String[] d = date.split("/");
        insert(db, "table_movements", "account", account, "category", category, "sign", sign, "amount", amount, "date", date,
                "day", d[0], "month", d[1], "year", d[2]);
    }

    /**
     * Checks first and then idles and sleeps 10 ms between checks, for at most 500 rounds, about 5
     * seconds; the final assertTrue fails the test if the condition never held.
     */
    public static void idleUntil(BooleanSupplier done) {
        for (int i = 0; i < 500 && !done.getAsBoolean(); i++) {
            shadowOf(Looper.getMainLooper()).idle();
            try {
                Thread.sleep(10);
            } catch (InterruptedException e) {
                throw new AssertionError(e);
            }
        }
        assertTrue(done.getAsBoolean());
    }

    /**
     * Adds the fragment to a plain AppCompatActivity's content view with commitNow, so its view
     * exists on return, then idles so posted work such as list loading has run.
     */
    static <T extends Fragment> T host(T fragment) {
        AppCompatActivity activity = Robolectric.buildActivity(AppCompatActivity.class).setup().get();
        activity.getSupportFragmentManager().beginTransaction().add(android.R.id.content, fragment).commitNow();
        shadowOf(Looper.getMainLooper()).idle();
        return fragment;
    }

    /**
     * Each adapter item is a map; collects the value under the key as a string, in list order.
     */
    static List<String> texts(ListAdapter adapter, String key) {
        List<String> texts = new ArrayList<>();
        for (int i = 0; i < adapter.getCount(); i++) {
            texts.add(((Map<?, ?>) adapter.getItem(i)).get(key).toString());
        }
        return texts;
    }

    private static void pickDate(Button button, String date) {
        // The button text is set before the click, so the calendar it opens can start from that
        // date's month. The cell is matched by the day without a leading zero ("01/03/2024" gives
        // "1") and scanned from the last cell.
        button.setText(date);
        button.performClick();
        ViewGroup grid = ShadowDialog.getLatestDialog().findViewById(R.id.gridDays);
        String day = String.valueOf(Integer.parseInt(date.substring(0, 2)));
        for (int i = grid.getChildCount() - 1; ; i--) {
            if (((TextView) grid.getChildAt(i)).getText().toString().equals(day)) {
                grid.getChildAt(i).performClick();
                return;
            }
        }
    }

    /**
     * Clicks the row and returns the newest dialog, the one the click is expected to open.
     */
    private static Dialog clickRow(ListView list, int position) {
        list.performItemClick(null, position, 0);
        return ShadowDialog.getLatestDialog();
    }

    @Test
    public void reportsAddUpTheRowsBetweenTheDates() {
        movement("Cash", "Food", "-", 10, "05/03/2024");
        movement("Cash", "Food", "-", 5, "10/03/2024");
        movement("Cash", "Salary", "+", 500, "15/03/2024");
        // The February row and the April row below it fall outside the March range used first.
        movement("Cash", "Food", "-", 7, "28/02/2024");
        movement("Cash", "Food", "-", 100, "01/04/2024");
        FragmentReportByCategory byCategory = host(new FragmentReportByCategory());
        // The banner layout is expected to hold exactly one child.
        assertEquals(1, ((ViewGroup) byCategory.requireView().findViewById(R.id.layoutReportBanner)).getChildCount());
        pickDate(byCategory.buttonFrom, "01/03/2024");
        pickDate(byCategory.buttonTo, "31/03/2024");
        // Within 01/03 to 31/03 the report gives Salary 500 and Food 10 + 5 = 15 as -15; the total
        // is 500 - 15 = 485.
        assertEquals(List.of("500.00", "-15.00"), texts(byCategory.listReport.getAdapter(), "amount"));
        assertEquals("Total: 485.00", byCategory.textTotal.getText().toString());
        Dialog dialog = clickRow(byCategory.listReport, 1);
        // Row 1 is Food, and its detail dialog lists its two March rows.
        assertEquals(2, ((ListView) dialog.findViewById(R.id.listDialog)).getAdapter().getCount());
        dialog.findViewById(R.id.buttonClose).performClick();
        assertFalse(dialog.isShowing());
        // A start after the end moves the end along.
        pickDate(byCategory.buttonFrom, "01/04/2024");
        assertEquals("01/04/2024", byCategory.buttonTo.getText().toString());
        // Only the 01/04 row of 100 remains in the moved range.
        assertEquals(List.of("-100.00"), texts(byCategory.listReport.getAdapter(), "amount"));

        FragmentReportByDate byDate = host(new FragmentReportByDate());
        pickDate(byDate.buttonFrom, "01/03/2024");
        pickDate(byDate.buttonTo, "31/03/2024");
        // By date, the report lists each March row on its own, ordered by date: 05/03, 10/03,
        // 15/03.
        assertEquals(List.of("-10.00", "-5.00", "500.00"), texts(byDate.listReport.getAdapter(), "amount"));
        // Row 2 is the 15/03 salary, alone on its date.
        assertEquals(1, ((ListView) clickRow(byDate.listReport, 2).findViewById(R.id.listDialog)).getAdapter().getCount());
        byDate.buttonShare.performClick();
        assertTrue(shadowOf(app).getNextStartedActivity().toString().contains("CHOOSER"));
    }

    @Test
    public void budgetTurnsYellowThenRed() {
        insert(db, "table_accounts", "account", "Cash", "selected", 1);
        insert(db, "table_categories", "category", "Food", "sign", "-");
        movement("Cash", "Food", "-", 80, today);
        // The fragment's root view is the list itself.
        ListView list = (ListView) host(new FragmentBudgets()).requireView();
        // Each step adds to today's Food spending and sets a budget of 100: 80 + 0 = 80 must show
        // yellow, and 80 + 30 = 110 must show red.
        for (int[] step : new int[][]{{0, R.color.yellow_700}, {30, R.color.red_700}}) {
            movement("Cash", "Food", "-", step[0], today);
            Dialog dialog = clickRow(list, 0);
            ((EditText) dialog.findViewById(R.id.editBudget)).setText("100");
            dialog.findViewById(R.id.buttonSave).performClick();
            TextView amount = list.getAdapter().getView(0, null, list).findViewById(R.id.textRowAmount);
            assertEquals(app.getColor(step[1]), amount.getCurrentTextColor());
        }
        Dialog dialog = clickRow(list, 0);
        EditText editBudget = dialog.findViewById(R.id.editBudget);
        editBudget.setText(".");   // doesn't parse: refused on the field, the budget stays
        dialog.findViewById(R.id.buttonSave).performClick();
        assertTrue(dialog.isShowing() && editBudget.getError() != null);
        // The row still ends with the earlier budget of 100.00.
        assertTrue(((TextView) list.getAdapter().getView(0, null, list).findViewById(R.id.textRowAmount)).getText().toString().endsWith("/ 100.00"));
    }

    @Test
    public void addedAccountInAnotherCurrencyChangesTheBalanceHeaderAtItsServerRate() {
        // This test starts its own server and points the rate lookups at it.
        System.setProperty("app.server", LocalServer.start(0));
        insert(db, "table_accounts", "account", "Cash", "selected", 1, "iso_code", "USD");
        movement("Cash", "Salary", "+", 100, today);
        // The Bank movement exists before the Bank account, so at first the header counts only
        // Cash's 100.
        movement("Bank", "Salary", "+", 40, today);
        ActivityMain main = Robolectric.buildActivity(ActivityMain.class).setup().get();
        main.findViewById(R.id.buttonAccounts).performClick();
        shadowOf(Looper.getMainLooper()).idle();
        ListView list = (ListView) main.getSupportFragmentManager().findFragmentById(R.id.layoutFragment).requireView();
        idleUntil(() -> list.getAdapter() != null && list.getAdapter().getCount() == 2);   // Cash and the add button
        assertEquals("100.00", ((TextView) main.findViewById(R.id.textIncome)).getText().toString());

        list.findViewById(R.id.buttonAdd).performClick();
        Dialog dialog = ShadowDialog.getLatestDialog();
        EditText editRate = dialog.findViewById(R.id.editRate);
        EditText editIsoCode = dialog.findViewById(R.id.editIsoCode);
        EditText editInitialBalance = dialog.findViewById(R.id.editInitialBalance);
        EditText editAccount = dialog.findViewById(R.id.editAccount);
        assertEquals("USD", editIsoCode.getText().toString());
        // "-" does not parse as a balance, so the save is refused with an error on that field and
        // the dialog stays open.
        editInitialBalance.setText("-");
        editAccount.setText("Bank");
        dialog.findViewById(R.id.buttonSave).performClick();
        shadowOf(Looper.getMainLooper()).idle();
        assertTrue(dialog.isShowing() && editInitialBalance.getError() != null);
        editInitialBalance.setText("500");
        editAccount.setText(" ");   // no name: refused
        dialog.findViewById(R.id.buttonSave).performClick();
        shadowOf(Looper.getMainLooper()).idle();
        assertTrue(dialog.isShowing());
        editAccount.setText("Bank");
        editIsoCode.setText("XXX");
        // An unknown code makes the rate lookup set an error on the rate field.
        dialog.findViewById(R.id.imageRate).performClick();
        idleUntil(() -> editRate.getError() != null);
        editIsoCode.setText("EUR");
        dialog.findViewById(R.id.imageRate).performClick();
        idleUntil(() -> editRate.length() > 0);
        // For EUR the lookup must fill the field with 1 / 0.92, to within 1e-9.
        assertEquals(1 / 0.92, Double.parseDouble(editRate.getText().toString()), 1e-9);
        ((CheckBox) dialog.findViewById(R.id.checkSelected)).setChecked(true);
        dialog.findViewById(R.id.buttonSave).performClick();
        shadowOf(Looper.getMainLooper()).idle();
        // With both accounts ticked the stored selection is 3; after Cash is unticked below it
        // becomes 1.
        assertEquals(3, new Functions(app).getSharedPreferences().getInt("account_selection", 0));
        // Income is Cash's 100 plus Bank's 40 divided by 0.92, about 143.48, and the remainder is
        // Bank's opening 500 divided by 0.92, about 543.48.
        assertEquals(100 + 40 / 0.92, Double.parseDouble(((TextView) main.findViewById(R.id.textIncome)).getText().toString()), 0.01);
        assertEquals(500 / 0.92, Double.parseDouble(((TextView) main.findViewById(R.id.textRemaining)).getText().toString()), 0.01);
        // Every ticked account's name is shown with a tick mark in front.
        idleUntil(() -> texts(((HeaderViewListAdapter) list.getAdapter()).getWrappedAdapter(), "name").equals(List.of("✔ Cash", "✔ Bank")));

        dialog = clickRow(list, 0);   // Cash unticked: only Bank counts, in the EUR that the header names
        ((CheckBox) dialog.findViewById(R.id.checkSelected)).setChecked(false);
        dialog.findViewById(R.id.buttonSave).performClick();
        shadowOf(Looper.getMainLooper()).idle();
        assertEquals(1, new Functions(app).getSharedPreferences().getInt("account_selection", 0));
        // With only Bank counted, its 40 and its opening 500 are shown unconverted.
        assertEquals("40.00", ((TextView) main.findViewById(R.id.textIncome)).getText().toString());
        assertEquals("500.00", ((TextView) main.findViewById(R.id.textRemaining)).getText().toString());
        assertTrue(((TextView) main.findViewById(R.id.textCurrencyUsed)).getText().toString().endsWith(" EUR"));

        dialog = clickRow(list, 1);   // Bank's rate is still looked up to USD; unticked, none counts
        EditText bankRate = dialog.findViewById(R.id.editRate);
        assertEquals("EUR", ((EditText) dialog.findViewById(R.id.editIsoCode)).getText().toString());
        // Clearing the rate and looking it up again must give the same 1 / 0.92.
        bankRate.setText("");
        dialog.findViewById(R.id.imageRate).performClick();
        idleUntil(() -> bankRate.length() > 0);
        assertEquals(1 / 0.92, Double.parseDouble(bankRate.getText().toString()), 1e-9);
        ((CheckBox) dialog.findViewById(R.id.checkSelected)).setChecked(false);
        dialog.findViewById(R.id.buttonSave).performClick();
        shadowOf(Looper.getMainLooper()).idle();
        // With no account ticked, income falls to 0.00.
        assertEquals("0.00", ((TextView) main.findViewById(R.id.textIncome)).getText().toString());
    }

    @Test
    public void currencyFormatChangesEveryAmountShown() {
        insert(db, "table_accounts", "account", "Cash", "selected", 1, "iso_code", "USD", "symbol", "$");
        movement("Cash", "Salary", "+", 1234.5, today);
        movement("Cash", "Food", "-", 4.25, today);
        // The main screen is set up and then paused and stopped, so it can be restarted after the
        // format change, as happens when returning to it.
        ActivityController<ActivityMain> main = Robolectric.buildActivity(ActivityMain.class).setup().pause().stop();
        ActivityCurrencyFormat activity = Robolectric.buildActivity(ActivityCurrencyFormat.class).setup().get();
        shadowOf(Looper.getMainLooper()).idle();
        ListView options = activity.findViewById(R.id.listOptions);
        for (int option : new int[]{1, 3, 4, 5}) {   // symbol, 3 decimals, 1.234,56, symbol right
            options.performItemClick(null, option, 0);
            shadowOf(Looper.getMainLooper()).idle();
        }
        // The sample must show all four choices together: the symbol on the right, three decimals,
        // a comma for decimals and a dot for grouping.
        assertEquals("1.234,568 $", ((TextView) activity.findViewById(R.id.textSample)).getText().toString());
        activity.findViewById(R.id.imageBack).performClick();
        assertTrue(activity.isFinishing());
        main.restart().resume();   // back on the main screen, its header follows at once
        // The 1234.5 income now reads 1.234,500 $.
        assertEquals("1.234,500 $", ((TextView) main.get().findViewById(R.id.textIncome)).getText().toString());

        FragmentReportByCategory report = host(new FragmentReportByCategory());
        // The report uses the same format, and its total is 1234.5 - 4.25 = 1230.25.
        assertEquals(List.of("1.234,500 $", "-4,250 $"), texts(report.listReport.getAdapter(), "amount"));
        assertEquals("Total: 1.230,250 $", report.textTotal.getText().toString());
    }
}
