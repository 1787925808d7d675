// Stand-in for Tink's ProtoKeySerialization (tink-android, not on the class path): a key serialized as a proto of a type URL.
package com.google.crypto.tink.internal;

public final class ProtoKeySerialization {
    private final String typeUrl;

    public ProtoKeySerialization(String typeUrl) {
        this.typeUrl = typeUrl;
    }

    public String getTypeUrl() {
        return this.typeUrl;
    }
}
