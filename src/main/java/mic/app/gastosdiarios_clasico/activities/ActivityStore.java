/*
 * Shows the license store screen. onCreate themes the layout and gives the back, purchase,
 * register and Google Play views their click listeners. onResume refreshes the license line, and
 * onViewClick turns the id of a clicked view into the next screen. The license check sits in
 * onResume rather than onCreate so that coming back from the purchase or register screens updates
 * the text.
 */
package mic.app.gastosdiarios_clasico.activities;

import android.content.Intent;
import android.net.Uri;
import android.os.Bundle;
import android.view.View;
import android.widget.TextView;

import androidx.appcompat.app.AppCompatActivity;

import mic.app.gastosdiarios_clasico.R;
import mic.app.gastosdiarios_clasico.utils.PurchaseManager;
import mic.app.gastosdiarios_clasico.utils.Theme;

import unnamed.ActivityClickListener;

public class ActivityStore extends AppCompatActivity {
    /**
     * Set in onCreate and written again on every onResume, which Android runs after onCreate, so
     * it is never null there.
     */
    private TextView textLicense;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_store);
        View layout = findViewById(R.id.layoutMain);
        Theme theme = new Theme(this, layout);
        layout.setBackgroundResource(theme.getBackgroundResource());
        theme.setToolbarImage(R.id.buttonBack).setOnClickListener(new ActivityClickListener(this, 7));
        theme.setToolbarTitle(R.id.textToolbar).setText(R.string.main_store);
        this.textLicense = theme.setTextView(R.id.textLicense);
        theme.setButton(R.id.buttonPurchase).setOnClickListener(new ActivityClickListener(this, 7));
        theme.setButton(R.id.buttonRegister).setOnClickListener(new ActivityClickListener(this, 7));
        theme.setImageStore(R.id.buttonGooglePlay, false).setOnClickListener(new ActivityClickListener(this, 7));
    }

    @Override
    protected void onResume() {
        super.onResume();
        // The check runs again on each resume, so returning from ActivityLicensePurchase or
        // ActivityLicenseRegister shows the current answer.
        this.textLicense.setText(new PurchaseManager(this).isLicensed() ? R.string.store_licensed : R.string.store_unlicensed);
    }

    /**
     * Static, with the activity passed in. Any id other than the three buttons, buttonBack
     * included, falls to the last branch and closes the screen.
     */
    public static void onViewClick(ActivityStore activity, View view) {
        int id = view.getId();
        if (id == R.id.buttonPurchase) {
            activity.startActivity(new Intent(activity, ActivityLicensePurchase.class));
        } else if (id == R.id.buttonRegister) {
            activity.startActivity(new Intent(activity, ActivityLicenseRegister.class));
        } else if (id == R.id.buttonGooglePlay) {
            // A market URI built from this app's own package name, so it opens the store page of
            // this app.
            activity.startActivity(new Intent(Intent.ACTION_VIEW, Uri.parse("market://details?id=" + activity.getPackageName())));
        } else {
            activity.finish();
        }
    }
}
