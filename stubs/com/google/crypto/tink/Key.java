// Stand-in for Tink's Key (not on the class path).
package com.google.crypto.tink;

public abstract class Key {
    public abstract byte[] getKeyBytes();
}
