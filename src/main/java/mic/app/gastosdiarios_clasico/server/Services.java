/*
 * Base class for the app's Volley requests. sendRequest puts every request from every subclass on
 * one shared queue that has no cache and is created on first use. The reader helpers take fields
 * from JSON answers and fall back to defaults instead of throwing. When the app.server property is
 * set, each URL is redirected just before it is sent.
 */
package mic.app.gastosdiarios_clasico.server;

import com.android.volley.Request;
import com.android.volley.RequestQueue;
import com.android.volley.toolbox.BasicNetwork;
import com.android.volley.toolbox.HurlStack;
import com.android.volley.toolbox.NoCache;

import org.json.JSONObject;

/**
 * When the system property "app.server" holds a base URL, every request goes to that base instead
 * of its own host; path and query stay.
 */
public class Services {
    private static RequestQueue queue;

    public interface OnFinished {
        void onFinish(Boolean success, String message);
    }

    public interface OnSearchFinished {
        void onFinish(Boolean success, String message, Boolean found);
    }

    public interface OnProcessEnd {
        void onEnd();
    }

    private static String rewriteUrl(String url) {
        String server = System.getProperty("app.server");
        return server == null || server.isEmpty() ? url : url.replaceFirst("^[A-Za-z]+://[^/]+", server);
    }

    /**
     * A missing or non-boolean value reads as false, and so does "success" below. getInt and
     * getString fall back to 0 and "". A malformed answer therefore looks like a failure rather
     * than raising an exception.
     */
    public boolean found(JSONObject json) {
        return json.optBoolean("found", false);
    }

    public int getInt(JSONObject json, String key) {
        return json.optInt(key, 0);
    }

    public String getMessage(JSONObject json) {
        return getString(json, "message");
    }

    public String getString(JSONObject json, String key) {
        return json.optString(key, "");
    }

    public void sendRequest(Request<?> request) {
        // Locking on the class means that callers racing on the first request create and start one
        // queue between them, not several.
        synchronized (Services.class) {
            if (queue == null) {
                queue = new RequestQueue(new NoCache(), new BasicNetwork(new HurlStack(Services::rewriteUrl)));
                queue.start();
            }
        }
        queue.add(request);
    }

    public boolean success(JSONObject json) {
        return json.optBoolean("success", false);
    }
}
