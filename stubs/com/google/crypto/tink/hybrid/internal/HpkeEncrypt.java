// Stand-in for Tink's HpkeEncrypt (not on the class path).
package com.google.crypto.tink.hybrid.internal;

import com.google.crypto.tink.ConfigurationV0;
import com.google.crypto.tink.hybrid.HpkePublicKey;

public final class HpkeEncrypt {
    public static Object create(HpkePublicKey key) {
        return new ConfigurationV0.Primitive("HpkeEncrypt", key);
    }
}
