// Stand-in for Tink's LegacyFullDeterministicAead (not on the class path).
package com.google.crypto.tink.daead.internal;

import com.google.crypto.tink.ConfigurationV0;
import com.google.crypto.tink.internal.LegacyProtoKey;

public final class LegacyFullDeterministicAead {
    public static Object create(LegacyProtoKey key) {
        return new ConfigurationV0.Primitive("LegacyDeterministicAead", key);
    }
}
