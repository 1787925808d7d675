// Stand-in for Tink's AesGcmHkdfStreamingKey (tink-android, not on the class path): an AES-GCM-HKDF streaming AEAD key.
package com.google.crypto.tink.streamingaead;

import com.google.crypto.tink.Key;

public final class AesGcmHkdfStreamingKey extends Key {
    public AesGcmHkdfStreamingKey(byte[] keyBytes) {
        super(keyBytes);
    }
}
