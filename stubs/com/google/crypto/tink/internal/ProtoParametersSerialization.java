// Stand-in for Tink's ProtoParametersSerialization (tink-android, not on the class path): key parameters serialized as a key template.
package com.google.crypto.tink.internal;

import com.google.crypto.tink.proto.KeyTemplate;

public final class ProtoParametersSerialization {
    private final KeyTemplate keyTemplate;

    public ProtoParametersSerialization(KeyTemplate keyTemplate) {
        this.keyTemplate = keyTemplate;
    }

    public KeyTemplate getKeyTemplate() {
        return this.keyTemplate;
    }
}
