/*
 * Runs the ad consent flow. request() first fetches the App Set ID asynchronously and builds
 * consent request parameters from it. It sends them to the User Messaging Platform to refresh the
 * consent status, and only after that update succeeds does it load and show the consent form, if
 * one is required. The parameters always mark the user as not under the age of consent. If the App
 * Set ID lookup fails, they are built without a consent sync ID so the flow still goes on, and
 * errors from the update or the form are only logged.
 */
package mic.app.gastosdiarios_clasico.ads_next_gen

import android.app.Activity
import android.content.Context
import android.util.Log

import com.google.android.gms.appset.AppSet
import com.google.android.gms.appset.AppSetIdInfo
import com.google.android.gms.tasks.OnFailureListener
import com.google.android.ump.ConsentRequestParameters
import com.google.android.ump.FormError
import com.google.android.ump.UserMessagingPlatform

class ConsentInformation(private val context: Context) {

    /**
     * The cast runs at construction, so passing a context that is not an Activity throws
     * ClassCastException before request() can be called; the update and form calls need this
     * Activity.
     */
    private val activity = context as Activity

    companion object {
        private const val TAG = "CONSENT_INFORMATION"

        private fun requestConsentUpdate(
            consentInformation: com.google.android.ump.ConsentInformation,
            receiver: ConsentInformation,
            params: ConsentRequestParameters
        ) {
            // The success callback chains straight into loading the form, so the form is never
            // shown before consent info is updated; a failed update is only logged and no form is
            // loaded.
            consentInformation.requestConsentInfoUpdate(
                receiver.activity,
                params,
                { loadFormAfterUpdate(receiver) },
                { logFormError(it) }
            )
        }

        private fun invokeSyncResult(
            onSyncId: (AppSetIdInfo) -> Unit,
            info: AppSetIdInfo
        ) {
            onSyncId(info)
        }

        private fun invokeSyncFailure(
            onParamsReady: (ConsentRequestParameters) -> Unit,
            exception: Exception
        ) {
            val params = ConsentRequestParameters.Builder()
                .setTagForUnderAgeOfConsent(false)
                .build()
            onParamsReady(params)
        }

        private fun buildParamsFromSyncId(
            onParamsReady: (ConsentRequestParameters) -> Unit,
            info: AppSetIdInfo
        ) {
            val params = ConsentRequestParameters.Builder()
                .setTagForUnderAgeOfConsent(false)
                .setConsentSyncId(info.id)
                .build()
            onParamsReady(params)
        }

        private fun loadFormAfterUpdate(receiver: ConsentInformation) {
            receiver.loadForm(receiver.activity)
        }

        @JvmStatic fun logFormError(error: FormError) {
            Log.e(TAG, "Error code: ${error.errorCode}, ${error.message}")
        }

        /**
         * The form callback passes null when no error occurred, so only a non-null error is
         * logged.
         */
        private fun logLoadFormError(error: FormError?) {
            if (error != null) {
                Log.e(TAG, "Error code: ${error.errorCode}, ${error.message}")
            }
        }
    }

    // Solicita los parámetros de consentimiento
    private fun getParamsWithSync(onParamsReady: (ConsentRequestParameters) -> Unit) {
        // The task calls either the success or the failure listener, so onParamsReady runs once
        // per lookup and one consent update is requested per call to request().
        val task = AppSet.getClient(context).appSetIdInfo
        val callback: (AppSetIdInfo) -> Unit = { buildParamsFromSyncId(onParamsReady, it) }
        val failure = OnFailureListener { invokeSyncFailure(onParamsReady, it) }
        task.addOnSuccessListener { invokeSyncResult(callback, it) }.addOnFailureListener(failure)
    }

    // Solicita y muestra el formulario de consentimiento.
    private fun loadForm(activity: Activity) {
        UserMessagingPlatform
            .loadAndShowConsentFormIfRequired(activity) { logLoadFormError(it) }
    }

    fun request() {
        // Request information
        val consentInformation = UserMessagingPlatform.getConsentInformation(context)
        getParamsWithSync { requestConsentUpdate(consentInformation, this, it) }
    }
}
