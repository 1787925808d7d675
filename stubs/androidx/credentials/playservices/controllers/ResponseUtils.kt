// Stand-in for credentials-play-services-auth's ResponseUtils (not on the class path).
package androidx.credentials.playservices.controllers

import androidx.credentials.CredentialManagerCallback
import androidx.credentials.exceptions.GetCredentialException
import java.util.concurrent.Executor

class ResponseUtils {
    companion object {
        fun i(executor: Executor, callback: CredentialManagerCallback<*, GetCredentialException>, e: GetCredentialException): Any =
            executor.execute { callback.onError(e) }
    }
}
