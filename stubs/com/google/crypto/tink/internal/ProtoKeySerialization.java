// Stand-in for Tink's ProtoKeySerialization (not on the class path).
package com.google.crypto.tink.internal;

public abstract class ProtoKeySerialization {
    public abstract String getTypeUrl();
}
