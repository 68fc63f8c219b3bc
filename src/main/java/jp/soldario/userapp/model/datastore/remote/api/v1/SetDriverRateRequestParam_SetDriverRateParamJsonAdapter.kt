/*
 * Moshi adapter for SetDriverRateParam, mapping its six properties to JSON keys of the same names.
 * fromJson gathers values into nullable locals, then builds a default instance and copies over
 * only the fields that appeared. Missing keys therefore keep the class defaults: empty strings, an
 * empty list and a rating of 0. An explicit JSON null for any field is rejected with an exception
 * rather than defaulted. toJson writes all six keys every time.
 */
package jp.soldario.userapp.model.datastore.remote.api.v1

import com.squareup.moshi.JsonAdapter
import com.squareup.moshi.JsonReader
import com.squareup.moshi.JsonWriter
import com.squareup.moshi.Moshi
import com.squareup.moshi.Types
import com.squareup.moshi.internal.Util

/**
 * This class is generated.
 */
class SetDriverRateRequestParam_SetDriverRateParamJsonAdapter(moshi: Moshi) : JsonAdapter<SetDriverRateRequestParam.SetDriverRateParam>() {
    /**
     * The position of each name fixes the index matched in fromJson: 0 appKey, 1 companyCode, 2
     * details, 3 driverCode, 4 driverRating, 5 orderNo. Reordering these names without changing
     * the branches would put values into the wrong fields.
     */
    private val options = JsonReader.Options.of("appKey", "companyCode", "details", "driverCode", "driverRating", "orderNo")
    /**
     * A single String adapter serves all four string fields.
     */
    private val stringAdapter = moshi.adapter<String>(String::class.java, emptySet(), "appKey")
    private val listOfDetailAdapter = moshi.adapter<List<SetDriverRateRequestParam.SetDriverRateParam.Detail>>(Types.newParameterizedType(List::class.java, SetDriverRateRequestParam.SetDriverRateParam.Detail::class.java), emptySet(), "details")
    /**
     * Primitive int adapter: a JSON number with a fraction or outside the Int range fails during
     * fromJson.
     */
    private val intAdapter = moshi.adapter<Int>(Int::class.javaPrimitiveType, emptySet(), "driverRating")

    override fun fromJson(reader: JsonReader): SetDriverRateRequestParam.SetDriverRateParam {
        reader.beginObject()
        var appKey: String? = null
        var companyCode: String? = null
        var details: List<SetDriverRateRequestParam.SetDriverRateParam.Detail>? = null
        var driverCode: String? = null
        // Null here means the key has not been seen yet. A key that appears twice keeps its last
        // value.
        var driverRating: Int? = null
        var orderNo: String? = null
        loop@ while (reader.hasNext()) {
            when (reader.selectName(options)) {
                0 -> {
                    // A JSON null throws a JsonDataException naming the field and the reader path,
                    // instead of falling back to the default.
                    appKey = stringAdapter.fromJson(reader) ?: throw Util.unexpectedNull("appKey", "appKey", reader)
                }
                1 -> {
                    companyCode = stringAdapter.fromJson(reader) ?: throw Util.unexpectedNull("companyCode", "companyCode", reader)
                }
                2 -> {
                    details = listOfDetailAdapter.fromJson(reader) ?: throw Util.unexpectedNull("details", "details", reader)
                }
                3 -> {
                    driverCode = stringAdapter.fromJson(reader) ?: throw Util.unexpectedNull("driverCode", "driverCode", reader)
                }
                4 -> {
                    driverRating = intAdapter.fromJson(reader) ?: throw Util.unexpectedNull("driverRating", "driverRating", reader)
                }
                5 -> {
                    orderNo = stringAdapter.fromJson(reader) ?: throw Util.unexpectedNull("orderNo", "orderNo", reader)
                }
                -1 -> {
                    // Unknown name, skip it.
                    reader.skipName()
                    // Skips an unknown key together with its whole value, including nested objects
                    // or arrays.
                    reader.skipValue()
                }
            }
        }
        reader.endObject()
        val result = SetDriverRateRequestParam.SetDriverRateParam()
        // Example: {"orderNo":"A1","driverRating":4} yields orderNo A1 and rating 4. appKey,
        // companyCode and driverCode stay empty, and details stays an empty list.
        result.appKey = appKey ?: result.appKey
        result.companyCode = companyCode ?: result.companyCode
        result.details = details ?: result.details
        result.driverCode = driverCode ?: result.driverCode
        result.driverRating = driverRating ?: result.driverRating
        result.orderNo = orderNo ?: result.orderNo
        return result
    }

    override fun toJson(writer: JsonWriter, value_: SetDriverRateRequestParam.SetDriverRateParam?) {
        if (value_ == null) {
            throw NullPointerException("value_ was null! Wrap in .nullSafe() to write nullable values.")
        }
        writer.beginObject()
        writer.name("appKey")
        // Keys are written in alphabetical order, not in the order the class declares them.
        stringAdapter.toJson(writer, value_.appKey)
        writer.name("companyCode")
        stringAdapter.toJson(writer, value_.companyCode)
        writer.name("details")
        listOfDetailAdapter.toJson(writer, value_.details)
        writer.name("driverCode")
        stringAdapter.toJson(writer, value_.driverCode)
        writer.name("driverRating")
        intAdapter.toJson(writer, value_.driverRating)
        writer.name("orderNo")
        stringAdapter.toJson(writer, value_.orderNo)
        writer.endObject()
    }

    override fun toString(): String {
        return buildString(capacity = 66) {
            append("GeneratedJsonAdapter(")
            append("SetDriverRateRequestParam.SetDriverRateParam")
            append(')')
        }
    }
}
