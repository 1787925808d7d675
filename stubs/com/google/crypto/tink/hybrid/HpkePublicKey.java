// Stand-in for Tink's HpkePublicKey (not on the class path).
package com.google.crypto.tink.hybrid;

import com.google.crypto.tink.Key;

public abstract class HpkePublicKey extends Key {
}
