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

    private static void type(Dialog dialog, int id, String text) {
        ((EditText) dialog.findViewById(id)).setText(text);
    }

    private static int titleColor() {
        return ((TextView) Robolectric.setupActivity(ActivityCurrencyFormat.class).findViewById(R.id.textToolbarTitle)).getCurrentTextColor();
    }

    private String started() {
        return shadowOf(app).getNextStartedActivity().getComponent().getClassName();
    }

    @Test
    public void newThemeRestylesTheNextScreen() {
        View settings = ReportScreensTest.host(new FragmentSettings()).requireView();
        assertEquals(Color.WHITE, titleColor());
        ListView themes = click(settings, R.id.imageTheme).findViewById(R.id.listDialog);
        themes.performItemClick(null, 14, 0);
        assertEquals(Color.BLACK, titleColor());
        assertEquals(app.getColor(R.color.grey_800), ((TextView) settings.findViewById(R.id.textTheme)).getCurrentTextColor());
        settings.findViewById(R.id.imageDatabase).performClick();
        assertEquals(ActivityDatabase.class.getName(), started());
        settings.findViewById(R.id.imageCurrencyFormat).performClick();
        assertEquals(ActivityCurrencyFormat.class.getName(), started());
    }

    @Test
    public void reminderSetInSettingsIsScheduledAndSwitchedOffIsCancelled() {
        ShadowAlarmManager.setCanScheduleExactAlarms(true);
        ShadowAlarmManager alarms = shadowOf((AlarmManager) app.getSystemService(Context.ALARM_SERVICE));
        View settings = ReportScreensTest.host(new FragmentSettings()).requireView();
        Dialog reminder = click(settings, R.id.imageReminder);
        EditText editTime = reminder.findViewById(R.id.editTime);
        Dialog time = click(editTime, R.id.editTime);
        TimePicker picker = time.findViewById(R.id.timePicker);
        picker.setHour(21);
        picker.setMinute(15);
        time.findViewById(R.id.buttonAccept).performClick();
        assertEquals("21:15", editTime.getText().toString());
        reminder.findViewById(R.id.buttonEnable).performClick();
        assertTrue(preferences.getBoolean("notifications_enabled", false));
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
        type(dialog, R.id.editNew, "1234");
        type(dialog, R.id.editConfirm, "1243");
        dialog.findViewById(R.id.buttonAccept).performClick();
        assertNotNull(((EditText) dialog.findViewById(R.id.editConfirm)).getError());
        type(dialog, R.id.editConfirm, "1234");
        dialog.findViewById(R.id.buttonAccept).performClick();
        assertEquals("1234", preferences.getString("password", ""));

        dialog = click(settings, R.id.imagePassword);
        dialog.findViewById(R.id.textTabRemove).performClick();
        assertEquals(View.GONE, dialog.findViewById(R.id.editNew).getVisibility());
        type(dialog, R.id.editCurrent, "0000");
        dialog.findViewById(R.id.buttonAccept).performClick();
        assertEquals("1234", preferences.getString("password", ""));
        type(dialog, R.id.editCurrent, "1234");
        dialog.findViewById(R.id.buttonAccept).performClick();
        assertFalse(preferences.contains("password"));
        assertFalse(dialog.isShowing());
    }
}
