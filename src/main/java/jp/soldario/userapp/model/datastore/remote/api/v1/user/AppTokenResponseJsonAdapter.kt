/*
 * Maps AppTokenResponse to and from JSON with the keys access_token, token_type and expires_in.
 * One String adapter serves both text fields, and an int adapter serves the lifetime. On read,
 * each key that is present clears its own bit in a mask and explicit nulls are rejected. Missing
 * keys fall back to the data class defaults through a reflective constructor that is cached for
 * later calls.
 */
package jp.soldario.userapp.model.datastore.remote.api.v1.user

import com.squareup.moshi.JsonAdapter
import com.squareup.moshi.JsonReader
import com.squareup.moshi.JsonReader.Options
import com.squareup.moshi.JsonWriter
import com.squareup.moshi.Moshi
import com.squareup.moshi.internal.Util
import java.lang.reflect.Constructor
import kotlin.jvm.Volatile
import kotlin.jvm.internal.DefaultConstructorMarker

class AppTokenResponseJsonAdapter(moshi: Moshi) : JsonAdapter<AppTokenResponse>() {

    private val options: Options = Options.of("access_token", "token_type", "expires_in")
    private val stringAdapter: JsonAdapter<String> =
        moshi.adapter(
            String::class.java,
            emptySet(), "accessToken"
        )
    private val intAdapter: JsonAdapter<Int> =
        moshi.adapter(Int::class.javaPrimitiveType, emptySet(),
            "expiresIn")

    @Volatile
    private var constructorRef: Constructor<AppTokenResponse>? = null

    override fun toJson(writer: JsonWriter, value_: AppTokenResponse?) {
        if (value_ == null) {
            throw NullPointerException("value_ was null! Wrap in .nullSafe() to write nullable values.")
        }
        writer.beginObject()
        writer.name("access_token")
        stringAdapter.toJson(writer, value_.accessToken)
        writer.name("token_type")
        stringAdapter.toJson(writer, value_.tokenType)
        writer.name("expires_in")
        // All three keys are written every time, including empty strings and a zero lifetime.
        intAdapter.toJson(writer, value_.expiresIn)
        writer.endObject()
    }

    override fun fromJson(reader: JsonReader): AppTokenResponse? {
        var accessToken: String? = null
        var tokenType: String? = null
        // Starts at 0 rather than null, but the mask, not this value, decides whether the default
        // is used.
        var expiresIn: Int? = 0
        // Bits 0, 1 and 2 stand for access_token, token_type and expires_in; each is cleared when
        // that key is read.
        var mask0 = -1
        reader.beginObject()
        while (reader.hasNext()) {
            when (reader.selectName(options)) {
                0 -> {
                    accessToken = stringAdapter.fromJson(reader) ?: throw
                            Util.unexpectedNull("accessToken", "access_token", reader)
                    mask0 = mask0 and 0x00000001.inv()
                }
                1 -> {
                    tokenType = stringAdapter.fromJson(reader) ?: throw
                            Util.unexpectedNull("tokenType", "token_type", reader)
                    mask0 = mask0 and 0x00000002.inv()
                }
                2 -> {
                    expiresIn = intAdapter.fromJson(reader) ?: throw
                            Util.unexpectedNull("expiresIn", "expires_in", reader)
                    mask0 = mask0 and 0x00000004.inv()
                }
                -1 -> {
                    // Unknown name, skip it.
                    reader.skipName()
                    reader.skipValue()
                }
            }
        }
        reader.endObject()
        // All three keys read: -1 with bits 0 to 2 cleared is 0xfffffff8, so the plain constructor
        // runs and every value is non-null.
        return if (mask0 == 0xfffffff8.toInt()) {
            AppTokenResponse(
                    accessToken = accessToken!!,
                    tokenType = tokenType!!,
                    expiresIn = expiresIn!!
            )
        } else {
            // Example: if only access_token is present, mask0 is 0xfffffffe; bits 1 and 2 stay
            // set, so the constructor that takes the mask uses the empty string for tokenType and
            // 0 for expiresIn while keeping the token that was read.
            val localConstructor: Constructor<AppTokenResponse>? = constructorRef
                ?: AppTokenResponse::class.java.getDeclaredConstructor(String::class.java,
                        String::class.java, Int::class.javaPrimitiveType,
                        Int::class.javaPrimitiveType, DefaultConstructorMarker::class.java)
                    .also { constructorRef = it }
                // AppTokenResponse(String, String, Int, Int, DefaultConstructorMarker?)
            localConstructor!!.newInstance(
                    accessToken,
                    tokenType,
                    expiresIn,
                    mask0,
                    null
            )
        }
    }

    override fun toString(): String {
        return (StringBuilder(38).append("GeneratedJsonAdapter(").append("AppTokenResponse")
            .append(')').toString())
    }
}
