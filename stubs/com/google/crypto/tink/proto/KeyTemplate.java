// Stand-in for Tink's proto KeyTemplate (tink-android, not on the class path): names the key type to make.
package com.google.crypto.tink.proto;

public final class KeyTemplate {
    private final String typeUrl;

    public KeyTemplate(String typeUrl) {
        this.typeUrl = typeUrl;
    }

    public String getTypeUrl() {
        return this.typeUrl;
    }
}
