/*
 * Settings screen with two radio buttons bound to one boolean preference, DropboxV7.DATED_FILES.
 * onCreate shows the stored choice. Each change writes the new value straight back to the same
 * preferences, so nothing needs saving on exit.
 */
package mic.app.gastosdiarios_clasico.activities;

import android.os.Bundle;
import android.widget.RadioGroup;

import androidx.appcompat.app.AppCompatActivity;

import mic.app.gastosdiarios_clasico.R;
import mic.app.gastosdiarios_clasico.dropbox.DropboxV7;
import mic.app.gastosdiarios_clasico.utils.Functions;
import mic.app.gastosdiarios_clasico.utils.Theme;

import unnamed.GeneralHelpers;
import unnamed.RadioCheckListener;

/**
 * Whether Dropbox backups replace one file or each get a new file named by date.
 */
public class ActivityDropboxSettings extends AppCompatActivity {

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_dropbox_settings);
        Theme theme = new Theme(this, getWindow().getDecorView());
        theme.setLayoutMain(R.id.layoutMain);
        theme.setToolbarTitle(R.id.textTitle);
        theme.setRadioButtonDialog(R.id.radioSingle);
        theme.setRadioButtonDialog(R.id.radioDated);
        RadioGroup radioGroup = findViewById(R.id.radioFiles);
        // A missing key reads as false, so a fresh install shows the single-file option checked.
        boolean dated = new Functions(this).getSharedPreferences().getBoolean(DropboxV7.DATED_FILES, false);
        // The stored choice is checked before the listener is attached, so this initial check
        // writes nothing.
        radioGroup.check(dated ? R.id.radioDated : R.id.radioSingle);
        radioGroup.setOnCheckedChangeListener(new RadioCheckListener(this, 2));
    }

    /**
     * Any checked id other than radioDated stores false. Picking radioSingle stores false, and
     * radioDated stores true.
     */
    public static void onRadioCheckedChanged(ActivityDropboxSettings activity, RadioGroup radioGroup, int checkedId) {
        GeneralHelpers.putBooleanPreference(new Functions(activity).getSharedPreferences(), DropboxV7.DATED_FILES, checkedId == R.id.radioDated);
    }
}
