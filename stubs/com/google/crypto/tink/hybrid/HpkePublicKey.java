// Stand-in for Tink's HpkePublicKey (tink-android, not on the class path): an HPKE public key.
package com.google.crypto.tink.hybrid;

import com.google.crypto.tink.Key;

public final class HpkePublicKey extends Key {
    public HpkePublicKey(byte[] keyBytes) {
        super(keyBytes);
    }
}
