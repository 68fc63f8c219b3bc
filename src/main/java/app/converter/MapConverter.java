/*
 * Stores a string-to-string map as a JSON object through a Moshi adapter built from the shared
 * TYPE. Reading never yields null, while writing a null map yields null.
 */
package app.converter;

import java.io.IOException;
import java.lang.reflect.Type;
import java.util.Collections;
import java.util.Map;

import androidx.room.TypeConverter;

import com.squareup.moshi.JsonAdapter;
import com.squareup.moshi.Moshi;
import com.squareup.moshi.Types;

/**
 * 文字列マップのTypeConverter: a JSON object of strings; a null column reads as an empty map.
 */
public final class MapConverter {
    /**
     * Built once and shared by both directions, so Moshi knows the key and value types.
     */
    private static final Type TYPE = Types.newParameterizedType(Map.class, String.class, String.class);

    @TypeConverter
    public final Map<String, String> parse(String stringData) throws IOException {
        if (stringData == null) {
            return Collections.emptyMap();
        }
        JsonAdapter<Map<String, String>> adapter = new Moshi.Builder().build().adapter(TYPE);
        Map<String, String> map = adapter.fromJson(stringData);
        // fromJson returns null for the JSON literal null, and that case also becomes an empty
        // map.
        return map == null ? Collections.<String, String>emptyMap() : map;
    }

    @TypeConverter
    @SuppressWarnings("unchecked")
    public final String format(Map<?, ?> objectData) {
        if (objectData == null) {
            return null;
        }
        JsonAdapter<Map<String, String>> adapter = new Moshi.Builder().build().adapter(TYPE);
        return adapter.toJson((Map<String, String>) objectData);
    }
}
