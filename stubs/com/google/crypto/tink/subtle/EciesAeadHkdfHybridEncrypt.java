// Stand-in for Tink's EciesAeadHkdfHybridEncrypt (tink-android, not on the class path): CryptoGsonAdapter.java makes this primitive from its key.
package com.google.crypto.tink.subtle;

import com.google.crypto.tink.ConfigurationV0;
import com.google.crypto.tink.hybrid.EciesPublicKey;

public final class EciesAeadHkdfHybridEncrypt {
    public static ConfigurationV0.Primitive create(EciesPublicKey key) {
        return new ConfigurationV0.Primitive("EciesAeadHkdfHybridEncrypt", key);
    }
}
