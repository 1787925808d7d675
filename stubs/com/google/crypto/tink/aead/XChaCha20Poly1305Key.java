// Stand-in for Tink's XChaCha20Poly1305Key (tink-android, not on the class path): an XChaCha20-Poly1305 AEAD key.
package com.google.crypto.tink.aead;

import com.google.crypto.tink.Key;

public final class XChaCha20Poly1305Key extends Key {
    public XChaCha20Poly1305Key(byte[] keyBytes) {
        super(keyBytes);
    }
}
