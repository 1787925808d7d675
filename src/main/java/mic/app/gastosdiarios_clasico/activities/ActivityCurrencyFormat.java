/*
 * Thin host screen: it themes the layout, wires the toolbar back image to close the activity and
 * puts the currency-format fragment in its container once.
 */
package mic.app.gastosdiarios_clasico.activities;

import android.os.Bundle;
import android.view.View;

import androidx.appcompat.app.AppCompatActivity;

import mic.app.gastosdiarios_clasico.R;
import mic.app.gastosdiarios_clasico.fragments.FragmentCurrencyFormat;
import mic.app.gastosdiarios_clasico.utils.Theme;

import unnamed.ActivityClickListener;

/**
 * Hosts FragmentCurrencyFormat under a toolbar whose back button closes the screen.
 */
public class ActivityCurrencyFormat extends AppCompatActivity {

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_currency_format);
        Theme theme = new Theme(this, getWindow().getDecorView());
        theme.setToolbarImage(R.id.imageBack).setOnClickListener(new ActivityClickListener(this, 0));
        theme.setToolbarTitle(R.id.textToolbarTitle);
        // After a configuration change the fragment manager brings back the fragment it already
        // held. Adding only when there is no saved state keeps a single copy instead of stacking a
        // second one.
        if (savedInstanceState == null) {
            getSupportFragmentManager().beginTransaction().add(R.id.layoutContainer, new FragmentCurrencyFormat()).commit();
        }
    }

    /**
     * Finishing returns to whichever screen started this activity.
     */
    public static void onBackClick(ActivityCurrencyFormat activity, View view) {
        activity.finish();
    }
}
