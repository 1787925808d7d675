/*
 * Robolectric tests that walk the start-up screens and the main screen: the first-run intro, the
 * password gate, every main-screen button, restoring a local backup, and the help, development,
 * store and corrupted-app screens. The tests share the store that Functions opens and the app
 * database. Helpers start an activity, idle the main looper, and read which activity a screen
 * asked for, which is how each step's navigation is checked.
 */
package mic.app.gastosdiarios_clasico.activities;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.app.Dialog;
import android.content.Intent;
import android.content.SharedPreferences;
import android.database.DatabaseUtils;
import android.database.sqlite.SQLiteDatabase;
import android.os.Bundle;
import android.os.Looper;
import android.view.View;
import android.widget.ArrayAdapter;
import android.widget.EditText;
import android.widget.ListView;
import android.widget.Spinner;
import android.widget.TextView;

import java.util.Calendar;

import mic.app.gastosdiarios_clasico.R;
import mic.app.gastosdiarios_clasico.files.BackupManager;
import mic.app.gastosdiarios_clasico.files.Database;
import mic.app.gastosdiarios_clasico.fragments.*;
import mic.app.gastosdiarios_clasico.utils.Functions;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.shadows.ShadowDialog;

@RunWith(RobolectricTestRunner.class)
public class StartScreensTest {

    private static SharedPreferences preferences() {
        // These are the same preferences the app reads, so values put here steer what the screens
        // do.
        return new Functions(RuntimeEnvironment.getApplication()).getSharedPreferences();
    }

    private static void idle() {
        shadowOf(Looper.getMainLooper()).idle();
    }

    private static <T extends Activity> T start(Class<T> screen) {
        return Robolectric.buildActivity(screen).setup().get();
    }

    /** The class name of the activity a screen started last, or null. */
    private static String started(Activity activity) {
        // getNextStartedActivity removes the intent it returns, so a second call sees the next
        // intent or null.
        Intent intent = shadowOf(activity).getNextStartedActivity();
        return intent == null ? null : intent.getComponent().getClassName();
    }

    private static String splashOpens() {
        // Idling lets any work the splash screen posted run before its started intent is read.
        ActivitySplash splash = start(ActivitySplash.class);
        idle();
        return started(splash);
    }

    /** An account with 500 of income this month. */
    private static SQLiteDatabase income() {
        SQLiteDatabase db = new Database(RuntimeEnvironment.getApplication()).getWritableDatabase();
        db.execSQL("INSERT INTO table_accounts(account, selected) VALUES('Bank', 1)");
        Calendar now = Calendar.getInstance();
        // Calendar.MONTH counts from 0, so 1 is added to store the month as 1 to 12; the row lands
        // in the current month, which the main screen shows as income.
        db.execSQL("INSERT INTO table_movements(account, amount, sign, month, year) VALUES('Bank', 500, '+', ?, ?)",
                new Object[]{now.get(Calendar.MONTH) + 1, now.get(Calendar.YEAR)});
        return db;
    }

    @Test
    public void firstRunGoesThroughTheIntroToTheMainScreen() {
        assertEquals(ActivityWelcome.class.getName(), splashOpens());
        ActivityWelcome welcome = start(ActivityWelcome.class);
        idle();
        Dialog dialog = ShadowDialog.getLatestDialog();
        EditText balance = dialog.findViewById(R.id.editInitialBalance);
        // A lone minus sign does not parse as a number, and the test expects an error on the field
        // with the dialog still showing.
        balance.setText("-");   // refused on the field, not a crash
        dialog.findViewById(R.id.buttonAccept).performClick();
        assertTrue(dialog.isShowing() && balance.getError() != null);
        balance.setText("250");
        Spinner spinner = dialog.findViewById(R.id.spinnerCurrency);
        // Picks EUR by its position in the spinner's adapter, so the test does not depend on the
        // list's order.
        spinner.setSelection(((ArrayAdapter<String>) spinner.getAdapter()).getPosition("EUR"));
        dialog.findViewById(R.id.buttonAccept).performClick();
        assertFalse(dialog.isShowing());
        // One row is expected: the default account name, 250 stored as 250.0, the picked
        // currency's code and symbol, and selected set to 1.
        assertEquals("Cash 250.0 EUR € 1", DatabaseUtils.stringForQuery(new Database(welcome).getReadableDatabase(),
                "SELECT account || ' ' || initial_balance || ' ' || iso_code || ' ' || symbol || ' ' || selected FROM table_accounts", null));

        welcome.findViewById(R.id.buttonNext).performClick();
        idle();
        welcome.findViewById(R.id.imageBlue).performClick();
        idle();
        // Choosing blue stores gradient_blue as color_app, and the black swatch is left at an
        // alpha of 0.4.
        assertEquals("gradient_blue", preferences().getString("color_app", ""));
        assertEquals(0.4f, welcome.findViewById(R.id.imageBlack).getAlpha(), 0.01);
        welcome.findViewById(R.id.buttonNext).performClick();
        assertEquals(ActivityMain.class.getName(), started(welcome));
        // Once the intro is done, the splash screen goes straight to the main screen, so the first
        // run counts as finished.
        assertEquals(ActivityMain.class.getName(), splashOpens());
    }

    @Test
    public void aSetPasswordIsAskedForAndAWrongOneRefused() {
        // commit is used rather than apply, so the password is saved before the splash screen
        // reads it.
        preferences().edit().putString("password", "1234").commit();
        assertEquals(ActivityPassword.class.getName(), splashOpens());
        ActivityPassword activity = start(ActivityPassword.class);
        EditText editPassword = activity.findViewById(R.id.editPassword);
        editPassword.setText("0000");
        activity.findViewById(R.id.buttonEnter).performClick();
        // A wrong password starts nothing, and the retry dialog closes and empties the field for
        // the next try.
        assertNull(started(activity));
        Dialog dialog = ShadowDialog.getLatestDialog();
        dialog.findViewById(R.id.buttonRetry).performClick();
        assertFalse(dialog.isShowing());
        assertEquals("", editPassword.getText().toString());
        editPassword.setText("1234");
        activity.findViewById(R.id.buttonEnter).performClick();
        assertEquals(ActivityMain.class.getName(), started(activity));
    }

    @Test
    public void eachMainButtonOpensItsScreen() {
        income();
        ActivityMain main = start(ActivityMain.class);
        idle();
        // The single income row from income() shows as 500.00, with two decimals.
        assertEquals("500.00", ((TextView) main.findViewById(R.id.textIncome)).getText().toString());
        // buttons and screens pair by index; the first six sit on the main screen, and the last
        // three sit in the records dialog, which the buttonRecords press opens each time.
        int[] buttons = {R.id.buttonAgenda, R.id.buttonBudgets, R.id.buttonAccounts, R.id.buttonReportCategory,
                R.id.buttonReportDate, R.id.buttonSettings, R.id.buttonAddRecord, R.id.buttonFrequentRecords, R.id.buttonMovements};
        Class<?>[] screens = {FragmentAgenda.class, FragmentBudgets.class, FragmentAccounts.class, FragmentReportByCategory.class,
                FragmentReportByDate.class, FragmentSettings.class, FragmentAddRecord.class, FragmentFrequentRecords.class, FragmentMovements.class};
        for (int i = 0; i < buttons.length; i++) {
            if (i > 5) {
                main.findViewById(R.id.buttonRecords).performClick();
                idle();
            }
            (i > 5 ? ShadowDialog.getLatestDialog().findViewById(buttons[i]) : main.findViewById(buttons[i])).performClick();
            idle();
            // Each press must leave its fragment in layoutFragment.
            assertTrue(screens[i].isInstance(main.getSupportFragmentManager().findFragmentById(R.id.layoutFragment)));
        }
        // After an account is saved, the header mode picked next outlives a records change.
        main.findViewById(R.id.buttonAccounts).performClick();
        idle();
        // The accounts fragment's root view is a ListView whose adapter is filled later, so the
        // test waits for it before clicking the first row.
        ListView accounts = (ListView) main.getSupportFragmentManager().findFragmentById(R.id.layoutFragment).requireView();
        ReportScreensTest.idleUntil(() -> accounts.getAdapter() != null);
        accounts.performItemClick(null, 0, 0);
        ShadowDialog.getLatestDialog().findViewById(R.id.buttonSave).performClick();
        idle();
        main.findViewById(R.id.textTitle).performClick();
        ShadowDialog.getLatestDialog().findViewById(R.id.radioBalance1).performClick();
        // Sends the records-changed result by hand, as a saved record would, to check that the
        // header mode picked with radioBalance1 survives the refresh.
        main.getSupportFragmentManager().setFragmentResult(FragmentAddRecord.RECORDS_CHANGED, new Bundle());
        idle();
        assertEquals(View.GONE, main.findViewById(R.id.layoutRemaining).getVisibility());
        // radioBalance1 is stored as balance_mode 0 and hides layoutRemaining.
        assertEquals(0, preferences().getInt("balance_mode", -1));
        main.findViewById(R.id.buttonHelp).performClick();
        assertEquals(ActivityHelp.class.getName(), started(main));
        main.findViewById(R.id.buttonStore).performClick();
        assertEquals(ActivityStore.class.getName(), started(main));
    }

    @Test
    public void homeRestoresTheLocalBackupPickedInItsDialog() throws Exception {
        SQLiteDatabase db = income();
        BackupManager backupManager = new BackupManager(RuntimeEnvironment.getApplication());
        // The backup holds the one movement from income(); deleting the rows afterwards gives the
        // restore something to bring back.
        backupManager.makeBackup(backupManager.getNewName());
        db.delete("table_movements", null, null);
        ActivityMain main = start(ActivityMain.class);
        View buttonRestore = main.findViewById(R.id.buttonRestore);
        // With a backup on disk, the restore button is visible.
        assertEquals(View.VISIBLE, buttonRestore.getVisibility());
        buttonRestore.performClick();
        ShadowDialog.getLatestDialog().findViewById(R.id.buttonRestore).performClick();
        assertEquals(1, DatabaseUtils.queryNumEntries(db, "table_movements"));
        // After restoring, the main screen opens ActivityUpdateTables.
        assertEquals(ActivityUpdateTables.class.getName(), started(main));
    }

    @Test
    public void helpDevelopmentStoreAndCorruptedScreens() {
        ActivityHelp help = start(ActivityHelp.class);
        help.findViewById(R.id.buttonContact).performClick();
        assertEquals(ActivityDevelopment.class.getName(), started(help));
        help.findViewById(R.id.buttonBack).performClick();
        assertTrue(help.isFinishing());

        ActivityDevelopment development = start(ActivityDevelopment.class);
        ((EditText) development.findViewById(R.id.editMessage)).setText("Add a chart");
        development.findViewById(R.id.buttonSend).performClick();
        Intent mail = shadowOf(development).getNextStartedActivity();
        assertEquals(Intent.ACTION_SENDTO, mail.getAction());
        assertEquals("Add a chart", mail.getStringExtra(Intent.EXTRA_TEXT));

        ActivityStore store = start(ActivityStore.class);
        // No licence is stored in this test, so the store shows its unlicensed text.
        assertEquals(store.getString(R.string.store_unlicensed), ((TextView) store.findViewById(R.id.textLicense)).getText().toString());
        store.findViewById(R.id.buttonPurchase).performClick();
        assertEquals(ActivityLicensePurchase.class.getName(), started(store));
        store.findViewById(R.id.buttonRegister).performClick();
        assertEquals(ActivityLicenseRegister.class.getName(), started(store));
        store.findViewById(R.id.buttonGooglePlay).performClick();
        // The Google Play button opens the market URI carrying the app's package name.
        assertEquals("market://details?id=mic.app.gastosdiarios_clasico", shadowOf(store).getNextStartedActivity().getDataString());

        income();
        // Puts data in both the database and the store so the reset has something to wipe.
        preferences().edit().putBoolean("first_run", false).commit();
        ActivityAppCorrupted corrupted = start(ActivityAppCorrupted.class);
        corrupted.findViewById(R.id.buttonReset).performClick();
        assertEquals(ActivitySplash.class.getName(), started(corrupted));
        // The reset empties every preference and table_movements, then returns to the splash
        // screen.
        assertTrue(preferences().getAll().isEmpty());
        assertTrue(new Database(corrupted).isTableEmpty("table_movements"));
    }
}
