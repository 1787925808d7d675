// Stand-in for Tink's AesSivKey (tink-android, not on the class path): an AES-SIV deterministic AEAD key.
package com.google.crypto.tink.daead;

import com.google.crypto.tink.Key;

public final class AesSivKey extends Key {
    public AesSivKey(byte[] keyBytes) {
        super(keyBytes);
    }
}
