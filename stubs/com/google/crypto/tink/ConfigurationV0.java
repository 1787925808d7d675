// Stand-in for Tink's ConfigurationV0 (not on the class path).
package com.google.crypto.tink;

import com.google.crypto.tink.aead.ChaCha20Poly1305Key;
import com.google.crypto.tink.aead.XChaCha20Poly1305Key;
import com.google.crypto.tink.daead.AesSivKey;
import com.google.crypto.tink.prf.AesCmacPrfKey;
import com.google.crypto.tink.prf.HkdfPrfKey;

import java.security.GeneralSecurityException;

/**
 * Each method wraps the key in a Primitive record naming the algorithm and runs no cryptography,
 * unlike Tink's, which builds working primitives.
 */
public final class ConfigurationV0 {
    /** A primitive: the algorithm it runs and its key. */
    public record Primitive(String algorithm, Key key) {
    }

    public static Object b(HkdfPrfKey key) throws GeneralSecurityException {
        if (key.getKeyBytes().length < 32) {
            throw new GeneralSecurityException("Wrong HKDF key size; HKDF key size must be at least 32 bytes");
        }
        return new Primitive("HkdfPrf", key);
    }

    public static Object c(AesSivKey key) throws GeneralSecurityException {
        if (key.getKeyBytes().length != 64) {
            throw new GeneralSecurityException("invalid key size: " + key.getKeyBytes().length + ". Valid keys must have 64 bytes.");
        }
        return new Primitive("AesSiv", key);
    }

    public static Object d(XChaCha20Poly1305Key key) {
        return new Primitive("XChaCha20Poly1305", key);
    }

    public static Object e(ChaCha20Poly1305Key key) {
        return new Primitive("ChaCha20Poly1305", key);
    }

    public static Object f(AesCmacPrfKey key) throws GeneralSecurityException {
        if (key.getKeyBytes().length != 32) {
            throw new GeneralSecurityException("Wrong key size for AesCmacPrf in ConfigurationV0");
        }
        return new Primitive("AesCmacPrf", key);
    }
}
