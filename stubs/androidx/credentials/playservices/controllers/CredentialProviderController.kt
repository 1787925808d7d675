// Stand-in for credentials-play-services-auth's CredentialProviderController: the app calls R8-only members, and the real class is Kotlin-internal.
package androidx.credentials.playservices.controllers

import androidx.credentials.CredentialManagerCallback
import java.util.concurrent.Executor
import kotlin.jvm.internal.Ref

/** Base of the Play Services controllers: a request, once sent, answers its callback on its executor. */
open class CredentialProviderController {
    @JvmField var executor: Executor? = null
    @JvmField var callback: CredentialManagerCallback<Any?, Any>? = null

    companion object {
        /** Hands a result to the callback. */
        @JvmStatic
        fun a(callback: CredentialManagerCallback<Any?, *>, result: Any?) = callback.onResult(result)

        /** Reports the create error held in the reference (result code not OK). */
        fun a(onError: Function1<Any?, Any?>, exception: Ref.ObjectRef<Any?>): Any? = onError(exception.element)

        /** Reports the get error held in the reference (result code not OK). */
        fun b(onError: Function1<Any?, Any?>, exception: Ref.ObjectRef<Any?>): Any? = onError(exception.element)
    }
}
