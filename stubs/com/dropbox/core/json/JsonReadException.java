// Stand-in for Dropbox's JsonReadException (not on the class path).
package com.dropbox.core.json;

import com.fasterxml.jackson.core.JsonLocation;

public final class JsonReadException extends Exception {
    public JsonReadException(String error, JsonLocation location) {
        super(error + (location == null ? "" : " at " + location));
    }
}
