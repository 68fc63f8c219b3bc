/*
 * Reads and writes a Point as a JSON object whose only recognised key is "location", handing that
 * value to the Location adapter obtained from Moshi at construction. fromJson walks the object
 * once, keeps the last "location" value seen and skips every other key. The field is required, so
 * both a JSON null and an absent key end in an exception. toJson rejects a null Point and
 * otherwise writes the single key.
 */
package jp.soldario.userapp.domain.model.persist.api.basesystem

import com.squareup.moshi.JsonAdapter
import com.squareup.moshi.JsonReader
import com.squareup.moshi.Moshi
import com.squareup.moshi.JsonWriter
import com.squareup.moshi.`internal`.Util.missingProperty
import com.squareup.moshi.`internal`.Util.unexpectedNull

/**
 * ポイント情報 を JSONフォーマット と インスタンス の間で変換します。
 */
class PointJsonAdapter(
    moshi: Moshi
) : JsonAdapter<Point>() {
    /**
     * selectName matches each name against this table and returns its index, 0 for "location", or
     * -1 for any name not in it.
     */
    private val options: JsonReader.Options = JsonReader.Options.of("location")
    private val locationAdapter: JsonAdapter<Location> =
        moshi.adapter(Location::class.java, setOf(), "location")

    override fun fromJson(reader: JsonReader): Point {
        reader.beginObject()

        var location: Location? = null
        while (reader.hasNext()) {
            when (reader.selectName(options)) {
                0 -> location = locationAdapter.fromJson(reader) ?: throw unexpectedNull(
                        "location", "location", reader)
                -1 -> {
                    reader.skipName()
                    reader.skipValue()
                }
            }
        }

        reader.endObject()

        return Point(
                location = location ?: throw missingProperty("location", "location", reader)
        )
    }

    override fun toJson(writer: JsonWriter, value: Point?) {
        if (value == null) {
            throw NullPointerException(
                    "value_ was null! Wrap in .nullSafe() to write nullable values.")
        }

        writer.beginObject()

        writer.name("location")
        locationAdapter.toJson(writer, value.location)

        writer.endObject()
    }

    override fun toString(): String = "GeneratedJsonAdapter(Point)"
}
