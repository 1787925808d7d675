/*
 * Launcher screen. It applies the theme and runs the currency setup, which opens the database. A
 * SQLiteException there sends the user to the corrupted-app screen. Otherwise it requests ad
 * consent and posts the step that picks the next screen from the shared preferences.
 */
package mic.app.gastosdiarios_clasico.activities;

import android.content.Intent;
import android.content.SharedPreferences;
import android.database.sqlite.SQLiteException;
import android.os.Bundle;
import android.view.View;

import androidx.appcompat.app.AppCompatActivity;

import mic.app.gastosdiarios_clasico.R;
import mic.app.gastosdiarios_clasico.ads_next_gen.ConsentInformation;
import mic.app.gastosdiarios_clasico.utils.AddNewCurrencies;
import mic.app.gastosdiarios_clasico.utils.Functions;
import mic.app.gastosdiarios_clasico.utils.Theme;

import unnamed.LifecycleRunnable;

/**
 * The launcher. Data that can't be read opens the corrupted-app screen.
 */
public class ActivitySplash extends AppCompatActivity {

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_splash);
        View layout = findViewById(R.id.layoutSplash);
        Theme theme = new Theme(this, layout);
        layout.setBackgroundResource(theme.getBackgroundResource());
        theme.setTextView(R.id.textAppName);
        // Building AddNewCurrencies is where unreadable data is detected. The return skips the
        // consent request and the posted navigation, so only the corrupted-app screen opens.
        try {
            new AddNewCurrencies(this);
        } catch (SQLiteException e) {
            startActivity(new Intent(this, ActivityAppCorrupted.class));
            finish();
            return;
        }
        new ConsentInformation(this).request();
        // Posting to the layout defers the next step until the view has been laid out.
        layout.post(new LifecycleRunnable(this, 3));
    }

    /**
     * A stored non-empty password always wins and opens ActivityPassword. Without one, first_run
     * opens the welcome screen, and a missing key counts as true. Only when first_run is false
     * does the main screen open directly. The splash then finishes, so back never returns to it.
     */
    public static void openNextScreen(ActivitySplash activity) {
        SharedPreferences preferences = new Functions(activity).getSharedPreferences();
        Class<?> next = ActivityMain.class;
        if (!preferences.getString("password", "").isEmpty()) {
            next = ActivityPassword.class;
        } else if (preferences.getBoolean("first_run", true)) {
            next = ActivityWelcome.class;
        }
        activity.startActivity(new Intent(activity, next));
        activity.finish();
    }
}
