/*
 * Sends list, upload, download and delete calls to the app's backup endpoint, choosing the
 * operation by appending its name to the query. It keeps the last JSON answer so that getBackups
 * and getData can read it once the listener has fired. Each answer replaces the stored one, so
 * those getters belong inside or right after the listener of the matching send. Failures are
 * handed to a BackupErrorListener. onRequestError reports an error as unsuccessful and not found,
 * using getErrorMessage's text.
 */
package mic.app.gastosdiarios_clasico.server.backups;

import android.util.Log;

import com.android.volley.Request;
import com.android.volley.VolleyError;
import com.android.volley.toolbox.JsonObjectRequest;

import java.util.ArrayList;
import java.util.List;

import mic.app.gastosdiarios_clasico.server.Services;

import org.json.JSONArray;
import org.json.JSONException;
import org.json.JSONObject;

import unnamed.BackupErrorListener;

/**
 * Requests to the app's server for the backups of one account: list, upload, download, delete.
 */
public class RequestBackups extends Services {
    public static final String TAG = "REQUEST_BACKUPS";
    public static final String URL = "https://api.example/request_backups.php?function=";
    /**
     * Starts as an empty object, so before any answer getBackups gives an empty list and getData
     * an empty string.
     */
    private JSONObject response = new JSONObject();

    /**
     * Posts {email, name, data} (a null value is left out).
     */
    public void send(String function, String email, String name, String data, Services.OnSearchFinished listener) {
        JSONObject params = new JSONObject();
        try {
            // A failure here is only logged; the request still goes out with whatever fields were
            // put before it.
            params.put("email", email).put("name", name).put("data", data);
        } catch (JSONException e) {
            Log.e(TAG, "send(): " + e.getMessage());
        }
        sendRequest(new JsonObjectRequest(Request.Method.POST, URL + function, params, answer -> {
            this.response = answer;
            listener.onFinish(success(answer), getMessage(answer), found(answer));
        }, new BackupErrorListener(listener, 0)));
    }

    public List<String> getBackups() {
        List<String> backups = new ArrayList<>();
        JSONArray array = this.response.optJSONArray("backups");
        // A missing or non-array "backups" entry yields an empty list rather than an exception.
        for (int i = 0; array != null && i < array.length(); i++) {
            backups.add(array.optString(i));
        }
        return backups;
    }

    public String getData() {
        return this.response.optString("data");
    }

    public static void onRequestError(Services.OnSearchFinished listener, VolleyError error) {
        listener.onFinish(false, getErrorMessage(error), false);
    }

    /**
     * The message of the server's JSON answer to a failed request, else the error's own.
     */
    public static String getErrorMessage(VolleyError error) {
        if (error.networkResponse != null) {
            try {
                // If the error body is not JSON or has no "message", the exception is logged and
                // the code falls through to the error's own message. The bytes are decoded with
                // the platform charset.
                return new JSONObject(new String(error.networkResponse.data)).getString("message");
            } catch (JSONException e) {
                Log.e(TAG, "getErrorMessage(): " + e.getMessage());
            }
        }
        // String.valueOf turns a null message into the text "null", so callers never receive null.
        return String.valueOf(error.getMessage());
    }
}
