// Stand-in for credentials-play-services-auth's ResponseUtils: the app calls an R8-only companion member.
package androidx.credentials.playservices.controllers

import androidx.credentials.CredentialManagerCallback
import androidx.credentials.exceptions.GetCredentialException
import java.util.concurrent.Executor

class ResponseUtils {
    companion object {
        /** Delivers the get error to the callback on the executor. */
        fun i(executor: Executor, callback: CredentialManagerCallback<*, GetCredentialException>, e: GetCredentialException): Any =
            executor.execute { callback.onError(e) }
    }
}
