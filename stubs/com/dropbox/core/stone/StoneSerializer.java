// Stand-in for Dropbox's StoneSerializer (not on the class path).
package com.dropbox.core.stone;

import com.fasterxml.jackson.core.JsonGenerator;
import com.fasterxml.jackson.core.JsonParseException;
import com.fasterxml.jackson.core.JsonParser;
import com.fasterxml.jackson.core.JsonToken;

import java.io.IOException;

public abstract class StoneSerializer<T> {
    public abstract void serialize(T value, JsonGenerator g) throws IOException;

    public abstract T deserialize(JsonParser p) throws IOException;

    public static void b(JsonParser p, String name) throws IOException {
        if (p.getCurrentToken() != JsonToken.FIELD_NAME || !name.equals(p.getCurrentName())) {
            throw new JsonParseException(p, "expected field '" + name + "', but was: '" + p.getCurrentName() + "'");
        }
        p.nextToken();
    }
}
