package mic.app.gastosdiarios_clasico.activities;

import android.os.Bundle;
import android.widget.TextView;

import androidx.appcompat.app.AppCompatActivity;

import mic.app.gastosdiarios_clasico.R;
import mic.app.gastosdiarios_clasico.google.GoogleCredentialsManager;
import mic.app.gastosdiarios_clasico.server.ServerDailyExpenses4;
import mic.app.gastosdiarios_clasico.utils.Theme;

import unnamed.LifecycleRunnable;

/**
 * Signs in with Google, then sends the records to Daily Expenses 4 for that account and shows the
 * server's answer.
 */
public class ActivityDailyExpenses4Login extends AppCompatActivity implements GoogleCredentialsManager.SignInCallback, ServerDailyExpenses4.OnResponseServer {
    private GoogleCredentialsManager credentialsManager;
    private TextView textMessage;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_daily_expenses4_login);
        Theme theme = new Theme(this, getWindow().getDecorView());
        theme.setLayoutMain(R.id.layoutMain);
        this.textMessage = theme.setTextView(R.id.textMessage);
        this.credentialsManager = new GoogleCredentialsManager(this, this);
        this.textMessage.post(new LifecycleRunnable(this, 1));
    }

    public static void startSignIn(ActivityDailyExpenses4Login activity) {
        activity.credentialsManager.signIn(activity);
    }

    /**
     * A new user of Daily Expenses 4 has no user or subscription key there yet, so both go as 0.
     */
    @Override
    public void onResult(boolean success, String email) {
        this.textMessage.setText(success ? R.string.message_wait : R.string.message_sign_in_failed);
        if (success) new ServerDailyExpenses4(this).send(email, 0, 0, this);
    }

    @Override
    public void onResponse(boolean success, String message) {
        this.textMessage.setText(message);
    }
}
