// Stand-in for Tink's ChaCha20Poly1305Key (tink-android, not on the class path): a ChaCha20-Poly1305 AEAD key.
package com.google.crypto.tink.aead;

import com.google.crypto.tink.Key;

public final class ChaCha20Poly1305Key extends Key {
    public ChaCha20Poly1305Key(byte[] keyBytes) {
        super(keyBytes);
    }
}
