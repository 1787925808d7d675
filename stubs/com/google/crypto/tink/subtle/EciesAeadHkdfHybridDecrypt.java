// Stand-in for Tink's EciesAeadHkdfHybridDecrypt (tink-android, not on the class path): CryptoGsonAdapter.java makes this primitive from its key.
package com.google.crypto.tink.subtle;

import com.google.crypto.tink.ConfigurationV0;
import com.google.crypto.tink.hybrid.EciesPrivateKey;

public final class EciesAeadHkdfHybridDecrypt {
    public static ConfigurationV0.Primitive create(EciesPrivateKey key) {
        return new ConfigurationV0.Primitive("EciesAeadHkdfHybridDecrypt", key);
    }
}
