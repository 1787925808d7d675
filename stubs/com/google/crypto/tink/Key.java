// Stand-in for Tink's Key (tink-android, not on the class path): a key and its key material.
package com.google.crypto.tink;

public abstract class Key {
    private final byte[] keyBytes;

    protected Key(byte[] keyBytes) {
        this.keyBytes = keyBytes;
    }

    public byte[] getKeyBytes() {
        return this.keyBytes;
    }
}
