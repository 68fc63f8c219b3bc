/*
 * Converts CancelOrderParam to and from JSON, writing appKey, cars and orderNo in that order and
 * reading them in any order. The two strings share one adapter. cars uses a list adapter built
 * from the element adapter Moshi finds for Car.
 */
package jp.soldario.userapp.model.datastore.remote.api.v1.drive

import com.squareup.moshi.JsonAdapter
import com.squareup.moshi.JsonReader
import com.squareup.moshi.JsonWriter
import com.squareup.moshi.Moshi
import com.squareup.moshi.Types

import com.squareup.moshi.internal.Util

/**
 * Moshi adapter that reads and writes [CancelOrderRequestParam.CancelOrderParam].
 */
class CancelOrderRequestParam_CancelOrderParamJsonAdapter(moshi: Moshi):
    JsonAdapter<CancelOrderRequestParam.CancelOrderParam>() {
    /**
     * Indices 0, 1 and 2 follow this order and must stay in step with the when branches in
     * fromJson.
     */
    private val options: JsonReader.Options = JsonReader.Options.of("appKey", "cars", "orderNo")
    private val stringAdapter: JsonAdapter<String> =
        moshi.adapter(String::class.java, emptySet(), "appKey")
    private val nullableListOfCarAdapter: JsonAdapter<List<CancelOrderRequestParam.CancelOrderParam.Car>?>
            = moshi.adapter(Types.newParameterizedType(List::class.java, CancelOrderRequestParam.CancelOrderParam.Car::class.java), emptySet(), "cars")

    override fun toJson(writer: JsonWriter, value_: CancelOrderRequestParam.CancelOrderParam?) {
        if (value_ == null) {
            throw NullPointerException("value_ was null! Wrap in .nullSafe() to write nullable values.")
        }
        writer.beginObject()
        writer.name("appKey")
        stringAdapter.toJson(writer, value_.appKey)
        writer.name("cars")
        // A null list is passed to the list adapter. Whether "cars": null appears in the output
        // depends on the writer's serializeNulls setting.
        nullableListOfCarAdapter.toJson(writer, value_.cars)
        writer.name("orderNo")
        stringAdapter.toJson(writer, value_.orderNo)
        writer.endObject()
    }

    override fun fromJson(reader: JsonReader): CancelOrderRequestParam.CancelOrderParam {
        var appKey: String? = null
        var cars: List<CancelOrderRequestParam.CancelOrderParam.Car>? = null
        var orderNo: String? = null
        // Records whether cars appeared, because null is a legal cars value and cannot itself mark
        // absence.
        var casCars = false

        reader.beginObject()
        while (reader.hasNext()) {
            when (reader.selectName(options)) {
                0 -> {
                    // appKey and orderNo reject an explicit null but keep their defaults when
                    // absent.
                    appKey = stringAdapter.fromJson(reader)
                    if (appKey == null) {
                        throw Util.unexpectedNull("appKey", "appKey", reader)
                    }
                }
                1 -> {
                    cars = nullableListOfCarAdapter.fromJson(reader);
                    casCars = true}
                2 -> {
                    orderNo = stringAdapter.fromJson(reader)
                    if (orderNo == null) {
                        throw Util.unexpectedNull("orderNo", "orderNo", reader)
                    }
                }
                -1 -> {
                    // Unknown name, skip it.
                    reader.skipName()
                    // Skips an unknown key together with its whole value.
                    reader.skipValue()
                }
            }
        }
        reader.endObject()
        // Example: {"orderNo":"A1","cars":[{"carIndex":2}]} gives appKey at its default, orderNo
        // A1, and one Car with carIndex 2.
        return CancelOrderRequestParam.CancelOrderParam().apply {
            this.appKey = appKey ?: this.appKey
            if(casCars) this.cars = cars //casCarsがtrueの場合のみnullで上書き
            this.orderNo = orderNo ?: this.orderNo
        }
    }

    override fun toString(): String = "GeneratedJsonAdapter(CancelOrderRequestParam.CancelOrderParam)"
}
