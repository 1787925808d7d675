// Stand-in for Tink's XChaCha20Poly1305Key (not on the class path).
package com.google.crypto.tink.aead;

import com.google.crypto.tink.Key;

public abstract class XChaCha20Poly1305Key extends Key {
}
