/*
 * Robolectric tests that drive the settings screen through its dialogs and check what each choice
 * leaves behind: the theme choice, the daily reminder, and the password. The helpers share one
 * pattern: a tap is followed by reading the latest dialog, the text colour or the next started
 * activity. Looper idling runs posted work before the result is read. Checks read the same shared
 * preferences the app writes, so every setting is seen the way the app stores it.
 */
package mic.app.gastosdiarios_clasico.fragments;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNotNull;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.Manifest;
import android.app.AlarmManager;
import android.app.Application;
import android.app.Dialog;
import android.content.Context;
import android.content.Intent;
import android.content.SharedPreferences;
import android.graphics.Color;
import android.os.Looper;
import android.provider.Settings;
import android.view.View;
import android.widget.EditText;
import android.widget.ListView;
import android.widget.TextView;
import android.widget.TimePicker;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.android.controller.ActivityController;
import org.robolectric.shadows.ShadowAlarmManager;
import org.robolectric.shadows.ShadowDialog;

import java.util.Calendar;

import mic.app.gastosdiarios_clasico.R;
import mic.app.gastosdiarios_clasico.activities.ActivityCurrencyFormat;
import mic.app.gastosdiarios_clasico.activities.ActivityDatabase;
import mic.app.gastosdiarios_clasico.activities.ActivityMain;
import mic.app.gastosdiarios_clasico.utils.Functions;

@RunWith(RobolectricTestRunner.class)
public class SettingsScreensTest {
    private final Application app = RuntimeEnvironment.getApplication();
    /**
     * Built through Functions so the tests read the same preference store the settings code writes
     * to.
     */
    private final SharedPreferences preferences = new Functions(app).getSharedPreferences();

    /**
     * Returns the newest dialog Robolectric has seen, so it is only meaningful when the tap is
     * expected to open one.
     */
    private Dialog click(View view, int id) {
        view.findViewById(id).performClick();
        return ShadowDialog.getLatestDialog();
    }

    private static void type(Dialog dialog, int id, String text) {
        ((EditText) dialog.findViewById(id)).setText(text);
    }

    /**
     * Builds a fresh currency-format activity each call, so the colour reflects the theme as read
     * at creation time.
     */
    private static int titleColor() {
        return ((TextView) Robolectric.setupActivity(ActivityCurrencyFormat.class).findViewById(R.id.textToolbarTitle)).getCurrentTextColor();
    }

    private String started() {
        return shadowOf(app).getNextStartedActivity().getComponent().getClassName();
    }

    private static int toolbarColor(ActivityController<ActivityMain> main) {
        return ((TextView) main.get().findViewById(R.id.textToolbar)).getCurrentTextColor();
    }

    @Test
    public void newThemeRestylesTheMainScreenAtOnceAndTheNextScreen() {
        ActivityController<ActivityMain> main = Robolectric.buildActivity(ActivityMain.class).setup();
        main.get().findViewById(R.id.buttonSettings).performClick();
        // Runs the work posted by the settings button so the fragment is in place before colours
        // are read.
        shadowOf(Looper.getMainLooper()).idle();
        assertEquals(Color.WHITE, toolbarColor(main));
        // Baseline: both the main toolbar and a newly created screen start with white text, so the
        // later black proves a change.
        assertEquals(Color.WHITE, titleColor());
        ListView themes = click(main.get().findViewById(R.id.layoutFragment), R.id.imageTheme).findViewById(R.id.listDialog);
        // Picks the list item at position 14; the assertions that follow only require that this
        // theme uses black toolbar text.
        themes.performItemClick(null, 14, 0);
        shadowOf(Looper.getMainLooper()).idle();
        assertEquals(Color.BLACK, toolbarColor(main));
        assertEquals(Color.BLACK, titleColor());
        // The same layoutFragment is looked up again after the theme change, and its text colour
        // is checked against grey_800.
        View settings = main.get().findViewById(R.id.layoutFragment);   // the settings screen stays, in the new theme
        assertEquals(app.getColor(R.color.grey_800), ((TextView) settings.findViewById(R.id.textTheme)).getCurrentTextColor());
        settings.findViewById(R.id.imageDatabase).performClick();
        assertEquals(ActivityDatabase.class.getName(), started());
        settings.findViewById(R.id.imageCurrencyFormat).performClick();
        assertEquals(ActivityCurrencyFormat.class.getName(), started());
    }

    @Test
    public void reminderAsksForItsGrantsThenIsScheduledAndSwitchedOffIsCancelled() {
        // Exact alarms start out denied, so enabling must ask for the grant instead of scheduling
        // anything.
        ShadowAlarmManager.setCanScheduleExactAlarms(false);
        ShadowAlarmManager alarms = shadowOf((AlarmManager) app.getSystemService(Context.ALARM_SERVICE));
        FragmentSettings fragment = ReportScreensTest.host(new FragmentSettings());
        View settings = fragment.requireView();
        Dialog reminder = click(settings, R.id.imageReminder);
        EditText editTime = reminder.findViewById(R.id.editTime);
        // findViewById on a view also matches the view itself, so this taps the time field and
        // returns the time-picker dialog it opens.
        Dialog time = click(editTime, R.id.editTime);
        TimePicker picker = time.findViewById(R.id.timePicker);
        picker.setHour(21);
        picker.setMinute(15);
        time.findViewById(R.id.buttonAccept).performClick();
        // Accepting the picker writes 21 and 15 back into the field as "21:15".
        assertEquals("21:15", editTime.getText().toString());
        reminder.findViewById(R.id.buttonEnable).performClick();
        assertTrue(preferences.getBoolean("notifications_enabled", false));
        assertNull(alarms.getNextScheduledAlarm());
        Intent asked = shadowOf(app).getNextStartedActivity();
        // Action and data are joined into one string so a single assertion checks both the
        // exact-alarm settings screen and that it targets this package.
        assertEquals(Settings.ACTION_REQUEST_SCHEDULE_EXACT_ALARM + " package:" + app.getPackageName(), asked.getAction() + " " + asked.getData());
        assertEquals(Manifest.permission.POST_NOTIFICATIONS, shadowOf(fragment.requireActivity()).getLastRequestedPermission().requestedPermissions[0]);
        ShadowAlarmManager.setCanScheduleExactAlarms(true);   // granted by the user
        // After the grant, a fresh reminder dialog is opened; enabling again now schedules the
        // alarm.
        click(settings, R.id.imageReminder).findViewById(R.id.buttonEnable).performClick();
        Calendar at = Calendar.getInstance();
        at.setTimeInMillis(alarms.getNextScheduledAlarm().triggerAtTime);
        // Compares minutes since midnight, 21 × 60 + 15 = 1275, so hour and minute are checked
        // together.
        assertEquals(21 * 60 + 15, at.get(Calendar.HOUR_OF_DAY) * 60 + at.get(Calendar.MINUTE));

        reminder = click(settings, R.id.imageReminder);
        // Reopening shows the saved time, so the time outlives the dialog.
        assertEquals("21:15", ((EditText) reminder.findViewById(R.id.editTime)).getText().toString());
        reminder.findViewById(R.id.buttonDisable).performClick();
        assertFalse(preferences.getBoolean("notifications_enabled", true));
        assertNull(alarms.getNextScheduledAlarm());
    }

    @Test
    public void passwordIsSetOnlyTypedTwiceAlikeAndRemovedOnlyWithIt() {
        View settings = ReportScreensTest.host(new FragmentSettings()).requireView();
        Dialog dialog = click(settings, R.id.imagePassword);
        // With no password stored, the current-password field is hidden: only a new one and its
        // confirmation are asked for.
        assertEquals(View.GONE, dialog.findViewById(R.id.editCurrent).getVisibility());
        type(dialog, R.id.editNew, "1234");
        type(dialog, R.id.editConfirm, "1243");
        dialog.findViewById(R.id.buttonAccept).performClick();
        // "1243" differs from "1234", so the confirm field carries the error.
        assertNotNull(((EditText) dialog.findViewById(R.id.editConfirm)).getError());
        type(dialog, R.id.editConfirm, "1234");
        dialog.findViewById(R.id.buttonAccept).performClick();
        assertEquals("1234", preferences.getString("password", ""));

        dialog = click(settings, R.id.imagePassword);
        dialog.findViewById(R.id.textTabRemove).performClick();
        // The remove tab hides the new-password field, leaving only the current one.
        assertEquals(View.GONE, dialog.findViewById(R.id.editNew).getVisibility());
        type(dialog, R.id.editCurrent, "0000");
        dialog.findViewById(R.id.buttonAccept).performClick();
        // A wrong current password leaves the stored one in place.
        assertEquals("1234", preferences.getString("password", ""));
        type(dialog, R.id.editCurrent, "1234");
        dialog.findViewById(R.id.buttonAccept).performClick();
        // Removal deletes the key itself, not just its value, and closes the dialog.
        assertFalse(preferences.contains("password"));
        assertFalse(dialog.isShowing());
    }
}
