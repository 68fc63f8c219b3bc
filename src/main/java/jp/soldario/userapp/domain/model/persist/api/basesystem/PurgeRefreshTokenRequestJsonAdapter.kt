/*
 * Maps PurgeRefreshTokenRequest to a JSON object whose single key "PurgeRefreshToken" holds the
 * nested Body, which the Body adapter fetched from Moshi reads and writes. fromJson scans the
 * keys, hands the matching one to that adapter and skips the others. toJson writes the key
 * followed by the Body. The Kotlin property is called body while the JSON key differs, so the
 * error helpers are given both names.
 */
package jp.soldario.userapp.domain.model.persist.api.basesystem

import com.squareup.moshi.JsonAdapter
import com.squareup.moshi.JsonReader
import com.squareup.moshi.Moshi
import com.squareup.moshi.JsonWriter
import com.squareup.moshi.`internal`.Util.missingProperty
import com.squareup.moshi.`internal`.Util.unexpectedNull

/**
 * リフレッシュトークンの破棄 のリクエスト情報 を JSONフォーマット と インスタンス の間で変換します。
 */
class PurgeRefreshTokenRequestJsonAdapter(
    moshi: Moshi
) : JsonAdapter<PurgeRefreshTokenRequest>() {
    private val options: JsonReader.Options = JsonReader.Options.of("PurgeRefreshToken")
    private val bodyAdapter: JsonAdapter<PurgeRefreshTokenRequest.Body> =
        moshi.adapter(PurgeRefreshTokenRequest.Body::class.java, setOf(), "body")

    override fun fromJson(reader: JsonReader): PurgeRefreshTokenRequest {
        reader.beginObject()

        var body: PurgeRefreshTokenRequest.Body? = null
        while (reader.hasNext()) {
            when (reader.selectName(options)) {
                // The first argument names the Kotlin property and the second the JSON key, so a
                // null value is reported under both.
                0 -> body = bodyAdapter.fromJson(reader) ?: throw unexpectedNull(
                        "body", "PurgeRefreshToken", reader)
                -1 -> {
                    reader.skipName()
                    reader.skipValue()
                }
            }
        }

        reader.endObject()

        return PurgeRefreshTokenRequest(
                body = body ?: throw missingProperty("body", "PurgeRefreshToken", reader)
        )
    }

    override fun toJson(writer: JsonWriter, value: PurgeRefreshTokenRequest?) {
        if (value == null) {
            throw NullPointerException(
                    "value_ was null! Wrap in .nullSafe() to write nullable values.")
        }

        writer.beginObject()

        writer.name("PurgeRefreshToken")
        bodyAdapter.toJson(writer, value.body)

        writer.endObject()
    }

    override fun toString(): String = "GeneratedJsonAdapter(PurgeRefreshTokenRequest)"
}
