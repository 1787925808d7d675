// Stand-in for Tink's AesCtrHmacStreaming (not on the class path).
package com.google.crypto.tink.subtle;

import com.google.crypto.tink.ConfigurationV0;
import com.google.crypto.tink.streamingaead.AesCtrHmacStreamingKey;

public final class AesCtrHmacStreaming {
    public static Object create(AesCtrHmacStreamingKey key) {
        return new ConfigurationV0.Primitive("AesCtrHmacStreaming", key);
    }
}
