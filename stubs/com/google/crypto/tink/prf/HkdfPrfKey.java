// Stand-in for Tink's HkdfPrfKey (not on the class path).
package com.google.crypto.tink.prf;

import com.google.crypto.tink.Key;

public abstract class HkdfPrfKey extends Key {
}
