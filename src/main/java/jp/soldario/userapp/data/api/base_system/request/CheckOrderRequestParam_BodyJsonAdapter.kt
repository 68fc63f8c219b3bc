/*
 * Reads and writes CheckOrderRequestParam.Body as a flat JSON object with appKey and orderNo keys.
 * Each value is delegated to the adapter Moshi supplies for AppKey or OrderNo. fromJson collects
 * both fields in any order, skips unknown keys, and builds Body only after the object closes.
 * toJson writes appKey before orderNo.
 */
package jp.soldario.userapp.data.api.base_system.request

import com.squareup.moshi.JsonAdapter
import com.squareup.moshi.JsonReader
import com.squareup.moshi.Moshi

import com.squareup.moshi.JsonWriter

import com.squareup.moshi.`internal`.Util

import java.io.IOException

import jp.soldario.userapp.domain.model.OrderNo
import jp.soldario.userapp.domain.model.persist.api.basesystem.AppKey

class CheckOrderRequestParam_BodyJsonAdapter(moshi: Moshi) : JsonAdapter<CheckOrderRequestParam.Body>() {
    /**
     * selectName maps appKey to 0 and orderNo to 1, matching the when branches below. Reordering
     * these names would swap which adapter reads which value.
     */
    private val options: JsonReader.Options = JsonReader.Options.of("appKey", "orderNo")

    private val appKeyAdapter: JsonAdapter<AppKey> = moshi.adapter(AppKey::class.java, emptySet(), "appKey")

    private val orderNoAdapter: JsonAdapter<OrderNo> = moshi.adapter(OrderNo::class.java, emptySet(), "orderNo")

    @Throws(IOException::class)
    override fun fromJson(reader: JsonReader): CheckOrderRequestParam.Body {
        // Both fields start null, so after the loop a null marks a key that never appeared.
        var appKey: AppKey? = null
        var orderNo: OrderNo? = null
        reader.beginObject()
        loop@ while (reader.hasNext()) {
            when (reader.selectName(options)) {
                // An explicit JSON null is rejected here. A repeated key overwrites the value read
                // earlier.
                0 -> appKey = appKeyAdapter.fromJson(reader) ?: throw Util.unexpectedNull("appKey", "appKey", reader)
                1 -> orderNo = orderNoAdapter.fromJson(reader) ?: throw Util.unexpectedNull("orderNo", "orderNo", reader)
                -1 -> {
                    // Unknown name, skip it.
                    reader.skipName()
                    reader.skipValue()
                }
            }
        }
        reader.endObject()
        // Absent keys are checked in declaration order. With both missing, the error names appKey.
        return CheckOrderRequestParam.Body(
            appKey = appKey ?: throw Util.missingProperty("appKey", "appKey", reader),
            orderNo = orderNo ?: throw Util.missingProperty("orderNo", "orderNo", reader)
        )
    }

    @Throws(IOException::class)
    override fun toJson(writer: JsonWriter, value_: CheckOrderRequestParam.Body?) {
        if (value_ == null) {
            throw NullPointerException("value_ was null! Wrap in .nullSafe() to write nullable values.")
        }
        writer.beginObject()
        writer.name("appKey")
        appKeyAdapter.toJson(writer, value_.appKey)
        writer.name("orderNo")
        orderNoAdapter.toJson(writer, value_.orderNo)
        writer.endObject()
    }

    override fun toString(): String = StringBuilder(49)
        .append("GeneratedJsonAdapter(").append("CheckOrderRequestParam.Body")
        .append(')').toString()
}
