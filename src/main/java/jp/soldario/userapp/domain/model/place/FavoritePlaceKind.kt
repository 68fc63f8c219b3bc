package jp.soldario.userapp.domain.model.place

import com.squareup.moshi.FromJson
import com.squareup.moshi.JsonAdapter
import com.squareup.moshi.JsonReader
import com.squareup.moshi.JsonWriter
import com.squareup.moshi.ToJson

/**
 * A kind of favorite place. In JSON it is written as its [rawValue]; an unknown raw value is
 * rejected with an [IllegalArgumentException].
 */
enum class FavoritePlaceKind(val rawValue: Int) {
    /**
     * The raw values are the JSON form, so changing one changes what is read and written.
     */
    MY_HOME(rawValue = 0),
    MY_OFFICE(rawValue = 1),
    FAVORITES(rawValue = 2);

    companion object {
        /**
         * Does a linear search over the constants; any value other than 0, 1 or 2 throws.
         */
        fun fromRawValue(rawValue: Int): FavoritePlaceKind =
            values().find { it.rawValue == rawValue }
                ?: throw IllegalArgumentException("Unknown kind of favorite place ($rawValue) is given.")
    }

    object Adapter : JsonAdapter<FavoritePlaceKind>() {

        @FromJson
        override fun fromJson(reader: JsonReader): FavoritePlaceKind =
            FavoritePlaceKind.fromRawValue(reader.nextInt())

        @ToJson
        override fun toJson(writer: JsonWriter, value: FavoritePlaceKind?) {
            // A null value throws IllegalStateException rather than writing JSON null.
            writer.value(checkNotNull(value).rawValue.toLong())
        }
    }
}
