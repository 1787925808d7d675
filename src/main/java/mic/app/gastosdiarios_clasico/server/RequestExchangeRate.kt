/*
 * Fetches the rate between two currency codes from the app's server through the shared Services
 * queue, with both codes URL-encoded, and hands the outcome to an OnFinished listener.
 */
package mic.app.gastosdiarios_clasico.server

import android.net.Uri
import com.android.volley.Request
import com.android.volley.toolbox.JsonObjectRequest

/**
 * Asks the app's server how much one unit of a currency is worth in another.
 */
class RequestExchangeRate : Services() {

    interface OnFinished {
        fun onFinish(success: Boolean?, message: String, rate: Double)
    }

    fun request(from: String, to: String, listener: OnFinished) {
        sendRequest(JsonObjectRequest(
            Request.Method.GET, "https://api.example/exchange_rate.php?from=${Uri.encode(from)}&to=${Uri.encode(to)}", null,
            { response ->
                val success = success(response)
                // The rate is read only when the server reports success; on failure or a network
                // error the listener gets 0.0, so callers must check success first.
                listener.onFinish(success, getMessage(response), if (success) response.getDouble("rate") else 0.0)
            },
            { error -> listener.onFinish(false, error.message ?: error.toString(), 0.0) }
        ))
    }
}
