package jp.soldario.userapp.domain.model.persist

import com.squareup.moshi.JsonAdapter
import com.squareup.moshi.JsonReader
import com.squareup.moshi.Moshi
import i5.h_2
import j5.c_2
import jp.soldario.userapp.domain.model.OrderNo
import jp.soldario.userapp.domain.model.WrappingCarContentId

/**
 * Strict adapter: unlike the contents adapters, every field is required and must not be null.
 */
internal class WrappingCarOrderInfoJsonAdapter(moshi: Moshi) : JsonAdapter<WrappingCarOrderInfo>() {

    /**
     * Keys are camelCase here, unlike the snake_case keys used for WrappingCarContents.
     */
    private val options: JsonReader.Options = JsonReader.Options.of(
        "contentsId",
        "orderNo",
        "version"
    )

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
        reader.d()
        while (reader.j()) {
            when (reader.Y(this.options)) {
                -1 -> {
                    reader.e0()
                    reader.f0()
                }
                0 -> {
                    contentsId = this.contentsIdAdapter.fromJson(reader)
                    // An explicit JSON null for a key fails immediately with an unexpected-null
                    // error that names the field.
                    if (contentsId == null) {
                        throw c_2.x(
                            "contentsId", "contentsId",
                            reader
                        )
                    }
                }
                1 -> {
                    orderNo = this.orderNoAdapter.fromJson(reader)
                    if (orderNo == null) {
                        throw c_2.x(
                            "orderNo", "orderNo",
                            reader
                        )
                    }
                }
                2 -> {
                    version = this.versionAdapter.fromJson(reader)
                    if (version == null) {
                        throw c_2.x(
                            "version", "version",
                            reader
                        )
                    }
                }
            }
        }
        // After the object has been read, any key that was never seen fails with a
        // missing-property error. Fields are checked in declaration order, so only the first
        // missing one is reported.
        reader.g()
        if (contentsId == null) {
            throw c_2.o(
                "contentsId", "contentsId",
                reader
            )
        } else if (orderNo == null) {
            throw c_2.o(
                "orderNo", "orderNo",
                reader
            )
        } else if (version == null) {
            throw c_2.o(
                "version", "version",
                reader
            )
        } else {
            return WrappingCarOrderInfo(contentsId, orderNo, version)
        }
    }

    override fun toJson(writer: h_2, value_: WrappingCarOrderInfo?) {
        // A null value is rejected; use nullSafe() to write nulls.
        if (value_ == null) {
            throw NullPointerException("value_ was null! Wrap in .nullSafe() to write nullable values.")
        }

        writer.d()
        writer.p("contentsId")
        this.contentsIdAdapter.toJson(writer, value_.contentsId)
        writer.p("orderNo")
        this.orderNoAdapter.toJson(writer, value_.orderNo)
        writer.p("version")
        this.versionAdapter.toJson(writer, value_.version)
        writer.i()
    }

    override fun toString(): String {
        return buildString(42) {
            append("GeneratedJsonAdapter(").append("WrappingCarOrderInfo").append(')')
        }
    }
}
