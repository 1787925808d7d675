// Stand-in for credentials-play-services-auth's CredentialProviderController (not on the class path).
package androidx.credentials.playservices.controllers

import androidx.credentials.CredentialManagerCallback
import java.util.concurrent.Executor
import kotlin.jvm.internal.Ref

open class CredentialProviderController {
    @JvmField var executor: Executor? = null
    @JvmField var callback: CredentialManagerCallback<Any?, Any>? = null

    fun onError(e: Any) = executor!!.execute { callback!!.onError(e) }

    fun onResult(result: Any?) = executor!!.execute { callback!!.onResult(result) }

    companion object {
        fun a(callback: CredentialManagerCallback<Any?, *>, result: Any?) = callback.onResult(result)

        /** The result code was not OK: a reports the create error held in the reference, b the get error. */
        fun a(onError: Function1<Any?, Any?>, exception: Ref.ObjectRef<Any?>): Any? = onError(exception.element)

        fun b(onError: Function1<Any?, Any?>, exception: Ref.ObjectRef<Any?>): Any? = onError(exception.element)
    }
}
