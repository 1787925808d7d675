// Stand-in for Tink's EciesPublicKey (not on the class path).
package com.google.crypto.tink.hybrid;

import com.google.crypto.tink.Key;

public abstract class EciesPublicKey extends Key {
}
