/*
 * Posts the daily reminder when a broadcast arrives and the user has notifications turned on, then
 * hands the stored reminder time to AlarmNotification. The on/off flag and the time are both read
 * from the shared store that Functions opens.
 */
package mic.app.gastosdiarios_clasico.utils;

import android.app.PendingIntent;
import android.content.BroadcastReceiver;
import android.content.Context;
import android.content.Intent;
import android.content.SharedPreferences;

import androidx.core.app.NotificationChannelCompat;
import androidx.core.app.NotificationCompat;
import androidx.core.app.NotificationManagerCompat;

import mic.app.gastosdiarios_clasico.R;

public class NotificationReceiver extends BroadcastReceiver {
    private static final String CHANNEL = "daily_reminder";

    @Override
    public void onReceive(Context context, Intent intent) {
        SharedPreferences preferences = new Functions(context).getSharedPreferences();
        // When reminders are off, it returns before anything else, so neither the notification nor
        // the AlarmNotification call happens.
        if (!preferences.getBoolean("notifications_enabled", false)) {
            return;
        }
        NotificationManagerCompat manager = NotificationManagerCompat.from(context);
        manager.createNotificationChannel(new NotificationChannelCompat.Builder(CHANNEL, NotificationManagerCompat.IMPORTANCE_DEFAULT)
                .setName(context.getString(R.string.app_name)).build());
        // The launch intent can be null, so a tap opens the app only when one exists.
        Intent launch = context.getPackageManager().getLaunchIntentForPackage(context.getPackageName());
        NotificationCompat.Builder builder = new NotificationCompat.Builder(context, CHANNEL)
                .setSmallIcon(android.R.drawable.ic_popup_reminder)
                .setContentTitle(context.getString(R.string.app_name))
                .setContentText(context.getString(R.string.reminder_text))
                .setAutoCancel(true);
        if (launch != null) {
            builder.setContentIntent(PendingIntent.getActivity(context, 0, launch, PendingIntent.FLAG_IMMUTABLE));
        }
        // A fixed id of 1 means each reminder replaces the previous one instead of stacking.
        manager.notify(1, builder.build());
        // Hour and minute default to 20 and 0 when none were saved.
        new AlarmNotification(context, false).set(preferences.getInt("notification_hours", 20), preferences.getInt("notification_minutes", 0));
    }
}
