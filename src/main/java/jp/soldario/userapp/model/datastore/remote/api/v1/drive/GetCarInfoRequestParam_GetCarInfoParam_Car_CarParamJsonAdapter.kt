/*
 * Converts CarParam to and from a JSON object with the string keys companyCode and radioNo,
 * sharing one String adapter for both. fromJson reads recognised keys into locals, rejects an
 * explicit null for either key and skips unknown keys. It then fills a new CarParam, where the
 * empty-string defaults remain for any key that is missing. toJson writes both keys in a fixed
 * order.
 */
package jp.soldario.userapp.model.datastore.remote.api.v1.drive

import com.squareup.moshi.JsonAdapter
import com.squareup.moshi.JsonReader
import com.squareup.moshi.JsonWriter
import com.squareup.moshi.Moshi
import com.squareup.moshi.internal.Util

class GetCarInfoRequestParam_GetCarInfoParam_Car_CarParamJsonAdapter(
    moshi: Moshi
) : JsonAdapter<GetCarInfoRequestParam.GetCarInfoParam.Car.CarParam>() {
    /**
     * selectName maps companyCode to 0 and radioNo to 1, matching the when branches below.
     */
    private val options: JsonReader.Options = JsonReader.Options.of("companyCode",
        "radioNo")

    private val stringAdapter: JsonAdapter<String> = moshi.adapter(
        String::class.java,
        emptySet(),
        "companyCode"
    )

    override fun toString(): String = buildString(73) {
        append("GeneratedJsonAdapter(")
        append("GetCarInfoRequestParam.GetCarInfoParam.Car.CarParam")
        append(')')
    }

    override fun fromJson(reader: JsonReader): GetCarInfoRequestParam.GetCarInfoParam.Car.CarParam? {
        var stringAdapterValue: String? = null

        // Local for radioNo, while stringAdapterValue holds companyCode.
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
                    // Both fields are non-null strings, so a JSON null here throws the exception
                    // from Util.unexpectedNull rather than being stored.
                    if (stringAdapterValue == null) {
                        throw Util.unexpectedNull(
                            "companyCode",
                            "companyCode", reader
                        )
                    }
                }

                1 -> {
                    stringAdapterValue_ = stringAdapter.fromJson(reader)
                    if (stringAdapterValue_ == null) {
                        throw Util.unexpectedNull(
                            "radioNo",
                            "radioNo", reader
                        )
                    }
                }
            }
        }
        reader.endObject()

        var result =
            GetCarInfoRequestParam.GetCarInfoParam.Car.CarParam()
        // Example: {"radioNo":"12"} leaves companyCode as the empty string and sets radioNo to 12.
        result.companyCode = stringAdapterValue ?: result.companyCode
        result.radioNo = stringAdapterValue_ ?: result.radioNo
        return result
    }

    override fun toJson(writer: JsonWriter, value_: GetCarInfoRequestParam.GetCarInfoParam.Car.CarParam?) {
        // A null CarParam is refused outright, so callers must wrap the adapter with nullSafe to
        // write null instead.
        if (value_ == null) {
            throw NullPointerException("value_ was null! Wrap in .nullSafe() to write nullable values.")
        }

        writer.beginObject()
        writer.name("companyCode")
        stringAdapter.toJson(writer, value_.companyCode)

        writer.name("radioNo")
        stringAdapter.toJson(writer, value_.radioNo)
        writer.endObject()
    }
}
