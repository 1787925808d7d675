// Stand-in for Dropbox's DbxWrappedException (not on the class path).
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
