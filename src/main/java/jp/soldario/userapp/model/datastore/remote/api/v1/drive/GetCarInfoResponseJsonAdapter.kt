/*
 * Reads and writes the top-level response object, whose only known key is cars. The list is handed
 * to a Moshi list adapter, which uses the per-car adapter for each element. Reading skips unknown
 * keys, and writing always emits the cars key, even for an empty list.
 */
package jp.soldario.userapp.model.datastore.remote.api.v1.drive

import com.squareup.moshi.JsonAdapter
import com.squareup.moshi.JsonReader
import com.squareup.moshi.Moshi
import com.squareup.moshi.JsonWriter
import com.squareup.moshi.Types
import com.squareup.moshi.internal.Util

class GetCarInfoResponseJsonAdapter(
    moshi: Moshi
) : JsonAdapter<GetCarInfoResponse>() {
    /**
     * selectName returns index 0 for cars and -1 for any other key.
     */
    private val options: JsonReader.Options = JsonReader.Options.of("cars")

    private val listOfCarAdapter: JsonAdapter<List<GetCarInfoResponse.Car>> =
            moshi.adapter(
            Types.newParameterizedType(List::class.java,
                        GetCarInfoResponse.Car::class.java), emptySet(), "cars")

    override fun fromJson(reader: JsonReader): GetCarInfoResponse {
        var cars: List<GetCarInfoResponse.Car>? = null
        reader.beginObject()
        while (reader.hasNext()) {
            when (reader.selectName(options)) {
                // A present but null cars value is rejected rather than quietly replaced by the
                // empty default.
                0 -> cars = listOfCarAdapter.fromJson(reader) ?: throw Util.unexpectedNull("cars", "cars", reader)
                -1 -> {
                    reader.skipName()
                    reader.skipValue()
                }
            }
        }
        reader.endObject()
        return GetCarInfoResponse().apply {
            // If the key never appeared, the constructor's empty list is kept.
            this.cars = cars ?: this.cars
        }
    }

    override fun toJson(writer: JsonWriter, value_: GetCarInfoResponse?) {
        if (value_ == null) {
            throw NullPointerException("value_ was null! Wrap in .nullSafe() to write nullable values.")
        }
        writer.beginObject()
        writer.name("cars")
        listOfCarAdapter.toJson(writer, value_.cars)
        writer.endObject()
    }

    override fun toString(): String = buildString(40) {
        append("GeneratedJsonAdapter(").append("GetCarInfoResponse")
                .append(')')
    }
}
