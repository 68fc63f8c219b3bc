/*
 * Converts ReserveAreaSection to and from a JSON object with the keys id, prefecture, city and
 * address. Reading matches each key against a fixed option table by index. It sends id to the
 * AreaSectionId adapter from the Moshi instance and the three text fields to one shared String
 * adapter, and builds the object only after the closing brace. Writing emits all four keys in a
 * fixed order through the same adapters.
 */
package jp.soldario.userapp.domain.model.persist

import com.squareup.moshi.JsonAdapter
import com.squareup.moshi.JsonReader
import com.squareup.moshi.Moshi
import com.squareup.moshi.JsonWriter
import com.squareup.moshi.`internal`.Util
import jp.soldario.userapp.domain.model.AreaSectionId

class ReserveAreaSectionJsonAdapter(moshi: Moshi): JsonAdapter<ReserveAreaSection>() {
    /**
     * Indexes 0 to 3 here must match the branches in fromJson, because reordering these names
     * alone would put values into the wrong fields.
     */
    private val options = JsonReader.Options.of("id", "prefecture", "city", "address")
    private val idAdapter: JsonAdapter<AreaSectionId> = moshi.adapter(AreaSectionId::class.java, emptySet(), "id")
    /**
     * This single adapter reads and writes prefecture, city and address alike.
     */
    private val stringAdapter: JsonAdapter<String> = moshi.adapter(String::class.java, emptySet(), "prefecture")

    override fun fromJson(reader: JsonReader): ReserveAreaSection {
        reader.beginObject()
        var id: AreaSectionId? = null
        var prefecture: String? = null
        var city: String? = null
        var address: String? = null
        // Keys may arrive in any order, and a repeated key overwrites the earlier value, so the
        // last one wins.
        while (reader.hasNext()) {
            when(reader.selectName((options))) {
                0 -> {
                    val value = idAdapter.fromJson(reader)
                    // An explicit JSON null fails here at once, while a key that is absent is only
                    // caught after the loop.
                    id = value ?: throw Util.unexpectedNull("id", "id", reader)
                }
                1 -> {
                    val value = stringAdapter.fromJson(reader)
                    prefecture = value ?: throw Util.unexpectedNull("prefecture", "prefecture", reader)
                }
                2 -> {
                    val value = stringAdapter.fromJson(reader)
                    city = value ?: throw Util.unexpectedNull("city", "city", reader)
                }
                3 -> {
                    val value = stringAdapter.fromJson(reader)
                    address = value ?: throw Util.unexpectedNull("address", "address", reader)
                }
                -1 -> {
                    // Both the name and its value are skipped for unknown keys, so an extra
                    // "zip":"x" entry is ignored and parsing continues.
                    reader.skipName()
                    reader.skipValue()
                }
            }
        }

        reader.endObject()
        // Every one of the four keys is required; an object holding only id and city throws for
        // prefecture.
        return ReserveAreaSection(
            id ?: throw Util.missingProperty("id", "id", reader),
            prefecture ?: throw Util.missingProperty("prefecture", "prefecture", reader),
            city ?: throw Util.missingProperty("city", "city", reader),
            address ?: throw Util.missingProperty("address", "address", reader),
        )
    }

    override fun toJson(writer: JsonWriter, value: ReserveAreaSection?) {
        // Null is rejected instead of being written as JSON null, so callers with nullable values
        // must use nullSafe().
        if (value == null) {
            throw NullPointerException("value_ was null! Wrap in .nullSafe() to write nullable values.")
        }
        val value_ = value
        writer.beginObject()
        writer.name("id")
        idAdapter.toJson(writer, value_.id)
        writer.name("prefecture")
        stringAdapter.toJson(writer, value_.prefecture)
        writer.name("city")
        stringAdapter.toJson(writer, value_.city)
        writer.name("address")
        stringAdapter.toJson(writer, value_.address)
        writer.endObject()
    }

    override fun toString(): String = StringBuilder(40)
        .append("GeneratedJsonAdapter(").append("ReserveAreaSection").append(')')
        .toString()
}
