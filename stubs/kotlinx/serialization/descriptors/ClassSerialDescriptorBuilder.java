// Stand-in for kotlinx-serialization's ClassSerialDescriptorBuilder (not on the class path).
package kotlinx.serialization.descriptors;

import java.util.ArrayList;
import java.util.List;

public final class ClassSerialDescriptorBuilder {
    public final List<String> elementNames = new ArrayList<>();

    public void element(String elementName) {
        this.elementNames.add(elementName);
    }
}
