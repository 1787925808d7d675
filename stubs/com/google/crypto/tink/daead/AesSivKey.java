// Stand-in for Tink's AesSivKey (not on the class path).
package com.google.crypto.tink.daead;

import com.google.crypto.tink.Key;

public final class AesSivKey extends Key {
    private final byte[] keyBytes;

    public AesSivKey(byte[] keyBytes) {
        this.keyBytes = keyBytes;
    }

    @Override
    public byte[] getKeyBytes() {
        return this.keyBytes;
    }
}
