// Stand-in for Tink's proto KeyTemplate (not on the class path).
package com.google.crypto.tink.proto;

public abstract class KeyTemplate {
    public abstract String getTypeUrl();
}
