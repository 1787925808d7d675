// Stand-in for kotlinx-serialization's ClassSerialDescriptorBuilder (kotlinx-serialization-core): the artifact is not on the class path and lacks TripleSerializer.a.
package kotlinx.serialization.descriptors;

import java.util.ArrayList;
import java.util.List;

/** Collects the elements of the class descriptor being built. */
public final class ClassSerialDescriptorBuilder {
    public final String serialName;
    public final List<String> elementNames = new ArrayList<>();

    public ClassSerialDescriptorBuilder(String serialName) {
        this.serialName = serialName;
    }

    /** Adds one element (a property) to the descriptor. */
    public void element(String elementName) {
        this.elementNames.add(elementName);
    }
}
