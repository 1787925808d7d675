package mic.app.gastosdiarios_clasico.activities;

import android.content.ContentValues;
import android.content.Intent;

import java.util.Calendar;

import unnamed.LifecycleRunnable;

/**
 * Second pass over older records: fills the week of the year of each movement from its date, then
 * opens the main screen afresh so it shows the updated records.
 */
public class ActivityUpdateWeeks extends ActivityUpdateTables {

    @Override
    protected void begin() {
        this.handler.post(new LifecycleRunnable(this, 4));
    }

    public static void updateWeeks(ActivityUpdateWeeks activity) {
        activity.start("SELECT _id, date FROM table_movements WHERE IFNULL(week, 0) = 0", 1);
    }

    @Override
    protected ContentValues getValues(String[] date) {
        Calendar calendar = Calendar.getInstance();
        calendar.set(Integer.parseInt(date[2]), Integer.parseInt(date[1]) - 1, Integer.parseInt(date[0]));
        ContentValues values = new ContentValues();
        values.put("week", calendar.get(Calendar.WEEK_OF_YEAR));
        return values;
    }

    @Override
    protected Intent getNextIntent() {
        return new Intent(this, ActivityMain.class).addFlags(Intent.FLAG_ACTIVITY_NEW_TASK | Intent.FLAG_ACTIVITY_CLEAR_TASK);
    }
}
