/*
 * Sends license requests with Volley and reports each result through OnFinishedListener. insert
 * posts the email, order ID, token and fixed version, store and apk_license fields to the insert
 * function. validate posts the email and version to the search function. Responses go to companion
 * handlers that receive this instance, read success, found and message from it, and for validate
 * write the license state into PurchaseManager. Volley failures go to the error handlers, which
 * report false with the error message.
 */
package mic.app.gastosdiarios_clasico.server

import android.content.Context
import android.util.Log
import com.android.volley.Request
import com.android.volley.Response
import com.android.volley.VolleyError
import com.android.volley.VolleyLog
import com.android.volley.toolbox.JsonObjectRequest
import mic.app.gastosdiarios_clasico.utils.PurchaseManager
import org.json.JSONException
import org.json.JSONObject
import unnamed.ToolkitHelpers

class RequestLicense(val context: Context): Services() {

    interface OnFinishedListener {
        fun finish(success: Boolean, message: String)
    }

    companion object {
        const val TAG = "REQUEST_LICENSE"
        /**
         * The operation name is appended to this base, giving the request URL for the insert and
         * search functions.
         */
        const val URL = "https://api.example/request_licenses.php?function="
        const val INSERT = "insert"
        const val SEARCH = "search"
        const val EMAIL = "email"
        const val VERSION = "version"
        const val ORDER_ID = "order_id"
        const val TOKEN = "token"
        const val APK_LICENSE = "apk_license"
        const val RECORD = "record"
        const val STORE = "store"
        /**
         * A VolleyError may carry no message, so "Unknown error" is both logged and passed to the
         * listener.
         */
        private fun onValidateError(listener: OnFinishedListener, error: VolleyError) {
            VolleyLog.d(TAG, error.message)
            Log.e(TAG, error.message ?: "Unknown error")
            listener.finish(false, error.message ?: "Unknown error")
        }

        private fun onInsertError(listener: OnFinishedListener, error: VolleyError) {
            VolleyLog.d(TAG, error.message)
            Log.e(TAG, error.message ?: "Unknown error")
            listener.finish(false, error.message ?: "Unknown error")
        }

        /**
         * updateLicense runs before the listener, so PurchaseManager already holds the new state
         * when the listener runs. A successful response without a found license reports false with
         * an empty message.
         */
        private fun onValidateResponse(listener: OnFinishedListener,
                                       requestLicense: RequestLicense, response: JSONObject
        ) {
            if (requestLicense.success(response)) {
                requestLicense.updateLicense(response)
                listener.finish(requestLicense.found(response), "")
            } else {
                listener.finish(false, requestLicense.getMessage(response))
            }
        }

        private fun onInsertResponse(listener: OnFinishedListener,
                                     requestLicense: RequestLicense, response: JSONObject
        ) {
            // Success and the server message are passed through unchanged, and no local license
            // state is written.
            listener.finish(requestLicense.success(response), requestLicense.getMessage(response))
            Log.i(TAG, response.toString())
        }
    }

    /**
     * orderId may be null; org.json drops a key put with null, so order_id is then absent. Store 1
     * and apk_license 0 are constant in every insert.
     */
    private fun getParamsInsert(email: String, orderId: String?, token: String): JSONObject {
        val params = JSONObject()
        try {
            params.put(EMAIL, email)
            params.put(VERSION, "2")
            params.put(ORDER_ID, orderId)
            params.put(TOKEN, token)
            params.put(STORE, 1)
            params.put(APK_LICENSE, 0)
        } catch (e: JSONException) {
            ToolkitHelpers.logErrorConcat("Failed to get params: ", e.message, TAG)
        }
        return params
    }

    private fun getParamsSearch(email: String): JSONObject {
        val params = JSONObject()
        try {
            params.put(EMAIL, email)
            params.put(VERSION, "2")
        } catch (e: JSONException) {
            ToolkitHelpers.logErrorConcat("Failed to get params: ", e.message, TAG)
        }
        return params
    }

    /**
     * If "record" is missing or not an object, the error is logged and an empty JSONObject is
     * returned instead.
     */
    private fun getRecord(response: JSONObject): JSONObject {
        var record = JSONObject()
        try {
            record = response.getJSONObject(RECORD)
        } catch (e: JSONException) {
            Log.e(TAG, "getRecord(): ", e)
        }
        return record
    }

    /**
     * When no license is found, the order ID is cleared and both isLicense and isApkLicense become
     * false. When one is found, only apk_license equal to 1 sets isApkLicense; 0 or any other
     * value clears it.
     */
    private fun updateLicense(response: JSONObject) {
        Log.i(TAG, "updateLicense()")
        val orderId: String
        val apkLicense: Int
        if (found(response)) {
            Log.i(TAG, "License found!")
            val record = getRecord(response)
            orderId = getString(record, ORDER_ID)
            apkLicense = getInt(record, APK_LICENSE)
        } else {
            Log.i(TAG, "License not found!")
            orderId = ""
            apkLicense = 0
        }
        val purchaseManager = PurchaseManager(context)
        purchaseManager.setOrderId(orderId)
        // found is evaluated again here, on the same response that chose the branch above.
        purchaseManager.isLicense = found(response)
        if (apkLicense == 1) {
            Log.i(TAG, "APK License is valid!")
            purchaseManager.isApkLicense = true
        } else {
            Log.i(TAG, "License with order id and token!")
            purchaseManager.isApkLicense = false
        }
    }

    fun insert(email: String, orderId: String?, token: String, listener: OnFinishedListener) {
        Log.i(TAG, "insert()")
        val request = JsonObjectRequest(
            Request.Method.POST, "$URL$INSERT", getParamsInsert(email, orderId, token),
            Response.Listener { response -> onInsertResponse(listener, this, response) },
            Response.ErrorListener { error -> onInsertError(listener, error) }
        )
        // The listener is called only when Volley delivers a response or an error for this
        // request.
        sendRequest(request)
    }

    fun validate(email: String, listener: OnFinishedListener) {
        Log.i(TAG, "validate()")
        val request = JsonObjectRequest(
            Request.Method.POST, "$URL$SEARCH", getParamsSearch(email),
            Response.Listener { response -> onValidateResponse(listener, this, response) },
            Response.ErrorListener { error -> onValidateError(listener, error) }
        )
        // validate both reports and persists the license, while insert only reports the outcome.
        sendRequest(request)
    }

}
