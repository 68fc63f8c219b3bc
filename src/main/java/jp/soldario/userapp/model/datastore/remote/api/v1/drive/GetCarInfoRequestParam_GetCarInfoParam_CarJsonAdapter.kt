/*
 * Converts a Car to and from a JSON object with one key, car, whose value goes through a CarParam
 * adapter obtained from Moshi. Other keys are skipped when reading, and the result is always a new
 * Car. Writing always emits the car key.
 */
package jp.soldario.userapp.model.datastore.remote.api.v1.drive

import com.squareup.moshi.JsonAdapter
import com.squareup.moshi.JsonReader
import com.squareup.moshi.JsonWriter
import com.squareup.moshi.Moshi

class GetCarInfoRequestParam_GetCarInfoParam_CarJsonAdapter(
    moshi: Moshi
) : JsonAdapter<GetCarInfoRequestParam.GetCarInfoParam.Car>() {
    /**
     * Only "car" is recognised: selectName yields 0 for it and -1 otherwise.
     */
    private val options: JsonReader.Options = JsonReader.Options.of("car")

    private val nullableCarParamAdapter: JsonAdapter<GetCarInfoRequestParam.GetCarInfoParam.Car.CarParam?> =
        moshi.adapter(
            GetCarInfoRequestParam.GetCarInfoParam.Car.CarParam::class.java,
            emptySet(),
            "car"
        )

    override fun toString(): String = buildString(64) {
        append("GeneratedJsonAdapter(")
        append("GetCarInfoRequestParam.GetCarInfoParam.Car")
        append(')')
    }

    override fun fromJson(reader: JsonReader): GetCarInfoRequestParam.GetCarInfoParam.Car? {
        var nullableCarParamAdapterValue: GetCarInfoRequestParam.GetCarInfoParam.Car.CarParam? = null
        // Separates a missing car key from one set to null, and the value is assigned only when
        // the key was seen.
        var nullableCarParamAdapterSet = false

        reader.beginObject()
        while (reader.hasNext()) {
            when (
                reader.selectName(
                    options
                )
            ) {
                -1 -> {
                    // Unknown name, skip it.
                    reader.skipName()
                    reader.skipValue()
                }

                0 -> {
                    nullableCarParamAdapterValue = nullableCarParamAdapter.fromJson(reader)
                    // If car appears twice, the later value replaces the earlier one.
                    nullableCarParamAdapterSet = true
                }
            }
        }
        reader.endObject()

        var result = GetCarInfoRequestParam.GetCarInfoParam.Car()
        if (nullableCarParamAdapterSet) {
            // Example: {"car":null} sets car to null, while {} leaves car at its default, which is
            // also null.
            result.car = nullableCarParamAdapterValue
        }
        return result
    }

    override fun toJson(writer: JsonWriter, value_: GetCarInfoRequestParam.GetCarInfoParam.Car?) {
        if (value_ == null) {
            throw NullPointerException("value_ was null! Wrap in .nullSafe() to write nullable values.")
        }

        writer.beginObject()
        writer.name("car")
        nullableCarParamAdapter.toJson(writer, value_.car)
        writer.endObject()
    }
}
