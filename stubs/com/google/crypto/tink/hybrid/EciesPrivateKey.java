// Stand-in for Tink's EciesPrivateKey (tink-android, not on the class path): an ECIES private key.
package com.google.crypto.tink.hybrid;

import com.google.crypto.tink.Key;

public final class EciesPrivateKey extends Key {
    public EciesPrivateKey(byte[] keyBytes) {
        super(keyBytes);
    }
}
