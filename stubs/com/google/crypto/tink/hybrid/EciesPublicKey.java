// Stand-in for Tink's EciesPublicKey (tink-android, not on the class path): an ECIES public key.
package com.google.crypto.tink.hybrid;

import com.google.crypto.tink.Key;

public final class EciesPublicKey extends Key {
    public EciesPublicKey(byte[] keyBytes) {
        super(keyBytes);
    }
}
