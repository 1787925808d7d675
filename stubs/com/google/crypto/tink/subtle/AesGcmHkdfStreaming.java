// Stand-in for Tink's AesGcmHkdfStreaming (not on the class path).
package com.google.crypto.tink.subtle;

import com.google.crypto.tink.ConfigurationV0;
import com.google.crypto.tink.streamingaead.AesGcmHkdfStreamingKey;

public final class AesGcmHkdfStreaming {
    public static Object create(AesGcmHkdfStreamingKey key) {
        return new ConfigurationV0.Primitive("AesGcmHkdfStreaming", key);
    }
}
