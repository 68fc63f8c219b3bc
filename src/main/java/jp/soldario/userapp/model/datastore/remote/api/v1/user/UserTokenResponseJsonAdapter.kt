/*
 * Converts UserTokenResponse to and from JSON objects keyed access_token, refresh_token and
 * expires_in. Writing emits all three fields in a fixed order. Reading records which fields
 * arrived in a bit mask. It then calls the primary constructor, or, when any field was absent, a
 * reflective defaults constructor so the Kotlin default values fill the gaps.
 */
package jp.soldario.userapp.model.datastore.remote.api.v1.user

import com.squareup.moshi.JsonAdapter
import com.squareup.moshi.JsonReader
import com.squareup.moshi.JsonWriter
import com.squareup.moshi.Moshi
import com.squareup.moshi.internal.Util
import java.lang.reflect.Constructor

class UserTokenResponseJsonAdapter(moshi: Moshi) : JsonAdapter<UserTokenResponse>() {
    /**
     * The indexes 0, 1 and 2 that selectName returns follow this name order, and the when branches
     * in fromJson rely on it.
     */
    private val options = JsonReader.Options.of("access_token", "refresh_token", "expires_in")

    private val stringAdapter = moshi.adapter<String>(String::class.java,
            emptySet(), "accessToken")

    private val longAdapter = moshi.adapter<Long>(Long::class.java,
            emptySet(), "expiresIn")

    /**
     * The defaults constructor is looked up by reflection on first need and kept for later calls;
     * volatile so other threads see the stored reference.
     */
    @Volatile
    private var constructorRef: Constructor<UserTokenResponse>? = null

    override fun toJson(writer: JsonWriter, value_: UserTokenResponse?) {
        if (value_ == null) {
            throw NullPointerException("value_ was null! Wrap in .nullSafe() to write nullable values.")
        }

        writer.beginObject()
        writer.name("access_token")
        stringAdapter.toJson(writer, value_.accessToken)
        writer.name("refresh_token")
        stringAdapter.toJson(writer, value_.refreshToken)
        writer.name("expires_in")
        longAdapter.toJson(writer, value_.expiresIn)
        writer.endObject()
    }

    override fun fromJson(reader: JsonReader): UserTokenResponse {
        var accessToken: String? = null
        var refreshToken: String? = null
        var expiresIn: Long? = 0
        // All bits start set, and each field read clears its own bit, so a bit still set at the
        // end means that parameter takes its default.
        var mask0 = -1
        reader.beginObject()
        while (reader.hasNext()) {
            when (reader.selectName(options)) {
                0 -> {
                    // An explicit JSON null throws here instead of falling back to the default
                    // value.
                    accessToken = stringAdapter.fromJson(reader) ?: throw Util.unexpectedNull("accessToken", "access_token", reader)
                    mask0 = mask0 and 0x1.inv()
                }
                1 -> {
                    refreshToken = stringAdapter.fromJson(reader) ?: throw Util.unexpectedNull("refreshToken", "refresh_token", reader)
                    mask0 = mask0 and 0x2.inv()
                }
                2 -> {
                    expiresIn = longAdapter.fromJson(reader) ?: throw Util.unexpectedNull("expiresIn", "expires_in", reader)
                    mask0 = mask0 and 0x4.inv()
                }
                -1 -> {
                    // Unknown name, skip.
                    reader.skipName()
                    reader.skipValue()
                }
            }
        }
        reader.endObject()
        // -8 is -1 with bits 0, 1 and 2 cleared, which means all three fields were present.
        return if (mask0 == -8) {
            UserTokenResponse(accessToken as String, refreshToken as String, expiresIn!!)
        } else {
            // Example: with only access_token present, mask0 is -2, so bits 1 and 2 make the
            // constructor apply the declared defaults for refreshToken and expiresIn; the trailing
            // null fills the marker parameter.
            val localConstructor: Constructor<UserTokenResponse> = this.constructorRef ?:
            UserTokenResponse::class.java.getDeclaredConstructor(
                    String::class.java, String::class.java, Long::class.javaPrimitiveType,
                    Int::class.javaPrimitiveType, Util.DEFAULT_CONSTRUCTOR_MARKER)
                    .also { this.constructorRef = it }
            localConstructor.newInstance(accessToken, refreshToken, expiresIn, mask0, null)
        }
    }

    override fun toString(): String = buildString(39) {
        append("GeneratedJsonAdapter(").append("UserTokenResponse").append(')')
    }
}
