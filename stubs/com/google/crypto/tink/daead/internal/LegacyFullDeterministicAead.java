// Stand-in for Tink's LegacyFullDeterministicAead (tink-android, not on the class path): CryptoGsonAdapter.java makes this primitive from its key.
package com.google.crypto.tink.daead.internal;

import com.google.crypto.tink.ConfigurationV0;
import com.google.crypto.tink.internal.LegacyProtoKey;

public final class LegacyFullDeterministicAead {
    public static ConfigurationV0.Primitive create(LegacyProtoKey key) {
        return new ConfigurationV0.Primitive("LegacyDeterministicAead", key);
    }
}
