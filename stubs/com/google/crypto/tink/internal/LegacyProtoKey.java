// Stand-in for Tink's LegacyProtoKey (not on the class path).
package com.google.crypto.tink.internal;

import com.google.crypto.tink.Key;

public abstract class LegacyProtoKey extends Key {
}
