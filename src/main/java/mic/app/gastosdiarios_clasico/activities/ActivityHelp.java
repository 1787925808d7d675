/*
 * Help text screen. The toolbar back button and the contact button share one listener, and
 * onViewClick tells them apart by view id. Contact opens the development screen, and anything else
 * closes help.
 */
package mic.app.gastosdiarios_clasico.activities;

import android.content.Intent;
import android.os.Bundle;
import android.view.View;

import androidx.appcompat.app.AppCompatActivity;

import mic.app.gastosdiarios_clasico.R;
import mic.app.gastosdiarios_clasico.utils.Theme;

import unnamed.ActivityClickListener;

public class ActivityHelp extends AppCompatActivity {

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_help);
        View layout = findViewById(R.id.layoutMain);
        Theme theme = new Theme(this, layout);
        layout.setBackgroundResource(theme.getBackgroundResource());
        theme.setToolbarImage(R.id.buttonBack).setOnClickListener(new ActivityClickListener(this, 4));
        theme.setToolbarTitle(R.id.textToolbar).setText(R.string.main_help);
        theme.setTextView(R.id.textHelp);
        theme.setButton(R.id.buttonContact).setOnClickListener(new ActivityClickListener(this, 4));
    }

    /**
     * Help stays open under the contact screen, so back from there returns here. Any view other
     * than the contact button, such as the toolbar back image, finishes this activity.
     */
    public static void onViewClick(ActivityHelp activity, View view) {
        if (view.getId() == R.id.buttonContact) {
            activity.startActivity(new Intent(activity, ActivityDevelopment.class));
        } else {
            activity.finish();
        }
    }
}
