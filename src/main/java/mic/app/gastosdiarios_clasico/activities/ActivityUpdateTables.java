/*
 * Fills missing columns of table_movements one row at a time on the main thread. begin chooses the
 * query, and start opens the cursor, sizes the progress bar and posts the first step. processRow
 * writes the row at position i and posts a RunnableDispatcher for i + 1. When the position runs
 * past the end, processRow closes the cursor and opens whatever getNextIntent returns. Subclasses
 * change the pass by overriding begin, getValues and getNextIntent.
 */
package mic.app.gastosdiarios_clasico.activities;

import android.content.ContentValues;
import android.content.Intent;
import android.database.Cursor;
import android.os.Bundle;
import android.os.Handler;
import android.os.Looper;
import android.widget.ProgressBar;

import androidx.appcompat.app.AppCompatActivity;

import mic.app.gastosdiarios_clasico.R;
import mic.app.gastosdiarios_clasico.files.Database;
import mic.app.gastosdiarios_clasico.utils.Theme;

import unnamed.RunnableDispatcher;

/**
 * First pass over older records (e.g. of a restored backup): fills the day, month and year of each
 * movement from its date, a row at a time, then hands over to ActivityUpdateWeeks.
 */
public class ActivityUpdateTables extends AppCompatActivity {
    /**
     * Bound to the main looper, so every step runs on the UI thread and may touch progressBar.
     */
    protected final Handler handler = new Handler(Looper.getMainLooper());
    private Database database;
    private ProgressBar progressBar;
    /**
     * Kept from start so processRow can pass the same value on to every following
     * RunnableDispatcher.
     */
    private int variant;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_update);
        Theme theme = new Theme(this, getWindow().getDecorView());
        theme.setLayoutMain(R.id.layoutMain);
        theme.setTextView(R.id.textMessage);
        this.progressBar = findViewById(R.id.progressBar);
        this.database = new Database(this);
        begin();
    }

    protected void begin() {
        // IFNULL(day * month * year, 0) = 0 selects rows where any of the three is null or zero,
        // because a null factor makes the product null and a zero makes it zero.
        start("SELECT _id, date FROM table_movements WHERE IFNULL(day * month * year, 0) = 0", 0);
    }

    /**
     * Goes over the rows of query (_id, date), posting each to the RunnableDispatcher variant.
     */
    protected void start(String query, int variant) {
        Cursor cursor = this.database.getCursor(query);
        this.variant = variant;
        // The maximum equals the row count, so setProgress(i + 1) fills the bar on the last row.
        // With no rows the maximum is 0, and the first step goes straight to the next screen.
        this.progressBar.setMax(cursor.getCount());
        this.handler.post(new RunnableDispatcher(this, cursor, 0, variant));
    }

    /**
     * date holds the day, month and year parts in that order. parseInt drops leading zeros, so a
     * part "07" is stored as 7.
     */
    protected ContentValues getValues(String[] date) {
        ContentValues values = new ContentValues();
        values.put("day", Integer.parseInt(date[0]));
        values.put("month", Integer.parseInt(date[1]));
        values.put("year", Integer.parseInt(date[2]));
        return values;
    }

    protected Intent getNextIntent() {
        return new Intent(this, ActivityUpdateWeeks.class);
    }

    public static void processRow(ActivityUpdateTables activity, Cursor cursor, int i) {
        // moveToPosition fails once i reaches the row count, which ends the pass. The cursor is
        // closed here because no later step reads it.
        if (!cursor.moveToPosition(i)) {
            cursor.close();
            activity.startActivity(activity.getNextIntent());
            activity.finish();
            return;
        }
        // Column 1 is the date. Splitting on "/" hands getValues its day, month and year parts.
        ContentValues values = activity.getValues(cursor.getString(1).split("/"));
        // Column 0 is _id, bound as an argument so only this row is updated.
        activity.database.getWritableDatabase().update("table_movements", values, "_id=?", new String[]{cursor.getString(0)});
        activity.progressBar.setProgress(i + 1);
        // Posting the next row instead of looping hands control back to the looper after each
        // update, so the progress bar can redraw.
        activity.handler.post(new RunnableDispatcher(activity, cursor, i + 1, activity.variant));
    }
}
