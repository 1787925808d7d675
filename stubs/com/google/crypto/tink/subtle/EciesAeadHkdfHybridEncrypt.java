// Stand-in for Tink's EciesAeadHkdfHybridEncrypt (not on the class path).
package com.google.crypto.tink.subtle;

import com.google.crypto.tink.ConfigurationV0;
import com.google.crypto.tink.hybrid.EciesPublicKey;

public final class EciesAeadHkdfHybridEncrypt {
    public static Object create(EciesPublicKey key) {
        return new ConfigurationV0.Primitive("EciesAeadHkdfHybridEncrypt", key);
    }
}
