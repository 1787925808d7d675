// Stand-in for kotlinx-serialization's TripleSerializer (not on the class path).
package kotlinx.serialization.internal;

import kotlin.Unit;
import kotlinx.serialization.descriptors.ClassSerialDescriptorBuilder;

public final class TripleSerializer<A, B, C> {
    /**
     * Records only the element names; kotlinx's own TripleSerializer also gives each element the
     * descriptor of its serializer.
     */
    public static Unit a(TripleSerializer<?, ?, ?> serializer, ClassSerialDescriptorBuilder builder) {
        builder.element("first");
        builder.element("second");
        builder.element("third");
        return Unit.INSTANCE;
    }
}
