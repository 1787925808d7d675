// Stand-in for Tink's AesCtrHmacStreaming (tink-android, not on the class path): CryptoGsonAdapter.java makes this primitive from its key.
package com.google.crypto.tink.subtle;

import com.google.crypto.tink.ConfigurationV0;
import com.google.crypto.tink.streamingaead.AesCtrHmacStreamingKey;

public final class AesCtrHmacStreaming {
    public static ConfigurationV0.Primitive create(AesCtrHmacStreamingKey key) {
        return new ConfigurationV0.Primitive("AesCtrHmacStreaming", key);
    }
}
