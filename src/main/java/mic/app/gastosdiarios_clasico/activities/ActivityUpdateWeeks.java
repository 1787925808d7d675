package mic.app.gastosdiarios_clasico.activities;

import android.content.ContentValues;
import android.content.Intent;
import android.database.Cursor;
import android.os.Bundle;
import android.os.Handler;
import android.os.Looper;
import android.widget.ProgressBar;

import androidx.appcompat.app.AppCompatActivity;

import java.util.Calendar;

import mic.app.gastosdiarios_clasico.R;
import mic.app.gastosdiarios_clasico.files.Database;
import mic.app.gastosdiarios_clasico.utils.Theme;

import unnamed.LifecycleRunnable;
import unnamed.RunnableDispatcher;

/**
 * Second pass over older records: fills the week of the year of each movement from its date, a
 * row at a time, then opens the main screen afresh so it shows the updated records.
 */
public class ActivityUpdateWeeks extends AppCompatActivity {
    private final Handler handler = new Handler(Looper.getMainLooper());
    private Database database;
    private ProgressBar progressBar;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_update);
        Theme theme = new Theme(this, getWindow().getDecorView());
        theme.setLayoutMain(R.id.layoutMain);
        theme.setTextView(R.id.textMessage);
        this.progressBar = findViewById(R.id.progressBar);
        this.database = new Database(this);
        this.handler.post(new LifecycleRunnable(this, 4));
    }

    public static void runPostedTask(ActivityUpdateWeeks activity) {
        Cursor cursor = activity.database.getCursor("SELECT _id, date FROM table_movements WHERE IFNULL(week, 0) = 0");
        activity.progressBar.setMax(cursor.getCount());
        activity.handler.post(new RunnableDispatcher(activity, cursor, 0, 1));
    }

    public static void processRow(ActivityUpdateWeeks activity, Cursor cursor, int i) {
        if (!cursor.moveToPosition(i)) {
            cursor.close();
            activity.startActivity(new Intent(activity, ActivityMain.class).addFlags(Intent.FLAG_ACTIVITY_NEW_TASK | Intent.FLAG_ACTIVITY_CLEAR_TASK));
            activity.finish();
            return;
        }
        String[] date = cursor.getString(1).split("/");
        Calendar calendar = Calendar.getInstance();
        calendar.set(Integer.parseInt(date[2]), Integer.parseInt(date[1]) - 1, Integer.parseInt(date[0]));
        ContentValues values = new ContentValues();
        values.put("week", calendar.get(Calendar.WEEK_OF_YEAR));
        activity.database.getWritableDatabase().update("table_movements", values, "_id=?", new String[]{cursor.getString(0)});
        activity.progressBar.setProgress(i + 1);
        activity.handler.post(new RunnableDispatcher(activity, cursor, i + 1, 1));
    }
}
