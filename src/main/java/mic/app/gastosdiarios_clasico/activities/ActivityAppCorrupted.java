/*
 * Recovery screen for data that can't be read. Its reset button erases the database file and every
 * shared preference, then relaunches the splash screen, so the app starts again as on a first run.
 */
package mic.app.gastosdiarios_clasico.activities;

import android.content.Intent;
import android.os.Bundle;
import android.view.View;

import androidx.appcompat.app.AppCompatActivity;

import mic.app.gastosdiarios_clasico.R;
import mic.app.gastosdiarios_clasico.files.Database;
import mic.app.gastosdiarios_clasico.utils.Functions;
import mic.app.gastosdiarios_clasico.utils.Theme;

import unnamed.ViewClickListener;

public class ActivityAppCorrupted extends AppCompatActivity {

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_app_corrupted);
        View layout = findViewById(R.id.layoutMain);
        Theme theme = new Theme(this, layout);
        layout.setBackgroundResource(theme.getBackgroundResource());
        theme.setTextView(R.id.textMessage);
        // The listener is built with this activity and a Functions object, the same values
        // onButtonClick takes besides the view.
        theme.setButton(R.id.buttonReset).setOnClickListener(new ViewClickListener(0, this, new Functions(this)));
    }

    public static void onButtonClick(ActivityAppCorrupted activity, Functions functions, View view) {
        // Both the database and the preferences are gone before ActivitySplash starts, so its
        // check finds no password and first_run falls back to true, which opens the welcome
        // screen. finish() keeps this screen out of the back stack.
        activity.deleteDatabase(new Database(activity).getDatabaseName());
        functions.getSharedPreferences().edit().clear().apply();
        activity.startActivity(new Intent(activity, ActivitySplash.class));
        activity.finish();
    }
}
