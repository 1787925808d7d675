@file:Suppress("INVISIBLE_MEMBER", "INVISIBLE_REFERENCE")

package unnamed

import kotlinx.serialization.descriptors.ClassSerialDescriptorBuilder
import kotlinx.serialization.internal.TripleSerializer
import kotlin.jvm.internal.TypeReference
import kotlin.reflect.KTypeProjection

class DispatchFunction(
    val target: Any?,
    val selector: Int,
) : Function1<Any?, Any?> {
    override fun invoke(p1: Any?): Any? {
        // Selector 0 calls the TripleSerializer helper, and every other value, negatives included,
        // calls TypeReference. A type mismatch throws ClassCastException at call time.
        return when (selector) {
            0 -> TripleSerializer.a(target as TripleSerializer<Any?, Any?, Any?>, p1 as ClassSerialDescriptorBuilder)
            // TypeReference's rendering of one type argument ("*", or the type with its variance; a
            // primitive as its wrapper), cut from a type that has only that argument.
            else -> TypeReference((target as TypeReference).classifier, listOf(p1 as KTypeProjection), false).toString()
                .substringAfter('<').removeSuffix("> (Kotlin reflection is not available)")
        }
    }
}
