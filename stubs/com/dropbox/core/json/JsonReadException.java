// Stand-in for the Dropbox SDK's JsonReadException (dropbox-core-sdk, not on the class path): malformed JSON with where it was found.
package com.dropbox.core.json;

import com.fasterxml.jackson.core.JsonLocation;

public final class JsonReadException extends Exception {
    public final String error;
    public final JsonLocation location;

    public JsonReadException(String error, JsonLocation location) {
        super(error + (location == null ? "" : " at " + location));
        this.error = error;
        this.location = location;
    }
}
