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
import android.view.View;
import android.widget.Button;
import android.widget.CheckBox;
import android.widget.EditText;
import android.widget.GridLayout;
import android.widget.ListAdapter;
import android.widget.ListView;
import android.widget.TextView;

import androidx.appcompat.app.AppCompatActivity;
import androidx.fragment.app.Fragment;

import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.shadows.ShadowDialog;
import org.robolectric.shadows.ShadowToast;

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
    private Application app;
    private SQLiteDatabase db;

    @Before
    public void setUp() {
        app = RuntimeEnvironment.getApplication();
        db = new Database(app).getWritableDatabase();
    }

    static void insert(SQLiteDatabase db, String table, Object... pairs) {
        ContentValues values = new ContentValues();
        for (int i = 0; i < pairs.length; i += 2) {
            values.put((String) pairs[i], String.valueOf(pairs[i + 1]));
        }
        db.insert(table, null, values);
    }

    private void movement(String account, String category, String sign, double amount, String date) {
        String[] d = date.split("/");
        insert(db, "table_movements", "account", account, "category", category, "sign", sign, "amount", amount, "date", date,
                "day", Integer.parseInt(d[0]), "month", Integer.parseInt(d[1]), "year", Integer.parseInt(d[2]), "detail", "", "time", "10:00");
    }

    static void idleUntil(BooleanSupplier done) {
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

    static <T extends Fragment> T host(T fragment) {
        AppCompatActivity activity = Robolectric.buildActivity(AppCompatActivity.class).setup().get();
        activity.getSupportFragmentManager().beginTransaction().add(android.R.id.content, fragment).commitNow();
        shadowOf(Looper.getMainLooper()).idle();
        return fragment;
    }

    static List<String> texts(ListAdapter adapter, String key) {
        List<String> texts = new ArrayList<>();
        for (int i = 0; i < adapter.getCount(); i++) {
            texts.add(((Map<?, ?>) adapter.getItem(i)).get(key).toString());
        }
        return texts;
    }

    /**
     * Opens the calendar from the button at the month of month (dd/MM/yyyy) and taps the day.
     */
    private static void pickDate(Button button, String month, int day) {
        button.setText(month);
        button.performClick();
        GridLayout grid = ShadowDialog.getLatestDialog().findViewById(R.id.gridDays);
        for (int i = 7; i < grid.getChildCount(); i++) {
            TextView cell = (TextView) grid.getChildAt(i);
            if (cell.getText().toString().equals(String.valueOf(day))) {
                cell.performClick();
                return;
            }
        }
    }

    private Dialog clickRow(ListView list, int position) {
        list.performItemClick(null, position, 0);
        return ShadowDialog.getLatestDialog();
    }

    @Test
    public void reportsAddUpTheRowsBetweenTheDates() {
        movement("Cash", "Food", "-", 10, "05/03/2024");
        movement("Cash", "Food", "-", 5, "10/03/2024");
        movement("Cash", "Salary", "+", 500, "15/03/2024");
        movement("Cash", "Food", "-", 7, "28/02/2024");
        movement("Cash", "Food", "-", 100, "01/04/2024");
        FragmentReportByCategory byCategory = host(new FragmentReportByCategory());
        pickDate(byCategory.buttonFrom, "01/03/2024", 1);
        pickDate(byCategory.buttonTo, "01/03/2024", 31);
        assertEquals("31/03/2024", byCategory.buttonTo.getText().toString());
        assertEquals(List.of("Salary", "Food"), texts(byCategory.listReport.getAdapter(), "name"));
        assertEquals(List.of("500.00", "-15.00"), texts(byCategory.listReport.getAdapter(), "amount"));
        assertEquals("Total: 485.00", byCategory.textTotal.getText().toString());
        Dialog dialog = clickRow(byCategory.listReport, 1);
        assertEquals(2, ((ListView) dialog.findViewById(R.id.listDialog)).getAdapter().getCount());
        dialog.findViewById(R.id.buttonClose).performClick();
        assertFalse(dialog.isShowing());
        // A start after the end moves the end along.
        pickDate(byCategory.buttonFrom, "01/04/2024", 1);
        assertEquals("01/04/2024", byCategory.buttonTo.getText().toString());
        assertEquals(List.of("-100.00"), texts(byCategory.listReport.getAdapter(), "amount"));

        FragmentReportByDate byDate = host(new FragmentReportByDate());
        pickDate(byDate.buttonFrom, "01/03/2024", 1);
        pickDate(byDate.buttonTo, "01/03/2024", 31);
        assertEquals(List.of("05/03/2024", "10/03/2024", "15/03/2024"), texts(byDate.listReport.getAdapter(), "name"));
        assertEquals(List.of("-10.00", "-5.00", "500.00"), texts(byDate.listReport.getAdapter(), "amount"));
        assertEquals(1, ((ListView) clickRow(byDate.listReport, 2).findViewById(R.id.listDialog)).getAdapter().getCount());
        byDate.buttonShare.performClick();
        assertTrue(shadowOf(app).getNextStartedActivity().toString().contains("CHOOSER"));
    }

    @Test
    public void budgetTurnsYellowThenRed() {
        String today = new Functions(app).getDate();
        insert(db, "table_accounts", "account", "Cash", "selected", 1, "iso_code", "USD");
        insert(db, "table_categories", "category", "Food", "sign", "-");
        movement("Cash", "Food", "-", 80, today);
        FragmentBudgets budgets = host(new FragmentBudgets());
        ListView list = budgets.requireView().findViewById(R.id.listBudgets);
        for (int[] step : new int[][]{{0, R.color.yellow_700}, {30, R.color.red_700}}) {
            if (step[0] > 0) {
                movement("Cash", "Food", "-", step[0], today);
            }
            Dialog dialog = clickRow(list, 0);
            ((EditText) dialog.findViewById(R.id.editBudget)).setText("100");
            dialog.findViewById(R.id.buttonSave).performClick();
            TextView amount = list.getAdapter().getView(0, null, list).findViewById(R.id.textRowAmount);
            assertEquals(app.getColor(step[1]), amount.getCurrentTextColor());
        }
    }

    @Test
    public void accountSelectionChangesTheBalanceHeaderAndRatesComeFromTheServer() {
        System.setProperty("app.server", LocalServer.start(0));
        String today = new Functions(app).getDate();
        insert(db, "table_accounts", "account", "Cash", "selected", 1, "iso_code", "USD", "symbol", "$");
        insert(db, "table_accounts", "account", "Bank", "selected", 0, "iso_code", "EUR", "symbol", "€");
        movement("Cash", "Salary", "+", 100, today);
        movement("Bank", "Salary", "+", 40, today);
        ActivityMain main = Robolectric.buildActivity(ActivityMain.class).setup().get();
        main.findViewById(R.id.buttonAccounts).performClick();
        shadowOf(Looper.getMainLooper()).idle();
        ListView list = main.findViewById(R.id.listAccounts);
        idleUntil(() -> list.getAdapter() != null && list.getAdapter().getCount() == 2);
        assertEquals("100.00", ((TextView) main.findViewById(R.id.textIncome)).getText().toString());

        Dialog dialog = clickRow(list, 1);
        EditText editRate = dialog.findViewById(R.id.editRate);
        dialog.findViewById(R.id.imageRate).performClick();
        idleUntil(() -> !editRate.getText().toString().equals("1.0"));
        assertEquals(1 / 0.92, Double.parseDouble(editRate.getText().toString()), 1e-9);
        ((EditText) dialog.findViewById(R.id.editIsoCode)).setText("XXX");
        dialog.findViewById(R.id.imageRate).performClick();
        idleUntil(() -> String.valueOf(ShadowToast.getTextOfLatestToast()).startsWith("XXX"));
        ((EditText) dialog.findViewById(R.id.editIsoCode)).setText("EUR");

        ((CheckBox) dialog.findViewById(R.id.checkSelected)).setChecked(true);
        dialog.findViewById(R.id.buttonSave).performClick();
        shadowOf(Looper.getMainLooper()).idle();
        assertEquals(3, new Functions(app).getSharedPreferences().getInt("account_selection", 0));
        assertEquals(100 + 40 / 0.92, Double.parseDouble(((TextView) main.findViewById(R.id.textIncome)).getText().toString().replace(",", "")), 0.01);
        idleUntil(() -> texts(list.getAdapter(), "name").contains("✔ Bank"));
    }

    @Test
    public void currencyFormatChangesEveryAmountShown() {
        insert(db, "table_accounts", "account", "Cash", "selected", 1, "iso_code", "USD", "symbol", "$");
        movement("Cash", "Salary", "+", 1234.5, new Functions(app).getDate());
        movement("Cash", "Food", "-", 4.25, new Functions(app).getDate());
        assertEquals(List.of("1,234.50", "-4.25"), texts(host(new FragmentReportByCategory()).listReport.getAdapter(), "amount"));

        ActivityCurrencyFormat activity = Robolectric.buildActivity(ActivityCurrencyFormat.class).setup().get();
        shadowOf(Looper.getMainLooper()).idle();
        ListView options = activity.findViewById(R.id.listOptions);
        for (int option : new int[]{1, 3, 4, 5}) {   // symbol, 3 decimals, 1.234,56, symbol right
            options.performItemClick(null, option, 0);
            shadowOf(Looper.getMainLooper()).idle();
        }
        assertEquals("1.234,568 $", ((TextView) activity.findViewById(R.id.textSample)).getText().toString());
        activity.findViewById(R.id.imageBack).performClick();
        assertTrue(activity.isFinishing());

        FragmentReportByCategory report = host(new FragmentReportByCategory());
        assertEquals(List.of("1.234,500 $", "-4,250 $"), texts(report.listReport.getAdapter(), "amount"));
        assertEquals("Total: 1.230,250 $", report.textTotal.getText().toString());
    }
}
