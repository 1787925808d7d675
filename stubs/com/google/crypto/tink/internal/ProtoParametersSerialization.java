// Stand-in for Tink's ProtoParametersSerialization (not on the class path).
package com.google.crypto.tink.internal;

import com.google.crypto.tink.proto.KeyTemplate;

public abstract class ProtoParametersSerialization {
    public abstract KeyTemplate getKeyTemplate();
}
