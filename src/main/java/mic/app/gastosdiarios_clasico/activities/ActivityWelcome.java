/*
 * Shows a two-page introduction. onCreate puts the first fragment in place only on a fresh start.
 * Each Next press either swaps in the second fragment and relabels the button, or, from the second
 * page, stores first_run as false and opens ActivityMain.
 */
package mic.app.gastosdiarios_clasico.activities;

import android.content.Intent;
import android.os.Bundle;
import android.view.View;
import android.widget.Button;

import androidx.appcompat.app.AppCompatActivity;
import androidx.fragment.app.FragmentManager;

import mic.app.gastosdiarios_clasico.R;
import mic.app.gastosdiarios_clasico.fragments.FragmentIntro01;
import mic.app.gastosdiarios_clasico.fragments.FragmentIntro03;
import mic.app.gastosdiarios_clasico.utils.Functions;
import mic.app.gastosdiarios_clasico.utils.Theme;

import unnamed.ActivityClickListener;
import unnamed.GeneralHelpers;

public class ActivityWelcome extends AppCompatActivity {
    /**
     * Kept so onNextClick can change its label when the last page appears.
     */
    private Button buttonNext;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_welcome);
        View layout = findViewById(R.id.layoutWelcome);
        Theme theme = new Theme(this, layout);
        layout.setBackgroundResource(theme.getBackgroundResource());
        this.buttonNext = theme.setButton(R.id.buttonNext);
        this.buttonNext.setOnClickListener(new ActivityClickListener(this, 8));
        // When the activity is recreated, the fragment manager restores the fragment that was
        // showing, so replacing it here would send the user back to the first page.
        if (savedInstanceState == null) {
            getSupportFragmentManager().beginTransaction().replace(R.id.layoutFragment, FragmentIntro01.class, null).commit();
        }
    }

    public static void onNextClick(ActivityWelcome activity, View view) {
        FragmentManager manager = activity.getSupportFragmentManager();
        // Only the first page leads to another page. Any other fragment in the container means the
        // user is on the last one.
        if (manager.findFragmentById(R.id.layoutFragment) instanceof FragmentIntro01) {
            manager.beginTransaction().replace(R.id.layoutFragment, FragmentIntro03.class, null).commit();
            activity.buttonNext.setText(R.string.welcome_start);
            return;
        }
        // first_run is written as false before leaving. finish then removes this screen, so
        // pressing back in ActivityMain does not return here.
        GeneralHelpers.putBooleanPreference(new Functions(activity).getSharedPreferences(), "first_run", false);
        activity.startActivity(new Intent(activity, ActivityMain.class));
        activity.finish();
    }
}
