/*
 * Parses and writes the empty-cars response object, whose only known key, cars, goes through a
 * list adapter that hands each element to Moshi's EmptyCarResponse adapter.
 */
package jp.soldario.userapp.data.api.base_system.response

import com.squareup.moshi.JsonAdapter
import com.squareup.moshi.JsonReader
import com.squareup.moshi.JsonWriter
import com.squareup.moshi.Moshi
import com.squareup.moshi.Types
import com.squareup.moshi.internal.Util

class GetEmptyCarsResponseJsonAdapter (moshi: Moshi) : JsonAdapter<GetEmptyCarsResponse>() {
    private val options: JsonReader.Options = JsonReader.Options.of("cars")
    private val carsAdapter = moshi.adapter<List<EmptyCarResponse>>(
        Types.newParameterizedType(List::class.java, EmptyCarResponse::class.java),
        setOf(), "cars")

    override fun fromJson(reader: JsonReader): GetEmptyCarsResponse {
        reader.beginObject()
        var cars: List<EmptyCarResponse>? = null
        while (reader.hasNext()) {
            when (reader.selectName(options)) {
                // Index 0 is cars; a JSON null value throws unexpectedNull, and any other key
                // takes the -1 branch and is skipped.
                0 -> cars = carsAdapter.fromJson(reader) ?: throw Util.unexpectedNull("cars", "cars", reader)
                -1 -> {
                    // Unknown name, skip it.
                    reader.skipName()
                    reader.skipValue()
                }
            }
        }
        reader.endObject()
        // An object without cars, such as {}, fails here with missingProperty, whereas "cars": []
        // yields an empty list.
        return GetEmptyCarsResponse(cars ?: throw Util.missingProperty("cars", "cars", reader))
    }

    override fun toJson(writer: JsonWriter, value: GetEmptyCarsResponse?) {
        if (value == null) {
            throw NullPointerException("value_ was null! Wrap in .nullSafe() to write nullable values.")
        }
        writer.beginObject()
        writer.name("cars")
        carsAdapter.toJson(writer, value.cars)
        writer.endObject()
    }

    /**
     * Capacity 42: 21 prefix characters, 20 for GetEmptyCarsResponse and the closing parenthesis.
     */
    override fun toString(): String = buildString(42) {
        append("GeneratedJsonAdapter(").append("GetEmptyCarsResponse").append(')')
    }
}
