// Stand-in for Tink's AesCmacPrfKey (not on the class path).
package com.google.crypto.tink.prf;

import com.google.crypto.tink.Key;

public abstract class AesCmacPrfKey extends Key {
}
