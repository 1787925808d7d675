// Stand-in for Tink's LegacyProtoKey (tink-android, not on the class path): a key of a type Tink only knows as a serialized proto.
package com.google.crypto.tink.internal;

import com.google.crypto.tink.Key;

public final class LegacyProtoKey extends Key {
    public LegacyProtoKey(byte[] keyBytes) {
        super(keyBytes);
    }
}
