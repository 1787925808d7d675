// Stand-in for Tink's AesCmacPrfKey (tink-android, not on the class path): an AES-CMAC PRF key.
package com.google.crypto.tink.prf;

import com.google.crypto.tink.Key;

public final class AesCmacPrfKey extends Key {
    public AesCmacPrfKey(byte[] keyBytes) {
        super(keyBytes);
    }
}
