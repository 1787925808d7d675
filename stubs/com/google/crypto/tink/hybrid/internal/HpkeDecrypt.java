// Stand-in for Tink's HpkeDecrypt (not on the class path).
package com.google.crypto.tink.hybrid.internal;

import com.google.crypto.tink.ConfigurationV0;
import com.google.crypto.tink.hybrid.HpkePrivateKey;

public final class HpkeDecrypt {
    public static Object create(HpkePrivateKey key) {
        return new ConfigurationV0.Primitive("HpkeDecrypt", key);
    }
}
