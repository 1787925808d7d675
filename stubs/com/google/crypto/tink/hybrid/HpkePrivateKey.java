// Stand-in for Tink's HpkePrivateKey (tink-android, not on the class path): an HPKE private key.
package com.google.crypto.tink.hybrid;

import com.google.crypto.tink.Key;

public final class HpkePrivateKey extends Key {
    public HpkePrivateKey(byte[] keyBytes) {
        super(keyBytes);
    }
}
