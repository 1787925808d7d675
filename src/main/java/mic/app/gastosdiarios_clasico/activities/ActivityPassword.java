/*
 * Lock screen shown when a password is stored. The typed text is compared with the "password"
 * preference. A match opens the main screen and finishes this one, so back can't return to the
 * lock. A mismatch shows a dialog whose retry button clears the field and closes the dialog.
 */
package mic.app.gastosdiarios_clasico.activities;

import android.app.Dialog;
import android.content.Intent;
import android.os.Bundle;
import android.view.View;
import android.widget.EditText;

import androidx.appcompat.app.AppCompatActivity;

import mic.app.gastosdiarios_clasico.R;
import mic.app.gastosdiarios_clasico.utils.CustomDialog;
import mic.app.gastosdiarios_clasico.utils.Functions;
import mic.app.gastosdiarios_clasico.utils.Theme;

import unnamed.ViewClickListener;

public class ActivityPassword extends AppCompatActivity {
    private EditText editPassword;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_password);
        View layout = findViewById(R.id.layoutMain);
        Theme theme = new Theme(this, layout);
        layout.setBackgroundResource(theme.getBackgroundResource());
        theme.setTextView(R.id.textTitle);
        this.editPassword = theme.setEditText(R.id.editPassword);
        theme.setButton(R.id.buttonEnter).setOnClickListener(new ViewClickListener(3, this, this.editPassword));
    }

    public static void onEnterClick(ActivityPassword activity, EditText editText, View view) {
        // The comparison is exact and case-sensitive. A missing preference reads as empty, which
        // only empty input matches.
        String password = new Functions(activity).getSharedPreferences().getString("password", "");
        if (editText.getText().toString().equals(password)) {
            activity.startActivity(new Intent(activity, ActivityMain.class));
            // Finishing before returning removes the lock screen from the back stack.
            activity.finish();
            return;
        }
        CustomDialog customDialog = new CustomDialog(activity);
        Dialog dialog = customDialog.buildDialog(R.layout.dialog_password_wrong, true);
        customDialog.setTitleDialog(R.id.titleDialog);
        // The retry listener gets the dialog, so onRetryClick can dismiss it.
        customDialog.setButtonDialog(R.id.buttonRetry).setOnClickListener(new ViewClickListener(4, activity, dialog));
    }

    /**
     * Clears the wrong entry so the next attempt starts empty.
     */
    public static void onRetryClick(ActivityPassword activity, Dialog dialog, View view) {
        activity.editPassword.setText("");
        dialog.dismiss();
    }
}
