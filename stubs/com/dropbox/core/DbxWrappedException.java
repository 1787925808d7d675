// Stand-in for the Dropbox SDK's DbxWrappedException (dropbox-core-sdk, not on the class path): an API error with its route error value.
package com.dropbox.core;

public final class DbxWrappedException extends Exception {
    private final Object errValue;

    public DbxWrappedException(Object errValue) {
        super(String.valueOf(errValue));
        this.errValue = errValue;
    }

    public Object getErrorValue() {
        return this.errValue;
    }
}
