// Stand-in for Tink's shaded protobuf Internal (not on the class path).
package com.google.crypto.tink.shaded.protobuf;

import java.util.List;

public final class Internal {
    public interface ProtobufList<E> extends List<E> {
        ProtobufList<E> mutableCopyWithCapacity(int capacity);
    }
}
