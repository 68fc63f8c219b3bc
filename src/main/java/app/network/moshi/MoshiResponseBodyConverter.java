/*
 * Parses a Retrofit response body into an object with the given adapter. It skips a leading UTF-8
 * byte order mark, and fails when any content follows the first JSON value. The body is closed
 * whether parsing succeeds or throws.
 */
package app.network.moshi;

import com.squareup.moshi.JsonAdapter;
import com.squareup.moshi.JsonDataException;
import com.squareup.moshi.JsonReader;

import java.io.IOException;

import okhttp3.ResponseBody;

import okio.BufferedSource;
import okio.ByteString;

import retrofit2.Converter;

public final class MoshiResponseBodyConverter implements Converter {
    public static final ByteString UTF8_BOM = ByteString.decodeHex("EFBBBF");

    public final JsonAdapter adapter;

    public MoshiResponseBodyConverter(JsonAdapter adapter) {
        this.adapter = adapter;
    }

    @Override
    public Object convert(Object value) throws IOException { return this.readJson((ResponseBody) value); }

    public Object readJson(ResponseBody json) throws IOException {
        BufferedSource bufferedSource = json.source();
        Object parsed;
        try {
            // Skip a leading UTF-8 byte order mark before parsing.
            if (bufferedSource.rangeEquals(0, UTF8_BOM)) {
                bufferedSource.skip(UTF8_BOM.size());
            }
            JsonReader reader = JsonReader.of(bufferedSource);
            parsed = adapter.fromJson(reader);
            // Leftover content after the parsed value makes the call fail instead of being
            // silently dropped.
            if (reader.peek() != JsonReader.Token.END_DOCUMENT) {
                throw new JsonDataException("JSON document was not fully consumed.");
            }
        } finally {
            // Closing in finally releases the response's resources even when parsing throws.
            json.close();
        }
        return parsed;
    }
}
