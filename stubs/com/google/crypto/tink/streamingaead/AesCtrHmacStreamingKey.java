// Stand-in for Tink's AesCtrHmacStreamingKey (tink-android, not on the class path): an AES-CTR-HMAC streaming AEAD key.
package com.google.crypto.tink.streamingaead;

import com.google.crypto.tink.Key;

public final class AesCtrHmacStreamingKey extends Key {
    public AesCtrHmacStreamingKey(byte[] keyBytes) {
        super(keyBytes);
    }
}
