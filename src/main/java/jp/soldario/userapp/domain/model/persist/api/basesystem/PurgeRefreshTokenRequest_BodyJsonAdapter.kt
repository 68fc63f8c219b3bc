/*
 * Converts PurgeRefreshTokenRequest.Body to and from a JSON object with two required keys,
 * "appKey" and "refreshToken", each delegated to its own adapter from Moshi. Keys may come in any
 * order, a repeated key overwrites the earlier value, and unknown keys are skipped. Both values
 * are checked only after endObject, so a missing key surfaces once the whole object has been
 * consumed. toJson writes appKey first, then refreshToken.
 */
package jp.soldario.userapp.domain.model.persist.api.basesystem

import com.squareup.moshi.JsonAdapter
import com.squareup.moshi.JsonReader
import com.squareup.moshi.Moshi
import com.squareup.moshi.JsonWriter
import com.squareup.moshi.`internal`.Util.missingProperty
import com.squareup.moshi.`internal`.Util.unexpectedNull
import jp.soldario.userapp.domain.model.persist.api.basesystem.oauth.RefreshToken

/**
 * PurgeRefreshTokenRequest.Bodyモデル を JSONフォーマットと インスタンス の間で変換します。
 */
class PurgeRefreshTokenRequest_BodyJsonAdapter(
    moshi: Moshi
) : JsonAdapter<PurgeRefreshTokenRequest.Body>() {
    private val options: JsonReader.Options = JsonReader.Options.of("appKey", "refreshToken")
    private val appKeyAdapter: JsonAdapter<AppKey> =
        moshi.adapter(AppKey::class.java, setOf(), "appKey")
    private val refreshTokenAdapter: JsonAdapter<RefreshToken> =
        moshi.adapter(RefreshToken::class.java, setOf(), "refreshToken")

    override fun fromJson(reader: JsonReader): PurgeRefreshTokenRequest.Body {
        reader.beginObject()

        var appKey: AppKey? = null
        var refreshToken: RefreshToken? = null
        while (reader.hasNext()) {
            // The index follows the order in options: 0 is "appKey", 1 is "refreshToken" and -1 is
            // anything else, so {"x":1,"refreshToken":…} yields -1 and then 1.
            when (reader.selectName(options)) {
                0 -> appKey = appKeyAdapter.fromJson(reader) ?: throw unexpectedNull(
                        "appKey", "appKey", reader)
                1 -> refreshToken = refreshTokenAdapter.fromJson(reader) ?: throw unexpectedNull(
                        "refreshToken", "refreshToken", reader)
                -1 -> {
                    reader.skipName()
                    reader.skipValue()
                }
            }
        }

        reader.endObject()

        // The arguments are checked in order, so when both keys are absent the exception names
        // appKey, not refreshToken.
        return PurgeRefreshTokenRequest.Body(
                appKey = appKey ?: throw missingProperty("appKey", "appKey", reader),
                refreshToken = refreshToken
                        ?: throw missingProperty("refreshToken", "refreshToken", reader)
        )
    }

    override fun toJson(writer: JsonWriter, value: PurgeRefreshTokenRequest.Body?) {
        if (value == null) {
            throw NullPointerException(
                    "value_ was null! Wrap in .nullSafe() to write nullable values.")
        }

        writer.beginObject()

        writer.name("appKey")
        appKeyAdapter.toJson(writer, value.appKey)

        writer.name("refreshToken")
        refreshTokenAdapter.toJson(writer, value.refreshToken)

        writer.endObject()
    }

    override fun toString(): String = "GeneratedJsonAdapter(PurgeRefreshTokenRequest.Body)"
}
