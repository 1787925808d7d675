// Stand-in for kotlinx-serialization's TripleSerializer (kotlinx-serialization-core): the app calls an R8-only member absent from the published jar.
package kotlinx.serialization.internal;

import kotlin.Unit;
import kotlinx.serialization.descriptors.ClassSerialDescriptorBuilder;

/** Serializer of kotlin.Triple. */
public final class TripleSerializer<A, B, C> {
    /** Builds Triple's descriptor: the elements first, second and third. */
    public static Unit a(TripleSerializer<?, ?, ?> serializer, ClassSerialDescriptorBuilder builder) {
        builder.element("first");
        builder.element("second");
        builder.element("third");
        return Unit.INSTANCE;
    }
}
