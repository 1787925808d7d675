package mic.app.gastosdiarios_clasico.server.backups;

import com.android.volley.NetworkResponse;
import com.android.volley.Request;
import com.android.volley.Response;
import com.android.volley.VolleyError;

import java.util.ArrayList;
import java.util.List;
import java.util.regex.Matcher;
import java.util.regex.Pattern;

import mic.app.gastosdiarios_clasico.server.Services;

import unnamed.BackupErrorListener;

/**
 * Requests to the backups bucket on Amazon S3. Every answer reaches the listener as (success,
 * message, found).
 */
public class RequestBackupsS3 extends Services {
    public static final String URL = "https://s3.amazonaws.com/gastos-diarios-backups";
    private byte[] data = new byte[0];

    /**
     * Path is "/key" of an object, or a query that lists keys.
     */
    public void send(int method, String path, byte[] body, Services.OnSearchFinished listener) {
        sendRequest(new Request<byte[]>(method, URL + path, new BackupErrorListener(listener, 1)) {
            @Override
            public byte[] getBody() {
                return body;
            }

            @Override
            protected Response<byte[]> parseNetworkResponse(NetworkResponse response) {
                return Response.success(response.data, null);
            }

            @Override
            protected void deliverResponse(byte[] response) {
                RequestBackupsS3.this.data = response;
                listener.onFinish(true, "", response.length > 0);
            }
        });
    }

    public byte[] getData() {
        return this.data;
    }

    /**
     * The keys of the last list answer, without prefix.
     */
    public List<String> getKeys(String prefix) {
        List<String> keys = new ArrayList<>();
        Matcher matcher = Pattern.compile("<Key>" + Pattern.quote(prefix) + "(.*?)</Key>").matcher(new String(this.data));
        while (matcher.find()) {
            keys.add(matcher.group(1));
        }
        return keys;
    }

    /**
     * The Message of S3's XML error answer, else the error's own.
     */
    public static void onRequestError(Services.OnSearchFinished listener, VolleyError error) {
        String text = error.networkResponse == null ? "" : new String(error.networkResponse.data);
        Matcher matcher = Pattern.compile("<Message>(.*?)</Message>").matcher(text);
        listener.onFinish(false, matcher.find() ? matcher.group(1) : String.valueOf(error.getMessage()), false);
    }
}
