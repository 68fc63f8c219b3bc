/*
 * Reads and writes one car entry: an object with a single car key that holds the parameter block.
 * That block is handed to the parameter adapter obtained from Moshi, and unknown keys are skipped
 * on read.
 */
package jp.soldario.userapp.model.datastore.remote.api.v1.drive

import com.squareup.moshi.JsonAdapter
import com.squareup.moshi.JsonReader
import com.squareup.moshi.Moshi
import com.squareup.moshi.JsonWriter

class GetCarInfoResponse_CarJsonAdapter(
    moshi: Moshi
) : JsonAdapter<GetCarInfoResponse.Car>() {
    private val options: JsonReader.Options = JsonReader.Options.of("car")

    private val nullableCarParamAdapter: JsonAdapter<GetCarInfoResponse.Car.CarParam?> =
            moshi.adapter(GetCarInfoResponse.Car.CarParam::class.java, emptySet(), "car")

    override fun fromJson(reader: JsonReader): GetCarInfoResponse.Car {
        var car: GetCarInfoResponse.Car.CarParam? = null
        // Presence is tracked separately because car is nullable: an explicit JSON null must still
        // be assigned, while a missing key leaves the default.
        var carSet = false
        reader.beginObject()
        while (reader.hasNext()) {
            when (reader.selectName(options)) {
                0 -> {
                    car = nullableCarParamAdapter.fromJson(reader)
                    carSet = true
                }
                -1 -> {
                    reader.skipName()
                    reader.skipValue()
                }
            }
        }
        reader.endObject()
        // With {"car":null}, carSet is true and car becomes null; with {}, the default null stays.
        return GetCarInfoResponse.Car().apply {
            if (carSet) {
                this.car = car
            }
        }
    }

    override fun toJson(writer: JsonWriter, value_: GetCarInfoResponse.Car?) {
        if (value_ == null) {
            throw NullPointerException("value_ was null! Wrap in .nullSafe() to write nullable values.")
        }
        writer.beginObject()
        writer.name("car")
        // The car name is written before the value even when car is null; whether that pair
        // survives depends on the writer's null serialization setting.
        nullableCarParamAdapter.toJson(writer, value_.car)
        writer.endObject()
    }

    override fun toString(): String = buildString(44) {
        append("GeneratedJsonAdapter(").append("GetCarInfoResponse.Car")
                .append(')')
    }
}
