// Stand-in for Tink's EciesAeadHkdfHybridDecrypt (not on the class path).
package com.google.crypto.tink.subtle;

import com.google.crypto.tink.ConfigurationV0;
import com.google.crypto.tink.hybrid.EciesPrivateKey;

public final class EciesAeadHkdfHybridDecrypt {
    public static Object create(EciesPrivateKey key) {
        return new ConfigurationV0.Primitive("EciesAeadHkdfHybridDecrypt", key);
    }
}
