/*
 * Packs a function and a result holder into a no-argument call that passes both to Companion.a
 * when selector is 0, else to Companion.b.
 */
package unnamed

import androidx.credentials.playservices.controllers.CredentialProviderController
import kotlin.jvm.internal.Ref

class ControllerCallable(
    val function: Function1<Any?, Any?>,
    val resultRef: Ref.ObjectRef<Any?>,
    val selector: Int,
) : Function0<Any?> {
    override fun invoke(): Any? {
        return when (selector) {
            0 -> CredentialProviderController.Companion.a(function, resultRef)
            else -> CredentialProviderController.Companion.b(function, resultRef)
        }
    }
}
