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

    companion object {
        const val URL = "https://api.example/exchange_rate.php"
    }

    /**
     * The listener gets true and the rate when the server knows both codes; otherwise false, the
     * server's or Volley's message and a rate of 0.
     */
    fun request(from: String, to: String, listener: OnFinished) {
        val request = JsonObjectRequest(
            Request.Method.GET, "$URL?from=${Uri.encode(from)}&to=${Uri.encode(to)}", null,
            { response ->
                val success = success(response)
                listener.onFinish(success, getMessage(response), if (success) response.getDouble("rate") else 0.0)
            },
            { error -> listener.onFinish(false, error.message ?: error.toString(), 0.0) }
        )
        sendRequest(request)
    }
}
