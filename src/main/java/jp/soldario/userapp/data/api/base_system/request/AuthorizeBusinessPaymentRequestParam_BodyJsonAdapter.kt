/*
 * Turns AuthorizeBusinessPaymentRequestParam.Body into a flat JSON object with appKey,
 * businessPaymentId and isForQr, and back. Each field has its own adapter, resolved from Moshi
 * once in the constructor and reused in both directions. fromJson accepts the keys in any order,
 * keeps nullable locals while scanning, and only after endObject demands that all three were seen.
 * toJson writes them in the fixed order appKey, businessPaymentId, isForQr.
 */
package jp.soldario.userapp.data.api.base_system.request

import com.squareup.moshi.JsonAdapter
import com.squareup.moshi.JsonReader
import com.squareup.moshi.Moshi
import com.squareup.moshi.JsonWriter
import com.squareup.moshi.`internal`.Util
import jp.soldario.userapp.domain.model.business.BusinessPaymentId
import jp.soldario.userapp.domain.model.persist.api.basesystem.AppKey

@Suppress("DEPRECATION", "unused")
class AuthorizeBusinessPaymentRequestParam_BodyJsonAdapter(
    moshi: Moshi
) : JsonAdapter<AuthorizeBusinessPaymentRequestParam.Body>() {
    /**
     * Positions 0, 1 and 2 are the branch numbers used in fromJson, so reordering this list
     * without changing the branches would assign values to the wrong fields.
     */
    private val options: JsonReader.Options = JsonReader.Options.of(
        "appKey",
        "businessPaymentId",
        "isForQr"
    )

    private val appKeyAdapter: JsonAdapter<AppKey> =
        moshi.adapter(AppKey::class.java, emptySet(), "appKey")

    private val businessPaymentIdAdapter: JsonAdapter<BusinessPaymentId> =
        moshi.adapter(BusinessPaymentId::class.java, emptySet(), "businessPaymentId")

    private val isForQrAdapter: JsonAdapter<Boolean> =
        moshi.adapter(Boolean::class.java, emptySet(), "isForQr")

    override fun fromJson(reader: JsonReader): AuthorizeBusinessPaymentRequestParam.Body {
        var appKey: AppKey? = null
        var businessPaymentId: BusinessPaymentId? = null
        // isForQr is held as Boolean? while scanning so that a missing key can be told apart from
        // false.
        var isForQr: Boolean? = null

        reader.beginObject()
        while (reader.hasNext()) {
            when (reader.selectName(this.options)) {
                0 -> {
                    appKey = this.appKeyAdapter.fromJson(reader) ?: throw Util.unexpectedNull("appKey", "appKey", reader)
                    continue
                }
                1 -> {
                    businessPaymentId = this.businessPaymentIdAdapter.fromJson(reader) ?: throw Util.unexpectedNull("businessPaymentId", "businessPaymentId", reader)
                    continue
                }
                2 -> {
                    // A JSON null for isForQr throws here instead of defaulting to false; repeats
                    // of any key overwrite earlier values.
                    isForQr = this.isForQrAdapter.fromJson(reader) ?: throw Util.unexpectedNull("isForQr", "isForQr", reader)
                    continue
                }
                -1 -> {}
                else -> {
                    continue
                }
            }
            // unknown name: skip it and its value
            reader.skipName()
            reader.skipValue()
            continue
        }
        reader.endObject()

        // The checks run in parameter order, so an object missing both businessPaymentId and
        // isForQr reports businessPaymentId.
        return AuthorizeBusinessPaymentRequestParam.Body(
            appKey = appKey ?: throw Util.missingProperty("appKey", "appKey", reader),
            businessPaymentId = businessPaymentId ?: throw Util.missingProperty("businessPaymentId", "businessPaymentId", reader),
            isForQr = isForQr ?: throw Util.missingProperty("isForQr", "isForQr", reader)
        )
    }

    override fun toJson(writer: JsonWriter, value: AuthorizeBusinessPaymentRequestParam.Body?) {
        if (value == null) {
            throw NullPointerException("value_ was null! Wrap in .nullSafe() to write nullable values.")
        }
        writer.beginObject()
        writer.name("appKey")
        this.appKeyAdapter.toJson(writer, value.appKey)
        writer.name("businessPaymentId")
        this.businessPaymentIdAdapter.toJson(writer, value.businessPaymentId)
        writer.name("isForQr")
        this.isForQrAdapter.toJson(writer, value.isForQr)
        writer.endObject()
    }

    override fun toString(): String {
        // 63 = 21 for the prefix + 41 for the dotted class name + 1 for the closing parenthesis.
        return buildString(63) {
            append("GeneratedJsonAdapter(").append("AuthorizeBusinessPaymentRequestParam.Body").append(')')
        }
    }
}
