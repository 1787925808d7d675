/*
 * Schedules, cancels and stores a one-shot reminder that is broadcast to NotificationReceiver
 * through AlarmManager. set computes the next occurrence of the chosen hour and minute (today, or
 * tomorrow if it has passed), logs the timings and registers an exact RTC_WAKEUP alarm. It then
 * confirms by checking that the PendingIntent exists. set, cancel and isSetAlarm all build the
 * same intent with request code 0, so they refer to one shared alarm. save only writes the chosen
 * time and enabled flag to shared preferences and schedules nothing.
 */
package mic.app.gastosdiarios_clasico.utils;

import android.app.AlarmManager;
import android.app.PendingIntent;
import android.content.Context;
import android.content.Intent;
import android.content.SharedPreferences;
import android.os.Build;
import android.util.Log;
import android.widget.Toast;

import java.util.Calendar;
import java.util.concurrent.TimeUnit;

import mic.app.gastosdiarios_clasico.R;

import unnamed.LogHelpers;

public class AlarmNotification {
    private static final String TAG = "NOTIFICATIONS";
    private final AlarmManager alarmManager;
    private final Context context;
    private final Functions functions;
    /**
     * When false, confirmAlarm only logs the confirmation message and shows no toast.
     */
    private final boolean isConfirmationVisible;

    public AlarmNotification(Context context, boolean isConfirmationVisible) {
        this.alarmManager = (AlarmManager) context.getSystemService(Context.ALARM_SERVICE);
        this.context = context;
        this.functions = new Functions(this.context);
        this.isConfirmationVisible = isConfirmationVisible;
    }

    /**
     * Builds day/month/year joined by slashes; Calendar.MONTH is zero-based, so 1 is added (MONTH
     * 0 becomes month 1).
     */
    private String calendarToString(Calendar calendar) {
        int dayNumber = calendar.get(Calendar.DAY_OF_MONTH);
        int monthNumber = calendar.get(Calendar.MONTH) + 1;
        int yearNumber = calendar.get(Calendar.YEAR);
        String slash = "/";
        return this.functions.doubleDigit(dayNumber) + slash + this.functions.doubleDigit(monthNumber) + slash + yearNumber;
    }

    /**
     * The success text appears only if the PendingIntent is actually registered, so the message
     * reflects the real alarm state rather than the request. Both branches log; only the success
     * branch can show a toast.
     */
    private void confirmAlarm(Calendar calendar, String todayOrTomorrow) {
        if (isSetAlarm()) {
            String hrs = this.context.getString(R.string.hrs);
            String title = this.context.getString(R.string.notifications_enabled);
            String calendarStr = this.calendarToString(calendar);
            String hours = this.functions.doubleDigit(calendar.get(Calendar.HOUR_OF_DAY));
            String minutes = this.functions.doubleDigit(calendar.get(Calendar.MINUTE));
            String message = title + "\n" + todayOrTomorrow + " " + calendarStr + "\n" + hours + ":" + minutes + " " + hrs;
            if(this.isConfirmationVisible) {
                Toast.makeText(this.context, message, Toast.LENGTH_LONG).show();
            }
            Log.i(TAG, message);
        } else {
            Log.i(TAG, "Alarm is not active!");
        }
    }

    /**
     * Splits a millisecond count by taking whole days, then hours, minutes and seconds from what
     * remains. For example, 90061000 ms gives "1 Days 1 Hours 1 Minutes 1 Seconds". Negative input
     * is only logged and yields null.
     */
    private String getDuration(long timeValue) {
        if (timeValue >= 0) {
            long days = timeValue / 86400000;
            long hoursValue = timeValue - TimeUnit.DAYS.toMillis(days);
            long hours = hoursValue / 3600000;
            long minutesValue = hoursValue - TimeUnit.HOURS.toMillis(hours);
            long minutes = minutesValue / 60000;
            long seconds = (minutesValue - TimeUnit.MINUTES.toMillis(minutes)) / 1000;
            return new StringBuilder().append(days).append(" Days ").append(hours).append(" Hours ").append(minutes).append(" Minutes ").append(seconds).append(" Seconds").toString();
        }
        LogHelpers.logMessage("Duration must be greater than zero!");
        return null;
    }

    /**
     * The receiver class and this action identify the alarm. set, cancel and isSetAlarm must build
     * an identical intent, or the PendingIntent lookups will not match.
     */
    private Intent getIntent() {
        Intent intent = new Intent(this.context, NotificationReceiver.class);
        intent.setAction("NOTIFICATION_ALARM");
        return intent;
    }

    /**
     * Request code 0 is fixed. FLAG_IMMUTABLE is added to whatever flags the caller passes,
     * because recent Android versions require an explicit mutability flag.
     */
    private PendingIntent getPendingIntent(Intent intent, int flags) {
        return PendingIntent.getBroadcast(this.context, 0, intent, flags | PendingIntent.FLAG_IMMUTABLE);
    }

    /**
     * With FLAG_NO_CREATE the call returns null instead of creating a PendingIntent, so non-null
     * means a matching one is still registered.
     */
    private boolean isSetAlarm() {
        Intent intent = getIntent();
        return getPendingIntent(intent, PendingIntent.FLAG_NO_CREATE) != null;
    }

    /**
     * Passes the epoch values of now and the target to getDuration as if they were durations, and
     * also logs the gap between them.
     */
    private void messageLog(long alarmNow, long alarmLater) {
        long duration = alarmLater - alarmNow;
        Log.i(TAG, new StringBuilder("now: ").append(alarmNow).append(" = ").append(getDuration(alarmNow)).toString());
        Log.i(TAG, "calendar: " + alarmLater + " = " + getDuration(alarmLater));
        Log.i(TAG, "alarm: " + duration + " = " + getDuration(duration));
    }

    /**
     * Cancels the alarm and the PendingIntent itself; cancelling the PendingIntent makes later
     * isSetAlarm calls return false. Nothing happens if none exists.
     */
    public void cancel() {
        Intent intent = getIntent();
        PendingIntent pendingIntent = getPendingIntent(intent, PendingIntent.FLAG_NO_CREATE);
        if (pendingIntent != null) {
            this.alarmManager.cancel(pendingIntent);
            pendingIntent.cancel();
        }
    }

    /**
     * Only persists the settings; scheduling happens separately through set.
     */
    public void save(int hours, int minutes, boolean status) {
        SharedPreferences sharedPreferences = functions.getSharedPreferences();
        SharedPreferences.Editor editor = sharedPreferences.edit();
        editor.putInt("notification_hours", hours);
        editor.putInt("notification_minutes", minutes);
        editor.putBoolean("notifications_enabled", status);
        editor.apply();
    }

    /**
     * On Android 12 and later without permission for exact alarms, the method returns silently:
     * nothing is scheduled and no confirmation appears.
     */
    public void set(int hours, int minutes) {
        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.S
                && !this.alarmManager.canScheduleExactAlarms()) {
            return;
        }
        Calendar calendar = Calendar.getInstance();
        long nowInMillis = System.currentTimeMillis();
        calendar.setTimeInMillis(nowInMillis);
        calendar.set(Calendar.HOUR_OF_DAY, hours);
        calendar.set(Calendar.MINUTE, minutes);
        calendar.set(Calendar.SECOND, 0);
        long laterInMillis = calendar.getTimeInMillis();
        String todayOrTomorrow = this.context.getString(R.string.today);
        // A time that has already passed today moves to the same time tomorrow. For example,
        // set(8, 0) called at 09:30 fires at 08:00 the next day, labelled with the tomorrow
        // string.
        if (laterInMillis < nowInMillis) {
            calendar.add(Calendar.DAY_OF_YEAR, 1);
            todayOrTomorrow = this.context.getString(R.string.tomorrow);
            laterInMillis = calendar.getTimeInMillis();
        }
        messageLog(nowInMillis, laterInMillis);
        Intent intent = getIntent();
        // FLAG_UPDATE_CURRENT reuses the existing PendingIntent for this intent, so a new call to
        // set replaces the earlier alarm instead of adding a second one.
        PendingIntent pendingIntent = getPendingIntent(intent, PendingIntent.FLAG_UPDATE_CURRENT);
        this.alarmManager.setExact(AlarmManager.RTC_WAKEUP, laterInMillis, pendingIntent);
        // Runs after setExact, so isSetAlarm finds the PendingIntent that was just registered.
        confirmAlarm(calendar, todayOrTomorrow);
    }
}
