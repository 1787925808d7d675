// Stand-in for Tink's PrimitiveConstructor (not on the class path).
package com.google.crypto.tink.internal;

import com.google.crypto.tink.Key;

import java.security.GeneralSecurityException;

public class PrimitiveConstructor {
    public interface PrimitiveConstructionFunction<KeyT extends Key, PrimitiveT> {
        PrimitiveT constructPrimitive(KeyT key) throws GeneralSecurityException;
    }
}
