// Stand-in for Dropbox's StoneSerializers (not on the class path).
package com.dropbox.core.stone;

import com.fasterxml.jackson.core.JsonGenerator;
import com.fasterxml.jackson.core.JsonParseException;
import com.fasterxml.jackson.core.JsonParser;
import com.fasterxml.jackson.core.JsonToken;

import java.io.IOException;
import java.text.ParseException;
import java.text.SimpleDateFormat;
import java.util.ArrayList;
import java.util.Date;
import java.util.List;
import java.util.Locale;
import java.util.TimeZone;

public final class StoneSerializers {
    private interface Writer<T> {
        void write(JsonGenerator g, T value) throws IOException;
    }

    private interface Reader<T> {
        T read(JsonParser p) throws IOException;
    }

    private static <T> StoneSerializer<T> scalar(Writer<T> writer, Reader<T> reader) {
        return new StoneSerializer<T>() {
            @Override
            public void serialize(T value, JsonGenerator g) throws IOException {
                writer.write(g, value);
            }

            @Override
            public T deserialize(JsonParser p) throws IOException {
                T value = reader.read(p);
                p.nextToken();
                return value;
            }
        };
    }

    public static StoneSerializer<Boolean> boolean_() {
        return scalar(JsonGenerator::writeBoolean, JsonParser::getBooleanValue);
    }

    public static StoneSerializer<Long> uInt64() {
        return scalar((g, value) -> g.writeNumber((long) value), JsonParser::getLongValue);
    }

    public static StoneSerializer<String> string() {
        return scalar(JsonGenerator::writeString, JsonParser::getText);
    }

    public static StoneSerializer<Date> timestamp() {
        SimpleDateFormat format = new SimpleDateFormat("yyyy-MM-dd'T'HH:mm:ss'Z'", Locale.US);
        format.setTimeZone(TimeZone.getTimeZone("UTC"));
        return scalar((g, value) -> g.writeString(format.format(value)), p -> {
            try {
                return format.parse(p.getText());
            } catch (ParseException e) {
                throw new JsonParseException(p, "Malformed timestamp: '" + p.getText() + "'", e);
            }
        });
    }

    public static <T> StoneSerializer<T> nullable(StoneSerializer<T> underlying) {
        return new StoneSerializer<T>() {
            @Override
            public void serialize(T value, JsonGenerator g) throws IOException {
                if (value == null) {
                    g.writeNull();
                } else {
                    underlying.serialize(value, g);
                }
            }

            @Override
            public T deserialize(JsonParser p) throws IOException {
                if (p.getCurrentToken() == JsonToken.VALUE_NULL) {
                    p.nextToken();
                    return null;
                }
                return underlying.deserialize(p);
            }
        };
    }

    public static <T> StoneSerializer<List<T>> list(StoneSerializer<T> underlying) {
        return new StoneSerializer<List<T>>() {
            @Override
            public void serialize(List<T> value, JsonGenerator g) throws IOException {
                g.writeStartArray();
                for (T item : value) {
                    underlying.serialize(item, g);
                }
                g.writeEndArray();
            }

            @Override
            public List<T> deserialize(JsonParser p) throws IOException {
                // The opening token is skipped without checking that it starts an array, unlike
                // the real list serializer, which throws JsonParseException.
                p.nextToken();
                List<T> list = new ArrayList<>();
                while (p.getCurrentToken() != JsonToken.END_ARRAY) {
                    list.add(underlying.deserialize(p));
                }
                p.nextToken();
                return list;
            }
        };
    }
}
