/*
 * Contact screen: it paints the themed background, titles the toolbar with the help-contact text,
 * and shows FragmentDevelopment below it. The back button finishes the activity.
 */
package mic.app.gastosdiarios_clasico.activities;

import android.os.Bundle;
import android.view.View;

import androidx.appcompat.app.AppCompatActivity;

import mic.app.gastosdiarios_clasico.R;
import mic.app.gastosdiarios_clasico.fragments.FragmentDevelopment;
import mic.app.gastosdiarios_clasico.utils.Theme;

import unnamed.ActivityClickListener;

public class ActivityDevelopment extends AppCompatActivity {

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_development);
        View layout = findViewById(R.id.layoutMain);
        Theme theme = new Theme(this, layout);
        // The background comes from the theme, so it follows the colour scheme the user picked.
        layout.setBackgroundResource(theme.getBackgroundResource());
        theme.setToolbarImage(R.id.buttonBack).setOnClickListener(new ActivityClickListener(this, 2));
        theme.setToolbarTitle(R.id.textToolbar).setText(R.string.help_contact);
        // Passing the class lets the fragment manager create the fragment. Skipping this when
        // state is saved avoids a duplicate after rotation.
        if (savedInstanceState == null) {
            getSupportFragmentManager().beginTransaction().replace(R.id.layoutFragment, FragmentDevelopment.class, null).commit();
        }
    }

    public static void onBackClick(ActivityDevelopment activity, View view) {
        activity.finish();
    }
}
