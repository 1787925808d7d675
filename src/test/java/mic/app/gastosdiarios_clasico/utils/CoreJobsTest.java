package mic.app.gastosdiarios_clasico.utils;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.AlarmManager;
import android.app.Application;
import android.app.Dialog;
import android.app.NotificationManager;
import android.content.ContentValues;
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
        db = new Database(app).getWritableDatabase();
        prefs = new Functions(app).getSharedPreferences();
    }

    private void account(String name, int selected, double initial, String iso, String symbol) {
        ContentValues v = new ContentValues();
        v.put("account", name);
        v.put("selected", selected);
        v.put("initial_balance", initial);
        v.put("iso_code", iso);
        v.put("symbol", symbol);
        db.insert("table_accounts", null, v);
    }

    private void movement(String account, double amount, String sign, Calendar c, int transfer) {
        ContentValues v = new ContentValues();
        v.put("account", account);
        v.put("amount", amount);
        v.put("sign", sign);
        v.put("month", c.get(Calendar.MONTH) + 1);
        v.put("year", c.get(Calendar.YEAR));
        v.put("transfer", transfer);
        db.insert("table_movements", null, v);
    }

    private void rows() {
        account("Cash", 1, 100, "USD", "$");
        account("Bank", 0, 0, "EUR", "€");
        Calendar now = Calendar.getInstance();
        Calendar before = Calendar.getInstance();
        before.add(Calendar.MONTH, -1);
        movement("Cash", 500, "+", now, 0);
        movement("Cash", 200, "-", now, 0);
        movement("Cash", 1000, "+", now, 1);   // transfer: left out
        movement("Bank", 999, "-", now, 0);    // unselected account: left out
        movement("Cash", 50, "+", before, 0);
        movement("Cash", 30, "-", before, 0);
        movement("Ghost", 7, "+", now, 0);     // unknown account
    }

    private static String text(View root, int id) {
        return ((TextView) root.findViewById(id)).getText().toString();
    }

    @Test
    public void balanceHeaderShowsEachModeAndTitleTapChangesIt() {
        rows();
        AppCompatActivity activity = Robolectric.buildActivity(AppCompatActivity.class).setup().get();
        LinearLayout root = new LinearLayout(activity);
        FrameLayout top = new FrameLayout(activity);
        FrameLayout bottom = new FrameLayout(activity);
        root.addView(top);
        root.addView(bottom);
        activity.setContentView(root);
        // mode: income, expenses, previous, balance, title
        String[][] expected = {{"500.00", "200.00", "0.00", "300.00", new Functions(app).getMonthName(new Functions(app).getDate())},
                {"500.00", "200.00", "120.00", "420.00", "previous balance"},
                {"550.00", "230.00", "0.00", "320.00", "All months"}};
        for (int mode = 0; mode < 3; mode++) {
            prefs.edit().putInt("balance_mode", mode).commit();
            new BalanceView(activity, activity, top, bottom);
            assertEquals(View.VISIBLE, bottom.getVisibility());
            assertEquals(expected[mode][0], text(bottom, R.id.textIncome));
            assertEquals(expected[mode][1], text(bottom, R.id.textExpense));
            assertEquals(expected[mode][2], text(bottom, R.id.textRemaining));
            assertEquals(expected[mode][3], text(bottom, R.id.textBalance));
            assertTrue(text(bottom, R.id.textTitle).contains(expected[mode][4]));
            assertEquals(mode == 1 ? View.VISIBLE : View.GONE, bottom.findViewById(R.id.layoutRemaining).getVisibility());
            assertEquals("Currency used: USD", text(bottom, R.id.textCurrencyUsed));
        }
        // The header is in mode 2 now: a tap on its title opens the mode dialog.
        bottom.findViewById(R.id.textTitle).performClick();
        Dialog dialog = ShadowDialog.getLatestDialog();
        assertTrue(dialog.isShowing());
        dialog.findViewById(R.id.radioBalance1).performClick();
        assertEquals(0, prefs.getInt("balance_mode", -1));
        assertEquals("300.00", text(bottom, R.id.textBalance));
        dialog.findViewById(R.id.radioPosition1).performClick();
        assertEquals(0, prefs.getInt("balance_position", -1));
        assertEquals(View.GONE, bottom.getVisibility());
        assertEquals(View.VISIBLE, top.getVisibility());
        assertEquals("500.00", text(top, R.id.textIncome));
        dialog.findViewById(R.id.buttonClose).performClick();
        assertFalse(dialog.isShowing());

        // The message dialog reveals its detail through the info button and closes on its button.
        new CustomDialog(activity).showDialog(R.string.message_not_network, "no route", R.layout.dialog_attention);
        shadowOf(Looper.getMainLooper()).idle();
        Dialog message = ShadowDialog.getLatestDialog();
        View info = message.findViewById(R.id.imageDetail);
        assertEquals(View.VISIBLE, info.getVisibility());
        info.performClick();
        assertEquals(View.VISIBLE, message.findViewById(R.id.textDetail).getVisibility());
        assertEquals(View.GONE, info.getVisibility());
        message.findViewById(R.id.buttonClose).performClick();
        assertFalse(message.isShowing());
    }

    @Test
    public void currencyFormatsWithSymbolIsoDecimalsAndSeparators() {
        account("Cash", 1, 0, "EUR", "€");
        assertEquals("1,234.50", new Currency(app).format(1234.5));
        assertEquals("0.00", new Currency(app).format(-0.001));
        prefs.edit().putInt("decimals_number", 3).putInt("currency_format", 1)
                .putBoolean("symbol_visible", true).putBoolean("iso_code_visible", true).commit();
        assertEquals("EUR € 1.234,500", new Currency(app).format(1234.5));
        prefs.edit().putInt("currency_gravity", 1).putBoolean("iso_code_visible", false).commit();
        assertEquals("1.234,500 €", new Currency(app).format(1234.5));
    }

    @Test
    public void addNewCurrenciesSeedsOnceAndAddsNothingTwice() {
        Database database = new Database(app);
        new AddNewCurrencies(app);
        long seeded = database.getCount("table_currencies", "cols");
        assertTrue(seeded > 6);
        new AddNewCurrencies(app);
        assertEquals(seeded, database.getCount("table_currencies", "cols"));
        assertEquals("T", database.getSymbolFromIsoCode("KZT"));
        assertEquals("£", database.getSymbolFromIsoCode("GBP"));
    }

    @Test
    public void alarmIsSetForTodayOrTomorrowAndReceiverPostsReminder() {
        ShadowAlarmManager.setCanScheduleExactAlarms(true);
        ShadowAlarmManager alarms = shadowOf((AlarmManager) app.getSystemService(Context.ALARM_SERVICE));
        Calendar soon = Calendar.getInstance();
        soon.add(Calendar.MINUTE, 2);
        AlarmNotification alarm = new AlarmNotification(app, true);
        alarm.set(soon.get(Calendar.HOUR_OF_DAY), soon.get(Calendar.MINUTE));
        long inMs = alarms.peekNextScheduledAlarm().getTriggerAtMs() - System.currentTimeMillis();
        assertTrue(inMs > 0 && inMs <= 120_000);
        assertTrue(ShadowToast.getTextOfLatestToast().contains("Today"));
        Calendar past = Calendar.getInstance();
        past.add(Calendar.MINUTE, -2);
        alarm.set(past.get(Calendar.HOUR_OF_DAY), past.get(Calendar.MINUTE));
        assertEquals(1, alarms.getScheduledAlarms().size());
        inMs = alarms.peekNextScheduledAlarm().getTriggerAtMs() - System.currentTimeMillis();
        assertTrue(inMs > 86_400_000 - 180_000 && inMs < 86_400_000);
        assertTrue(ShadowToast.getTextOfLatestToast().contains("Tomorrow"));

        // The alarm fires: the reminder is posted and the next alarm set from the saved time.
        alarm.save(past.get(Calendar.HOUR_OF_DAY), past.get(Calendar.MINUTE), true);
        alarms.fireAlarm(alarms.peekNextScheduledAlarm());
        shadowOf(Looper.getMainLooper()).idle();
        NotificationManager manager = (NotificationManager) app.getSystemService(Context.NOTIFICATION_SERVICE);
        assertEquals(1, shadowOf(manager).getAllNotifications().size());
        assertEquals(1, alarms.getScheduledAlarms().size());
    }

    @Test
    public void jsonDatabaseExportsTablesCountersAndKnownAccountsOnly() throws Exception {
        rows();
        JSONObject data = new JsonDatabase(app).get("me@example.com", 3, 4).getJSONObject("data");
        assertEquals(2, data.getJSONArray("table_accounts").length());
        assertEquals(6, data.getJSONArray("table_movements").length());
        assertEquals("500.000000", data.getJSONArray("table_movements").getJSONObject(0).getString("amount"));
        assertFalse(data.has("table_budgets"));
        assertEquals(7, data.getJSONObject("counters").getInt("count_movements"));
        assertEquals(3, data.getJSONObject("user").getInt("fk_user"));
    }

    @Test
    public void newThemeIsReadBackByANewTheme() {
        View view = new View(app);
        new Theme(app, view).setNewTheme("solid_blue");
        assertEquals("solid_blue", new Theme(app, view).color);
    }
}
