/*
 * Runs a Google sign-in that ends in a Firebase credential sign-in and reports the outcome to a
 * caller-supplied OnSignIn. start stores the listener, checks connectivity, shows a loading
 * dialog, and then either answers at once if this instance already signed in or launches the
 * Google sign-in intent through the injected launcher. The launcher's result must be passed back
 * to handleSignInResult, which extracts the account and hands its ID token to authWithGoogle.
 * completeAuth then records the Firebase user and calls the listener. Because listener is
 * lateinit, start must run before any result or completion arrives.
 */
package mic.app.gastosdiarios_clasico.google

import android.app.Activity.RESULT_OK
import android.content.Context
import android.content.Intent
import android.util.Log
import android.widget.Toast
import androidx.activity.result.ActivityResult
import androidx.activity.result.ActivityResultLauncher
import androidx.appcompat.app.AppCompatActivity
import com.google.android.gms.auth.api.signin.GoogleSignIn
import com.google.android.gms.auth.api.signin.GoogleSignInAccount
import com.google.android.gms.auth.api.signin.GoogleSignInClient
import com.google.android.gms.auth.api.signin.GoogleSignInOptions
import com.google.android.gms.common.api.ApiException
import com.google.android.gms.tasks.Task
import com.google.firebase.auth.AuthResult
import com.google.firebase.auth.FirebaseAuth
import com.google.firebase.auth.FirebaseUser
import com.google.firebase.auth.GoogleAuthProvider
import mic.app.gastosdiarios_clasico.R
import mic.app.gastosdiarios_clasico.dialogs.DialogLoading
import mic.app.gastosdiarios_clasico.utils.CustomDialog
import mic.app.gastosdiarios_clasico.utils.NetworkState
import unnamed.ToolkitHelpers

class GoogleSignInManager(private val context: Context, val requestSignInGoogle: ActivityResultLauncher<Intent> ) {

    companion object {
        private const val TAG = "GOOGLE_SING_IN"
    }
    /**
     * The cast throws ClassCastException unless the Context is an AppCompatActivity. The activity
     * is needed for the sign-in client, the completion listener and the fragment manager.
     */
    private val activity: AppCompatActivity = context as AppCompatActivity

    private val customDialog: CustomDialog = CustomDialog(context)
    private lateinit var listener: OnSignIn
    private val auth: FirebaseAuth
    /**
     * Set only after a successful Firebase sign-in, so getEmail yields "" until then.
     */
    private var user: FirebaseUser? = null

    private var dialogLoading: DialogLoading? = null

    private val client: GoogleSignInClient

    init {
        auth = FirebaseAuth.getInstance()
        // The activity property above is initialized before this block runs, so the client can be
        // built from it here.
        client = GoogleSignIn.getClient(activity, getGoogleSignInOptions())
    }

    /**
     * Lives only as long as this manager. Once it is true, start skips the Google flow entirely.
     */
    private var isSigned = false

    interface OnSignIn {
        fun onSigned(success: Boolean, email: String)
    }

    private fun authWithGoogle(account: GoogleSignInAccount?) {
        Log.i(TAG, "authWithGoogle()")
        account?.let {
            // The ID token is present because getGoogleSignInOptions requests it; the null second
            // argument passes no access token.
            val credential = GoogleAuthProvider.getCredential(account.idToken, null)
            // Registering with the activity scopes the completion listener to that activity's
            // lifecycle.
            auth.signInWithCredential(credential).addOnCompleteListener(
                activity
            ) { task -> completeAuth(task) }
        } ?: run {
            // With a null account, only this dialog is shown; the listener is not called from this
            // branch.
            customDialog.showDialog(R.string.message_error_try_again, "account is null", R.layout.dialog_attention)
        }
    }

    private fun completeAuth(task: Task<AuthResult>) {
        // The loading dialog is hidden before either outcome is reported.
        hideDialogLoading()
        if (task.isSuccessful) {
            isSigned = true
            user = auth.currentUser
            listener.onSigned(true, getEmail())
        } else {
            task.exception?.also {
                customDialog.showDialog(R.string.message_error_try_again, "authWithGoogle(): ${it.message}", R.layout.dialog_attention)
            }
            // A failed task reaches the listener with false and an empty email, even when it
            // carries no exception.
            listener.onSigned(false, "")
        }
    }

    private fun getEmail() = user?.email ?: ""

    /**
     * The web client ID from resources makes Google return an ID token, which GoogleAuthProvider
     * needs; the email scope is requested too.
     */
    private fun getGoogleSignInOptions() =
        GoogleSignInOptions.Builder(GoogleSignInOptions.DEFAULT_SIGN_IN)
            .requestIdToken(context.getString(R.string.default_web_client_id))
            .requestEmail()
            .build()

    private fun hideDialogLoading() {
        dialogLoading?.dismiss()
    }

    private fun showDialogLoading() {
        // The dialog receives "" as the email until a sign-in has succeeded.
        dialogLoading = DialogLoading.initGoogle(context, getEmail())
        dialogLoading?.show(activity.supportFragmentManager, "")
    }

    fun handleSignInResult(result: ActivityResult) {
        hideDialogLoading()
        Log.i(TAG, "requestSignInGoogle: ${result.resultCode}")
        // Any other code, such as a cancelled picker, only shows a toast.
        if(result.resultCode == RESULT_OK) {
            val task = GoogleSignIn.getSignedInAccountFromIntent(result.data)
            try {
                // getResult rethrows a failed sign-in as ApiException, which the catch below turns
                // into a log entry and a toast.
                val account = task.getResult(ApiException::class.java)
                authWithGoogle(account)
            } catch (e: ApiException) {
                ToolkitHelpers.logErrorConcat("requestSignInGoogle: ", e.message, TAG)
                Toast.makeText(context, "requestSignInGoogle: ${e.message}", Toast.LENGTH_LONG).show()
            }

        } else {
            Toast.makeText(context, "requestSignInGoogle -> resultCode: ${result.resultCode}", Toast.LENGTH_SHORT).show()
        }
    }

    fun start(listener: OnSignIn) {
        Log.i(TAG, "start()")
        this.listener = listener
        val networkState = NetworkState(context)
        if (networkState.isOnline()) {
            showDialogLoading()
            // A repeat call reports the stored email immediately and closes the dialog just
            // opened.
            if (isSigned) {
                listener.onSigned(true, getEmail())
                hideDialogLoading()
            } else {
                // The loading dialog stays up until handleSignInResult hides it when the launcher
                // returns.
                requestSignInGoogle.launch(client.signInIntent)
            }
        } else {
            // When offline, only this dialog is shown and the listener is not called.
            customDialog.showDialog(
                R.string.message_not_network, "",
                R.layout.dialog_attention
            )
        }
    }

}
