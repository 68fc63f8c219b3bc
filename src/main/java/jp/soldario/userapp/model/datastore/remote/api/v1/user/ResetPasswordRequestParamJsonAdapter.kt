/*
 * Converts ResetPasswordRequestParam to and from a JSON object whose only key,
 * SendResetPasswordMail, holds the nested reset data read by the ResetPasswordParam adapter.
 * fromJson records in bit 0 of a mask whether the key appeared. It then builds the object
 * directly, or through a reflected constructor that applies the property default.
 */
package jp.soldario.userapp.model.datastore.remote.api.v1.user

import com.squareup.moshi.JsonAdapter
import com.squareup.moshi.JsonReader
import com.squareup.moshi.Moshi
import com.squareup.moshi.JsonWriter
import com.squareup.moshi.`internal`.Util
import java.lang.reflect.Constructor

/**
 * ResetPasswordRequestParamクラスJsonAdapter
 */
class ResetPasswordRequestParamJsonAdapter(moshi: Moshi) : JsonAdapter<ResetPasswordRequestParam>() {
    private val options: JsonReader.Options = JsonReader.Options.of("SendResetPasswordMail")
    private val nullableResetPasswordParamAdapter: JsonAdapter<ResetPasswordParam?> =
        moshi.adapter(ResetPasswordParam::class.java, emptySet(),
            "resetPasswordParam")

    @Volatile
    private var constructorRef: Constructor<ResetPasswordRequestParam>? = null

    override fun toString(): String = buildString(47) {
        append("GeneratedJsonAdapter(").append("ResetPasswordRequestParam").append(')') }

    override fun fromJson(reader: JsonReader): ResetPasswordRequestParam {
        reader.beginObject()
        var mask0 = -1
        var resetPasswordParam: ResetPasswordParam? = null
        while (reader.hasNext()) {
            when (reader.selectName(options)) {
                -1 -> {
                    reader.skipName()
                    reader.skipValue()
                }
                0 -> {
                    // There is no null check here: an explicit JSON null is stored as null and
                    // still counts as present, unlike in the other adapters.
                    resetPasswordParam = nullableResetPasswordParamAdapter.fromJson(reader)
                    mask0 = mask0 and 1.inv()
                }
            }
        }
        reader.endObject()
        // -2 means the key was read, even if its value was null. An absent key leaves -1, so bit 0
        // tells the reflected constructor to use the default null.
        return if (mask0 == -2) {
            ResetPasswordRequestParam(
                resetPasswordParam = resetPasswordParam
            )
        } else {
            val localConstructor: Constructor<ResetPasswordRequestParam> = this.constructorRef ?:
            ResetPasswordRequestParam::class.java.getDeclaredConstructor(ResetPasswordParam::class.java,
                Int::class.javaPrimitiveType, Util.DEFAULT_CONSTRUCTOR_MARKER).also { this.constructorRef = it }
            localConstructor.newInstance(
                resetPasswordParam,
                mask0,
                null
            )
        }
    }

    override fun toJson(writer: JsonWriter, value_: ResetPasswordRequestParam?) {
        if (value_ == null) {
            throw NullPointerException("value_ was null! Wrap in .nullSafe() to write nullable values.")
        }
        writer.beginObject()
        writer.name("SendResetPasswordMail")
        // A null property is passed on to the nested adapter instead of being rejected.
        nullableResetPasswordParamAdapter.toJson(writer, value_.resetPasswordParam)
        writer.endObject()
    }
}
