// Stand-in for Tink's HpkeDecrypt (tink-android, not on the class path): CryptoGsonAdapter.java makes this primitive from its key.
package com.google.crypto.tink.hybrid.internal;

import com.google.crypto.tink.ConfigurationV0;
import com.google.crypto.tink.hybrid.HpkePrivateKey;

public final class HpkeDecrypt {
    public static ConfigurationV0.Primitive create(HpkePrivateKey key) {
        return new ConfigurationV0.Primitive("HpkeDecrypt", key);
    }
}
