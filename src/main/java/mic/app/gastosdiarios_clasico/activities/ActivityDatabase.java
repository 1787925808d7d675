/*
 * Thin host screen: the toolbar back image finishes the activity, and the backup fragment is
 * placed in its frame on first creation.
 */
package mic.app.gastosdiarios_clasico.activities;

import android.os.Bundle;
import android.view.View;

import androidx.appcompat.app.AppCompatActivity;

import mic.app.gastosdiarios_clasico.R;
import mic.app.gastosdiarios_clasico.fragments.FragmentDatabase;
import mic.app.gastosdiarios_clasico.utils.Theme;

import unnamed.ActivityClickListener;

/**
 * Holds FragmentDatabase, where backups are made and restored.
 */
public class ActivityDatabase extends AppCompatActivity {

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_database);
        Theme theme = new Theme(this, getWindow().getDecorView());
        theme.setLayoutMain(R.id.layoutMain);
        theme.setToolbarTitle(R.id.textTitle);
        theme.setToolbarImage(R.id.imageBack).setOnClickListener(new ActivityClickListener(this, 1));
        // With saved state the fragment manager restores FragmentDatabase itself. Placing it again
        // would rebuild the fragment and lose its restored state.
        if (savedInstanceState == null) {
            getSupportFragmentManager().beginTransaction().replace(R.id.frameDatabase, new FragmentDatabase()).commit();
        }
    }

    /**
     * Closing returns to the screen that opened the database tools.
     */
    public static void onBackClick(ActivityDatabase activity, View view) {
        activity.finish();
    }
}
