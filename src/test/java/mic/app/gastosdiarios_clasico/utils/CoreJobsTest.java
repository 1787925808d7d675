/*
 * Robolectric tests for the app's core helpers: the balance header and its mode and position
 * dialog, currency formatting, currency seeding, the daily alarm and its receiver, the JSON export
 * and theme persistence. setUp opens the app's writable database and shared preferences before
 * each test. The fixture helpers insert rows directly with SQL, so each check depends only on the
 * code under test reading those tables.
 */
package mic.app.gastosdiarios_clasico.utils;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.AlarmManager;
import android.app.Application;
import android.app.Dialog;
import android.app.NotificationManager;
import android.content.Context;
import android.content.SharedPreferences;
import android.database.sqlite.SQLiteDatabase;
import android.os.Looper;
import android.view.View;
import android.widget.FrameLayout;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.appcompat.app.AppCompatActivity;

import org.json.JSONObject;
import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.shadows.ShadowAlarmManager;
import org.robolectric.shadows.ShadowDialog;
import org.robolectric.shadows.ShadowToast;

import java.util.Calendar;

import mic.app.gastosdiarios_clasico.R;
import mic.app.gastosdiarios_clasico.files.Database;
import mic.app.gastosdiarios_clasico.server.JsonDatabase;

@RunWith(RobolectricTestRunner.class)
public class CoreJobsTest {
    private Application app;
    private SQLiteDatabase db;
    private SharedPreferences prefs;

    @Before
    public void setUp() {
        app = RuntimeEnvironment.getApplication();
        // A writable handle, so the fixture helpers can insert rows straight into the app's
        // tables.
        db = new Database(app).getWritableDatabase();
        prefs = new Functions(app).getSharedPreferences();
    }

    private void account(String name, int selected, double initial, String iso, String symbol) {
        // Values are bound through the argument array rather than spliced into the SQL text.
        db.execSQL("INSERT INTO table_accounts(account, selected, initial_balance, iso_code, symbol) VALUES(?, ?, ?, ?, ?)",
                new Object[]{name, selected, initial, iso, symbol});
    }

    private void movement(String account, double amount, String sign, int monthsAgo, int transfer) {
        Calendar c = Calendar.getInstance();
        // Steps back whole months from today, so month and year roll over together, for example
        // from January into December of the previous year.
        c.add(Calendar.MONTH, -monthsAgo);
        db.execSQL("INSERT INTO table_movements(account, amount, sign, month, year, transfer) VALUES(?, ?, ?, ?, ?, ?)",
                new Object[]{account, amount, sign, c.get(Calendar.MONTH) + 1, c.get(Calendar.YEAR), transfer});
    }

    /**
     * Fixture for the balance and export tests: only the selected Cash account, non-transfer
     * movements and this or last month count toward the expected totals.
     */
    private void rows() {
        account("Cash", 1, 100, "USD", "$");
        account("Bank", 0, 0, "EUR", "€");
        movement("Cash", 500, "+", 0, 0);
        movement("Cash", 200, "-", 0, 0);
        movement("Cash", 1000, "+", 0, 1);   // transfer: left out
        movement("Bank", 999, "-", 0, 0);    // unselected account: left out
        movement("Cash", 50, "+", 1, 0);
        movement("Cash", 30, "-", 1, 0);
        movement("Ghost", 7, "+", 0, 0);     // unknown account
    }

    private static String text(View root, int id) {
        return ((TextView) root.findViewById(id)).getText().toString();
    }

    private static String amounts(View root) {
        return text(root, R.id.textIncome) + " " + text(root, R.id.textExpense) + " " + text(root, R.id.textRemaining) + " "
                + text(root, R.id.textBalance);
    }

    @Test
    public void balanceHeaderShowsEachModeAndTitleTapChangesIt() {
        rows();
        // A bare activity holding two empty frames gives BalanceView a top and a bottom container
        // to draw into.
        AppCompatActivity activity = Robolectric.buildActivity(AppCompatActivity.class).setup().get();
        LinearLayout root = new LinearLayout(activity);
        FrameLayout top = new FrameLayout(activity);
        FrameLayout bottom = new FrameLayout(activity);
        root.addView(top);
        root.addView(bottom);
        activity.setContentView(root);
        // Derived from rows(): this month, income 500 and expense 200 give 300. Adding the
        // previous balance, 100 initial + 50 − 30 = 120, gives 420. Over all months, income is 500
        // + 50 = 550 and expense is 200 + 30 = 230, giving 320.
        String[] expected = {"500.00 200.00 0.00 300.00", "500.00 200.00 120.00 420.00", "550.00 230.00 0.00 320.00"};
        String[] titles = {new Functions(app).getMonthName(new Functions(app).getDate()), "previous balance", "All months"};
        for (int mode = 0; mode < 3; mode++) {
            prefs.edit().putInt("balance_mode", mode).commit();
            // The view is rebuilt for each mode so it reads the mode just committed.
            new BalanceView(activity, activity, top, bottom);
            assertEquals(expected[mode], amounts(bottom));
            assertTrue(text(bottom, R.id.textTitle).contains(titles[mode]));
            // The remaining row is shown only in mode 1, the mode with a previous balance.
            assertEquals(mode == 1 ? View.VISIBLE : View.GONE, bottom.findViewById(R.id.layoutRemaining).getVisibility());
        }
        assertEquals("Currency used: USD", text(bottom, R.id.textCurrencyUsed));
        // Tapping the title opens the settings dialog. Its radio buttons take effect at once, with
        // no accept step.
        bottom.findViewById(R.id.textTitle).performClick();
        Dialog dialog = ShadowDialog.getLatestDialog();
        dialog.findViewById(R.id.radioBalance1).performClick();
        assertEquals(0, prefs.getInt("balance_mode", -1));
        assertEquals(expected[0], amounts(bottom));
        dialog.findViewById(R.id.radioPosition1).performClick();
        assertEquals(0, prefs.getInt("balance_position", -1));
        // Position 0 hides the bottom container and draws the same totals in the top one.
        assertEquals(View.GONE, bottom.getVisibility());
        assertEquals(expected[0], amounts(top));
        dialog.findViewById(R.id.buttonClose).performClick();
        assertFalse(dialog.isShowing());

        // The message dialog's info button reveals the detail.
        new CustomDialog(activity).showDialog(R.string.message_not_network, "no route", R.layout.dialog_attention);
        // Lets the dialog finish showing before its views are looked up.
        shadowOf(Looper.getMainLooper()).idle();
        Dialog message = ShadowDialog.getLatestDialog();
        View info = message.findViewById(R.id.imageDetail);
        info.performClick();
        assertEquals(View.VISIBLE, message.findViewById(R.id.textDetail).getVisibility());
        assertEquals(View.GONE, info.getVisibility());
        message.findViewById(R.id.buttonClose).performClick();
        assertFalse(message.isShowing());
    }

    @Test
    public void currencyFormatsWithSymbolIsoDecimalsAndSeparators() {
        account("Cash", 1, 0, "EUR", "€");
        // With no format preferences set, the output has two decimals, comma grouping, and neither
        // symbol nor ISO code.
        assertEquals("1,234.50", new Currency(app).format(1234.5));
        prefs.edit().putInt("decimals_number", 3).putInt("currency_format", 1)
                .putBoolean("symbol_visible", true).putBoolean("iso_code_visible", true).commit();
        // Format 1 swaps the separators, 3 decimals give ",500", and the ISO code comes before the
        // symbol.
        assertEquals("EUR € 1.234,500", new Currency(app).format(1234.5));
        prefs.edit().putInt("currency_gravity", 1).putBoolean("iso_code_visible", false).commit();
        // Gravity 1 moves the symbol after the number; with the ISO code hidden, only "€" remains.
        assertEquals("1.234,500 €", new Currency(app).format(1234.5));
    }

    @Test
    public void addNewCurrenciesSeedsOnceAndAddsNothingTwice() {
        Database database = new Database(app);
        new AddNewCurrencies(app);
        long seeded = database.getCount("table_currencies", "cols");
        new AddNewCurrencies(app);
        // Equal counts after a second run show the seeding adds no duplicates.
        assertEquals(seeded, database.getCount("table_currencies", "cols"));
        assertEquals("T", database.getSymbolFromIsoCode("KZT"));
        assertEquals("£", database.getSymbolFromIsoCode("GBP"));
    }

    @Test
    public void alarmIsSetForTodayOrTomorrowAndReceiverPostsReminder() {
        ShadowAlarmManager.setCanScheduleExactAlarms(true);
        ShadowAlarmManager alarms = shadowOf((AlarmManager) app.getSystemService(Context.ALARM_SERVICE));
        Calendar time = Calendar.getInstance();
        // Two minutes ahead is still today, so the trigger must fall within 120,000 ms from now.
        time.add(Calendar.MINUTE, 2);
        AlarmNotification alarm = new AlarmNotification(app, true);
        alarm.set(time.get(Calendar.HOUR_OF_DAY), time.get(Calendar.MINUTE));
        long inMs = alarms.peekNextScheduledAlarm().getTriggerAtMs() - System.currentTimeMillis();
        assertTrue(inMs > 0 && inMs <= 120_000);
        assertTrue(ShadowToast.getTextOfLatestToast().contains("Today"));
        // Now two minutes in the past, so the alarm moves to tomorrow: a little under 24 hours
        // away. The 180,000 ms margin covers the seconds dropped from the current minute.
        time.add(Calendar.MINUTE, -4);
        alarm.set(time.get(Calendar.HOUR_OF_DAY), time.get(Calendar.MINUTE));
        // Still one alarm: setting a new time replaces the earlier one instead of adding to it.
        assertEquals(1, alarms.getScheduledAlarms().size());
        inMs = alarms.peekNextScheduledAlarm().getTriggerAtMs() - System.currentTimeMillis();
        assertTrue(inMs > 86_400_000 - 180_000 && inMs < 86_400_000);
        assertTrue(ShadowToast.getTextOfLatestToast().contains("Tomorrow"));

        // The alarm fires: the reminder is posted and the next alarm set from the saved time.
        alarm.save(time.get(Calendar.HOUR_OF_DAY), time.get(Calendar.MINUTE), true);
        alarms.fireAlarm(alarms.peekNextScheduledAlarm());
        shadowOf(Looper.getMainLooper()).idle();
        NotificationManager manager = (NotificationManager) app.getSystemService(Context.NOTIFICATION_SERVICE);
        assertEquals(1, shadowOf(manager).getAllNotifications().size());
        // Firing consumed the old alarm; the one left is the receiver's new one.
        assertEquals(1, alarms.getScheduledAlarms().size());
    }

    @Test
    public void jsonDatabaseExportsTablesCountersAndKnownAccountsOnly() throws Exception {
        rows();
        // 3 reappears in the export as fk_user; the test makes no claim about what 4 does.
        JSONObject data = new JsonDatabase(app).get("me@example.com", 3, 4).getJSONObject("data");
        assertEquals(2, data.getJSONArray("table_accounts").length());
        // Six of the seven inserted movements are exported; the row for "Ghost", an account the
        // table does not have, is dropped.
        assertEquals(6, data.getJSONArray("table_movements").length());
        assertFalse(data.has("table_budgets"));
        // The counter still reports all seven movements, so counting is done before the
        // unknown-account filter.
        assertEquals(7, data.getJSONObject("counters").getInt("count_movements"));
        assertEquals(3, data.getJSONObject("user").getInt("fk_user"));
    }

    @Test
    public void newThemeIsReadBackByANewTheme() {
        View view = new View(app);
        new Theme(app, view).setNewTheme("solid_blue");
        // A second Theme built on the same view reads back the name the first one saved.
        assertEquals("solid_blue", new Theme(app, view).color);
    }
}
