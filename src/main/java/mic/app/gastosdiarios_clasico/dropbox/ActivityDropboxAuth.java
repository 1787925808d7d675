/*
 * A one-button screen. onCreate themes the layout and wires the connect button, and onConnectClick
 * stores the account from CloudFolder under DropboxV7.ACCOUNT, then closes.
 */
package mic.app.gastosdiarios_clasico.dropbox;

import android.os.Bundle;
import android.view.View;

import androidx.appcompat.app.AppCompatActivity;

import local.cloud.CloudFolder;
import mic.app.gastosdiarios_clasico.R;
import mic.app.gastosdiarios_clasico.utils.Functions;
import mic.app.gastosdiarios_clasico.utils.Theme;

import unnamed.ActivityClickListener;
import unnamed.GeneralHelpers;

/**
 * Links a Dropbox account: the connect button signs in and keeps the account for DropboxV7.
 */
public class ActivityDropboxAuth extends AppCompatActivity {

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_dropbox_auth);
        Theme theme = new Theme(this, getWindow().getDecorView());
        theme.setLayoutMain(R.id.layoutMain);
        theme.setTextView(R.id.textMessage);
        theme.setButton(R.id.buttonConnect).setOnClickListener(new ActivityClickListener(this, 3));
    }

    public static void onConnectClick(ActivityDropboxAuth activity, View view) {
        // DropboxV7.show reads this key. An empty value there sends the user back to this screen.
        GeneralHelpers.putStringPreference(new Functions(activity).getSharedPreferences(), DropboxV7.ACCOUNT, CloudFolder.getAccount());
        // finish returns to the screen that opened this one.
        activity.finish();
    }
}
