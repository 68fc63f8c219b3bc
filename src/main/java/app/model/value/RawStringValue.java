/*
 * Holds a non-null string as a value type and supplies a Moshi adapter that reads and writes it as
 * a bare JSON string, not as an object with a rawValue field. Equality and hashing follow the
 * wrapped string, and when writing, the adapter reads the string through the static getRawValue
 * accessor.
 */
package app.model.value;

import com.squareup.moshi.JsonReader;
import com.squareup.moshi.JsonAdapter;

import com.squareup.moshi.JsonWriter;

import kotlin.jvm.internal.Intrinsics;

public final class RawStringValue {
    public final String rawValue;

    public RawStringValue(String str) {
        Intrinsics.checkNotNullParameter(str, "rawValue");
        this.rawValue = str;
    }

    public static final String getRawValue(RawStringValue rawStringValue) {
        return rawStringValue.rawValue;
    }

    public boolean equals(Object obj) {
        if (this == obj) {
            return true;
        }
        if (!(obj instanceof RawStringValue)) {
            return false;
        }
        if (Intrinsics.areEqual(this.rawValue, ((RawStringValue) obj).rawValue)) {
            return true;
        }
        return false;
    }

    public int hashCode() {
        return this.rawValue.hashCode();
    }

    public String toString() {
        return this.rawValue;
    }

    public static final class RawStringValueJsonAdapter extends JsonAdapter {
        /**
         * The adapter keeps no state, so this one shared instance can serve every call.
         */
        public static final RawStringValueJsonAdapter instance = new RawStringValueJsonAdapter();

        public void toJson(JsonWriter jsonWriter, RawStringValue rawStringValue) throws java.io.IOException {
            Intrinsics.checkNotNullParameter(jsonWriter, "writer");
            // A null value is refused with IllegalArgumentException instead of being written as
            // JSON null, so nullable fields need a wrapping adapter such as nullSafe().
            if (rawStringValue != null) {
                jsonWriter.value(RawStringValue.getRawValue(rawStringValue));
            } else {
                throw new IllegalArgumentException("Required value was null.".toString());
            }
        }

        /**
         * Untyped overload that Moshi calls; a value of any other type fails here with
         * ClassCastException.
         */
        @Override
        public void toJson(JsonWriter jsonWriter, Object value) throws java.io.IOException {
            toJson(jsonWriter, (RawStringValue) value);
        }

        @Override
        public RawStringValue fromJson(JsonReader jsonReader) throws java.io.IOException {
            Intrinsics.checkNotNullParameter(jsonReader, "reader");
            // nextString accepts a string or a number token and throws for anything else, so JSON
            // null fails here rather than giving null.
            String value = jsonReader.nextString();
            Intrinsics.checkNotNullExpressionValue(value, "reader.nextString()");
            return new RawStringValue(value);
        }
    }
}
