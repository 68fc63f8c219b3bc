/*
 * Converts WrappingCarOrderInfo to and from JSON, where all three keys are required and none may
 * be null. fromJson fails early with unexpectedNull when a key's adapter yields null. After the
 * object ends, it fails with missingProperty for the first absent key, checked in the order
 * contentsId, orderNo, version. No defaults constructor is involved, so the result is always built
 * through the primary constructor. toJson writes the three keys through the same three adapters.
 */
package jp.soldario.userapp.domain.model.persist

import com.squareup.moshi.JsonAdapter
import com.squareup.moshi.JsonReader
import com.squareup.moshi.Moshi
import com.squareup.moshi.JsonWriter
import com.squareup.moshi.`internal`.Util
import jp.soldario.userapp.domain.model.OrderNo
import jp.soldario.userapp.domain.model.WrappingCarContentId

internal class WrappingCarOrderInfoJsonAdapter(moshi: Moshi) : JsonAdapter<WrappingCarOrderInfo>() {

    /**
     * The index order here is the when branch number below.
     */
    private val options: JsonReader.Options = JsonReader.Options.of(
        "contentsId",
        "orderNo",
        "version"
    )

    /**
     * Typed adapters for the id and the order number are resolved once from the given Moshi at
     * construction.
     */
    private val contentsIdAdapter: JsonAdapter<WrappingCarContentId> =
        moshi.adapter(WrappingCarContentId::class.java, emptySet(), "contentsId")

    private val orderNoAdapter: JsonAdapter<OrderNo> =
        moshi.adapter(OrderNo::class.java, emptySet(), "orderNo")

    private val versionAdapter: JsonAdapter<Int> =
        moshi.adapter(Int::class.java, emptySet(), "version")

    override fun fromJson(reader: JsonReader): WrappingCarOrderInfo {
        var contentsId: WrappingCarContentId? = null
        var orderNo: OrderNo? = null
        var version: Int? = null
        reader.beginObject()
        while (reader.hasNext()) {
            when (reader.selectName(this.options)) {
                -1 -> {
                    // Unknown keys and their values are skipped, so extra fields in stored JSON do
                    // not fail the read.
                    reader.skipName()
                    reader.skipValue()
                }
                0 -> {
                    contentsId = this.contentsIdAdapter.fromJson(reader)
                    // A null value fails here, with the reader's current path, before the rest of
                    // the object is read.
                    if (contentsId == null) {
                        throw Util.unexpectedNull(
                            "contentsId", "contentsId",
                            reader
                        )
                    }
                }
                1 -> {
                    orderNo = this.orderNoAdapter.fromJson(reader)
                    if (orderNo == null) {
                        throw Util.unexpectedNull(
                            "orderNo", "orderNo",
                            reader
                        )
                    }
                }
                2 -> {
                    version = this.versionAdapter.fromJson(reader)
                    if (version == null) {
                        throw Util.unexpectedNull(
                            "version", "version",
                            reader
                        )
                    }
                }
            }
        }
        reader.endObject()
        // Only the first missing key is reported: with both orderNo and version absent, the error
        // names orderNo.
        if (contentsId == null) {
            throw Util.missingProperty(
                "contentsId", "contentsId",
                reader
            )
        } else if (orderNo == null) {
            throw Util.missingProperty(
                "orderNo", "orderNo",
                reader
            )
        } else if (version == null) {
            throw Util.missingProperty(
                "version", "version",
                reader
            )
        } else {
            // All three are smart-cast to non-null here, so the primary constructor needs no mask.
            return WrappingCarOrderInfo(contentsId, orderNo, version)
        }
    }

    override fun toJson(writer: JsonWriter, value_: WrappingCarOrderInfo?) {
        if (value_ == null) {
            throw NullPointerException("value_ was null! Wrap in .nullSafe() to write nullable values.")
        }

        writer.beginObject()
        writer.name("contentsId")
        this.contentsIdAdapter.toJson(writer, value_.contentsId)
        writer.name("orderNo")
        this.orderNoAdapter.toJson(writer, value_.orderNo)
        writer.name("version")
        this.versionAdapter.toJson(writer, value_.version)
        writer.endObject()
    }

    override fun toString(): String {
        // 42 = 21 for the prefix + 20 for the class name + 1 for the closing parenthesis.
        return buildString(42) {
            append("GeneratedJsonAdapter(").append("WrappingCarOrderInfo").append(')')
        }
    }
}
