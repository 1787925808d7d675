package mic.app.gastosdiarios_clasico.fragments;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNotNull;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.AlarmManager;
import android.app.Application;
import android.app.Dialog;
import android.content.Context;
import android.content.SharedPreferences;
import android.graphics.Color;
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
import org.robolectric.shadows.ShadowAlarmManager;
import org.robolectric.shadows.ShadowDialog;

import java.util.Calendar;

import mic.app.gastosdiarios_clasico.R;
import mic.app.gastosdiarios_clasico.activities.ActivityCurrencyFormat;
import mic.app.gastosdiarios_clasico.activities.ActivityDatabase;
import mic.app.gastosdiarios_clasico.utils.Functions;

@RunWith(RobolectricTestRunner.class)
public class SettingsScreensTest {
    private final Application app = RuntimeEnvironment.getApplication();
    private final SharedPreferences preferences = new Functions(app).getSharedPreferences();

    private Dialog click(View view, int id) {
        view.findViewById(id).performClick();
        return ShadowDialog.getLatestDialog();
    }

    @Test
    public void newThemeRestylesTheNextScreen() {
        View settings = ReportScreensTest.host(new FragmentSettings()).requireView();
        assertEquals(Color.WHITE, ((TextView) Robolectric.setupActivity(ActivityCurrencyFormat.class).findViewById(R.id.textToolbarTitle)).getCurrentTextColor());
        ListView themes = click(settings, R.id.imageTheme).findViewById(R.id.listDialog);
        themes.performItemClick(null, 14, 0);
        assertEquals("solid_white", preferences.getString("color_app", ""));
        assertEquals(Color.BLACK, ((TextView) Robolectric.setupActivity(ActivityCurrencyFormat.class).findViewById(R.id.textToolbarTitle)).getCurrentTextColor());
        assertEquals(app.getColor(R.color.grey_800), ((TextView) settings.findViewById(R.id.textTheme)).getCurrentTextColor());
        // The other images open their screens.
        settings.findViewById(R.id.imageDatabase).performClick();
        assertEquals(ActivityDatabase.class.getName(), shadowOf(app).getNextStartedActivity().getComponent().getClassName());
        settings.findViewById(R.id.imageCurrencyFormat).performClick();
        assertEquals(ActivityCurrencyFormat.class.getName(), shadowOf(app).getNextStartedActivity().getComponent().getClassName());
    }

    @Test
    public void reminderSetInSettingsIsScheduledAndSwitchedOffIsCancelled() {
        ShadowAlarmManager.setCanScheduleExactAlarms(true);
        ShadowAlarmManager alarms = shadowOf((AlarmManager) app.getSystemService(Context.ALARM_SERVICE));
        View settings = ReportScreensTest.host(new FragmentSettings()).requireView();
        Dialog reminder = click(settings, R.id.imageReminder);
        EditText editTime = reminder.findViewById(R.id.editTime);
        assertEquals("20:00", editTime.getText().toString());
        Dialog time = click(reminder.getWindow().getDecorView(), R.id.editTime);
        TimePicker picker = time.findViewById(R.id.timePicker);
        picker.setHour(21);
        picker.setMinute(15);
        time.findViewById(R.id.buttonAccept).performClick();
        assertEquals("21:15", editTime.getText().toString());
        reminder.findViewById(R.id.buttonEnable).performClick();
        assertTrue(preferences.getBoolean("notifications_enabled", false));
        assertEquals(21, preferences.getInt("notification_hours", 0));
        Calendar at = Calendar.getInstance();
        at.setTimeInMillis(alarms.getNextScheduledAlarm().triggerAtTime);
        assertEquals(21 * 60 + 15, at.get(Calendar.HOUR_OF_DAY) * 60 + at.get(Calendar.MINUTE));

        reminder = click(settings, R.id.imageReminder);
        assertEquals("21:15", ((EditText) reminder.findViewById(R.id.editTime)).getText().toString());
        reminder.findViewById(R.id.buttonDisable).performClick();
        assertFalse(preferences.getBoolean("notifications_enabled", true));
        assertNull(alarms.getNextScheduledAlarm());
    }

    @Test
    public void passwordIsSetOnlyTypedTwiceAlikeAndRemovedOnlyWithIt() {
        View settings = ReportScreensTest.host(new FragmentSettings()).requireView();
        Dialog dialog = click(settings, R.id.imagePassword);
        assertEquals(View.GONE, dialog.findViewById(R.id.editCurrent).getVisibility());
        ((EditText) dialog.findViewById(R.id.editNew)).setText("1234");
        ((EditText) dialog.findViewById(R.id.editConfirm)).setText("1243");
        dialog.findViewById(R.id.buttonAccept).performClick();
        assertNotNull(((EditText) dialog.findViewById(R.id.editConfirm)).getError());
        ((EditText) dialog.findViewById(R.id.editConfirm)).setText("1234");
        dialog.findViewById(R.id.imageShow).performClick();
        assertTrue(dialog.findViewById(R.id.imageShow).isSelected());
        dialog.findViewById(R.id.buttonAccept).performClick();
        assertEquals("1234", preferences.getString("password", ""));

        dialog = click(settings, R.id.imagePassword);
        dialog.findViewById(R.id.textTabRemove).performClick();
        assertEquals(View.GONE, dialog.findViewById(R.id.editNew).getVisibility());
        ((EditText) dialog.findViewById(R.id.editCurrent)).setText("0000");
        dialog.findViewById(R.id.buttonAccept).performClick();
        assertEquals("1234", preferences.getString("password", ""));
        ((EditText) dialog.findViewById(R.id.editCurrent)).setText("1234");
        dialog.findViewById(R.id.buttonAccept).performClick();
        assertFalse(preferences.contains("password"));
        assertFalse(dialog.isShowing());
    }
}
