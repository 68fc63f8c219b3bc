/*
 * Converts GetCarInfoParam to and from a JSON object with the keys appKey, cars and languageCode.
 * One String adapter serves both string fields, and a List-of-Car adapter built with
 * Types.newParameterizedType handles the list. fromJson collects each recognised key into a local,
 * then copies it onto a new instance. The instance keeps its own default for any key that never
 * appeared. toJson always writes all three keys in the order appKey, cars, languageCode.
 */
package jp.soldario.userapp.model.datastore.remote.api.v1.drive

import com.squareup.moshi.JsonAdapter
import com.squareup.moshi.JsonReader
import com.squareup.moshi.JsonWriter
import com.squareup.moshi.Moshi
import com.squareup.moshi.Types
import com.squareup.moshi.internal.Util

class GetCarInfoRequestParam_GetCarInfoParamJsonAdapter(
    moshi: Moshi
) : JsonAdapter<GetCarInfoRequestParam.GetCarInfoParam>() {
    /**
     * Index order here drives the when branches in fromJson: 0 is appKey, 1 is cars and 2 is
     * languageCode.
     */
    private val options: JsonReader.Options =
        JsonReader.Options.of("appKey", "cars", "languageCode")

    /**
     * Shared by appKey and languageCode despite the name passed in.
     */
    private val stringAdapter: JsonAdapter<String> = moshi.adapter(
        String::class.java,
        emptySet(),
        "appKey"
    )

    private val listOfCarAdapter: JsonAdapter<kotlin.collections.List<GetCarInfoRequestParam.GetCarInfoParam.Car>> =
        moshi.adapter(
            Types.newParameterizedType(List::class.java,
                GetCarInfoRequestParam.GetCarInfoParam.Car::class.java
            ),
            emptySet(),
            "cars"
        )

    override fun toString(): String = buildString(60) {
        append("GeneratedJsonAdapter(")
        append("GetCarInfoRequestParam.GetCarInfoParam")
        append(')')
    }

    override fun fromJson(reader: JsonReader): GetCarInfoRequestParam.GetCarInfoParam? {
        var stringAdapterValue: String? = null

        var listOfCarAdapterValue: kotlin.collections.List<GetCarInfoRequestParam.GetCarInfoParam.Car>? = null

        // Holds languageCode, and the trailing underscore separates it from the appKey local.
        var stringAdapterValue_: String? = null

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
                    stringAdapterValue = stringAdapter.fromJson(reader)
                    // A key present with a JSON null throws the exception built by
                    // Util.unexpectedNull instead of storing null, because these fields are
                    // non-null.
                    if (stringAdapterValue == null) {
                        throw Util.unexpectedNull(
                            "appKey",
                            "appKey", reader
                        )
                    }
                }

                1 -> {
                    // The same rule applies to cars: an explicit null throws, while an absent key
                    // keeps the empty list.
                    listOfCarAdapterValue = listOfCarAdapter.fromJson(reader)
                    if (listOfCarAdapterValue == null) {
                        throw Util.unexpectedNull(
                            "cars",
                            "cars", reader
                        )
                    }
                }

                2 -> {
                    stringAdapterValue_ = stringAdapter.fromJson(reader)
                    if (stringAdapterValue_ == null) {
                        throw Util.unexpectedNull(
                            "languageCode",
                            "languageCode", reader
                        )
                    }
                }
            }
        }
        reader.endObject()

        var result = GetCarInfoRequestParam.GetCarInfoParam()
        // Example: {"appKey":"k","extra":1} gives appKey k, skips extra, leaves cars empty and
        // keeps languageCode at its default.
        result.appKey = stringAdapterValue ?: result.appKey
        result.cars = listOfCarAdapterValue ?: result.cars
        result.languageCode = stringAdapterValue_ ?: result.languageCode
        return result
    }

    override fun toJson(writer: JsonWriter, value_: GetCarInfoRequestParam.GetCarInfoParam?) {
        // Only the top-level value is checked here, and a null throws rather than writing JSON
        // null.
        if (value_ == null) {
            throw NullPointerException("value_ was null! Wrap in .nullSafe() to write nullable values.")
        }

        writer.beginObject()
        writer.name("appKey")
        stringAdapter.toJson(writer, value_.appKey)

        writer.name("cars")
        listOfCarAdapter.toJson(writer, value_.cars)

        writer.name("languageCode")
        stringAdapter.toJson(writer, value_.languageCode)
        writer.endObject()
    }
}
