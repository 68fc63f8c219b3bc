/*
 * Converts ResetPasswordResponse to and from a JSON object with a single integer key, resultCode.
 * fromJson rejects an explicit null and marks in bit 0 of a mask whether the key was read. It uses
 * the plain constructor when the key was read, or a cached reflected constructor that applies the
 * default otherwise. toJson throws on a null value.
 */
package jp.soldario.userapp.model.datastore.remote.api.v1.user

import com.squareup.moshi.JsonAdapter
import com.squareup.moshi.JsonReader
import com.squareup.moshi.Moshi
import com.squareup.moshi.JsonWriter
import com.squareup.moshi.`internal`.Util
import java.lang.reflect.Constructor

/**
 * ResetPasswordResponseクラスJsonAdapter
 */
class ResetPasswordResponseJsonAdapter(moshi: Moshi) : JsonAdapter<ResetPasswordResponse>() {
    private val options: JsonReader.Options = JsonReader.Options.of("resultCode")
    private val intAdapter: JsonAdapter<Int> = moshi.adapter(Int::class.java, emptySet(),
        "resultCode")

    @Volatile
    private var constructorRef: Constructor<ResetPasswordResponse>? = null

    override fun toString(): String = buildString(43) {
        append("GeneratedJsonAdapter(").append("ResetPasswordResponse").append(')') }

    override fun fromJson(reader: JsonReader): ResetPasswordResponse {
        reader.beginObject()
        var mask0 = -1
        // Starts at 0 rather than null. When the key is missing this value is still passed to the
        // reflected constructor, but the set mask bit makes the constructor use the default
        // instead.
        var resultCode: Int? = 0
        while (reader.hasNext()) {
            when (reader.selectName(options)) {
                -1 -> {
                    reader.skipName()
                    reader.skipValue()
                }
                0 -> {
                    resultCode = intAdapter.fromJson(reader) ?:
                            throw Util.unexpectedNull("resultCode", "resultCode", reader)
                    mask0 = mask0 and 1.inv()
                }
            }
        }
        reader.endObject()
        // For example, {"resultCode":5} clears bit 0, giving -2 and a direct call, while {} leaves
        // -1.
        return if (mask0 == -2) {
            ResetPasswordResponse(
                resultCode = resultCode as Int
            )
        } else {
            val localConstructor: Constructor<ResetPasswordResponse> = this.constructorRef ?:
            ResetPasswordResponse::class.java.getDeclaredConstructor(Int::class.javaPrimitiveType,
                Int::class.javaPrimitiveType, Util.DEFAULT_CONSTRUCTOR_MARKER).also { this.constructorRef = it }
            localConstructor.newInstance(
                resultCode,
                mask0,
                null
            )
        }
    }

    override fun toJson(writer: JsonWriter, value_: ResetPasswordResponse?) {
        if (value_ == null) {
            throw NullPointerException("value_ was null! Wrap in .nullSafe() to write nullable values.")
        }
        writer.beginObject()
        writer.name("resultCode")
        intAdapter.toJson(writer, value_.resultCode)
        writer.endObject()
    }
}
