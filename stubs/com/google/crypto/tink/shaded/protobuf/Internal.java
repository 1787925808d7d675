// Stand-in for Tink's shaded protobuf Internal (tink-android, not on the class path): the repeated-field list type.
package com.google.crypto.tink.shaded.protobuf;

import java.util.List;

public final class Internal {
    /** A repeated field's list; a copy can be made with room for more elements. */
    public interface ProtobufList<E> extends List<E> {
        ProtobufList<E> mutableCopyWithCapacity(int capacity);
    }
}
