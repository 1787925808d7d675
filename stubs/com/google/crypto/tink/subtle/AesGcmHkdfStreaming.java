// Stand-in for Tink's AesGcmHkdfStreaming (tink-android, not on the class path): CryptoGsonAdapter.java makes this primitive from its key.
package com.google.crypto.tink.subtle;

import com.google.crypto.tink.ConfigurationV0;
import com.google.crypto.tink.streamingaead.AesGcmHkdfStreamingKey;

public final class AesGcmHkdfStreaming {
    public static ConfigurationV0.Primitive create(AesGcmHkdfStreamingKey key) {
        return new ConfigurationV0.Primitive("AesGcmHkdfStreaming", key);
    }
}
