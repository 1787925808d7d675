// Stand-in for Tink's HpkeEncrypt (tink-android, not on the class path): CryptoGsonAdapter.java makes this primitive from its key.
package com.google.crypto.tink.hybrid.internal;

import com.google.crypto.tink.ConfigurationV0;
import com.google.crypto.tink.hybrid.HpkePublicKey;

public final class HpkeEncrypt {
    public static ConfigurationV0.Primitive create(HpkePublicKey key) {
        return new ConfigurationV0.Primitive("HpkeEncrypt", key);
    }
}
