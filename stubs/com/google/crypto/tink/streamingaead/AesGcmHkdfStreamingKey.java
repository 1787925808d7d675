// Stand-in for Tink's AesGcmHkdfStreamingKey (not on the class path).
package com.google.crypto.tink.streamingaead;

import com.google.crypto.tink.Key;

public abstract class AesGcmHkdfStreamingKey extends Key {
}
