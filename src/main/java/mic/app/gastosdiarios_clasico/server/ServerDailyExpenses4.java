/*
 * Uploads the whole local database in one POST through the Services queue, after JsonDatabase
 * turns it into JSON for one email, user and subscription. Every outcome ends in exactly one
 * OnResponseServer call. A server answer goes through onServerResponse, which reads its success
 * flag and message. A network failure carries the text that RequestBackups.getErrorMessage pulls
 * from the error.
 */
package mic.app.gastosdiarios_clasico.server;

import android.content.Context;

import com.android.volley.Request;
import com.android.volley.toolbox.JsonObjectRequest;

import mic.app.gastosdiarios_clasico.server.backups.RequestBackups;

import org.json.JSONObject;

import unnamed.ExpensesUpdateCallback;

/**
 * Moves the records to Daily Expenses 4: sends the whole database, as JsonDatabase builds it, to
 * the server of that app for one user.
 */
public class ServerDailyExpenses4 extends Services {
    public static final String URL = "https://api.example/daily_expenses4.php";
    private final Context context;

    public interface OnResponseServer {
        void onResponse(boolean success, String message);
    }

    public ServerDailyExpenses4(Context context) {
        this.context = context;
    }

    public void send(String email, int fkUser, int fkSubscription, OnResponseServer listener) {
        // The JSON is built on the calling thread before the request is queued, so the whole
        // database is serialized before anything is sent.
        JSONObject params = new JsonDatabase(this.context).get(email, fkUser, fkSubscription);
        sendRequest(new JsonObjectRequest(Request.Method.POST, URL, params, new ExpensesUpdateCallback(0, this, 0, listener),
                error -> listener.onResponse(false, RequestBackups.getErrorMessage(error))));
    }

    public static void onServerResponse(ServerDailyExpenses4 server, OnResponseServer listener, int index, JSONObject response) {
        listener.onResponse(server.success(response), server.getMessage(response));
    }
}
