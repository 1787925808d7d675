// Stand-in for Tink's HkdfPrfKey (tink-android, not on the class path): an HKDF PRF key.
package com.google.crypto.tink.prf;

import com.google.crypto.tink.Key;

public final class HkdfPrfKey extends Key {
    public HkdfPrfKey(byte[] keyBytes) {
        super(keyBytes);
    }
}
