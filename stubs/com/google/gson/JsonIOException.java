// Stand-in for Gson's JsonIOException (not on the class path).
package com.google.gson;

public final class JsonIOException extends RuntimeException {
    public JsonIOException(String msg) {
        super(msg);
    }
}
