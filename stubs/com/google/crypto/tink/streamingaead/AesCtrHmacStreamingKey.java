// Stand-in for Tink's AesCtrHmacStreamingKey (not on the class path).
package com.google.crypto.tink.streamingaead;

import com.google.crypto.tink.Key;

public abstract class AesCtrHmacStreamingKey extends Key {
}
