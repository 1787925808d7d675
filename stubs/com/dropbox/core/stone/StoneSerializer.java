// Stand-in for the Dropbox SDK's StoneSerializer (dropbox-core-sdk, not on the class path): the app calls its R8-only field check.
package com.dropbox.core.stone;

import com.fasterxml.jackson.core.JsonGenerator;
import com.fasterxml.jackson.core.JsonParseException;
import com.fasterxml.jackson.core.JsonParser;
import com.fasterxml.jackson.core.JsonToken;

import java.io.IOException;

/** Writes and reads one value type as JSON. */
public abstract class StoneSerializer<T> {
    public abstract void serialize(T value, JsonGenerator g) throws IOException;

    public abstract T deserialize(JsonParser p) throws IOException;

    /** Checks that the parser is on the field named name and moves to its value. */
    public static void b(JsonParser p, String name) throws IOException {
        if (p.getCurrentToken() != JsonToken.FIELD_NAME || !name.equals(p.getCurrentName())) {
            throw new JsonParseException(p, "expected field '" + name + "', but was: '" + p.getCurrentName() + "'");
        }
        p.nextToken();
    }
}
