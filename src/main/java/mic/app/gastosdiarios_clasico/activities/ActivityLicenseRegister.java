/*
 * Manual license screen. The user types an email, an order id and a token. Register sends all
 * three to the license server, and validate sends only the email. Both answers come back to
 * showResult. The toolbar back image finishes the activity.
 */
package mic.app.gastosdiarios_clasico.activities;

import android.os.Bundle;
import android.view.View;
import android.widget.EditText;
import android.widget.TextView;

import androidx.appcompat.app.AppCompatActivity;

import mic.app.gastosdiarios_clasico.R;
import mic.app.gastosdiarios_clasico.server.RequestLicense;
import mic.app.gastosdiarios_clasico.utils.Theme;

import unnamed.LicenseRegisterClickListener;

public class ActivityLicenseRegister extends AppCompatActivity {
    private EditText editEmail;
    private EditText editOrderId;
    private EditText editToken;
    private TextView textResult;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_license_register);
        View layout = findViewById(R.id.layoutMain);
        Theme theme = new Theme(this, layout);
        layout.setBackgroundResource(theme.getBackgroundResource());
        theme.setToolbarImage(R.id.buttonBack).setOnClickListener(new LicenseRegisterClickListener(this, 2));
        theme.setToolbarTitle(R.id.textToolbar).setText(R.string.store_register);
        this.editEmail = theme.setEditText(R.id.editEmail);
        this.editOrderId = theme.setEditText(R.id.editOrderId);
        this.editToken = theme.setEditText(R.id.editToken);
        this.textResult = theme.setTextView(R.id.textResult);
        theme.setButton(R.id.buttonRegister).setOnClickListener(new LicenseRegisterClickListener(this, 0));
        theme.setButton(R.id.buttonValidate).setOnClickListener(new LicenseRegisterClickListener(this, 1));
    }

    /**
     * An empty server message is replaced by a local string. For example, (true, "") shows
     * license_found and (false, "") shows license_not_found. Any non-empty message is shown as
     * sent, whatever the success flag.
     */
    private void showResult(boolean success, String message) {
        this.textResult.setText(message.isEmpty() ? getString(success ? R.string.license_found : R.string.license_not_found) : message);
    }

    /**
     * The field text is sent exactly as typed, without trimming.
     */
    public static void onFirstButtonClick(ActivityLicenseRegister activity, View view) {
        new RequestLicense(activity).insert(activity.editEmail.getText().toString(), activity.editOrderId.getText().toString(),
                activity.editToken.getText().toString(), activity::showResult);
    }

    /**
     * Only the email is needed to check whether a license exists.
     */
    public static void onSecondButtonClick(ActivityLicenseRegister activity, View view) {
        new RequestLicense(activity).validate(activity.editEmail.getText().toString(), activity::showResult);
    }

    /**
     * Leaves without sending anything.
     */
    public static void onThirdButtonClick(ActivityLicenseRegister activity, View view) {
        activity.finish();
    }
}
