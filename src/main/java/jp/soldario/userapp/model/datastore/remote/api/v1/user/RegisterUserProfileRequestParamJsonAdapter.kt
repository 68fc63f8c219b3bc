/*
 * Converts RegisterUserProfileRequestParam to and from a JSON object with the single key
 * "RegisterUser". The key's value is handled by the RegisterUserProfileParam adapter obtained from
 * Moshi. Decoding uses the same mask scheme as the profile adapter: reading the key clears bit 1.
 * When the key is missing, a cached reflective constructor applies the default of null.
 */
package jp.soldario.userapp.model.datastore.remote.api.v1.user

import com.squareup.moshi.JsonAdapter
import com.squareup.moshi.JsonReader
import com.squareup.moshi.JsonWriter
import com.squareup.moshi.Moshi
import com.squareup.moshi.internal.Util
import java.lang.reflect.Constructor

class RegisterUserProfileRequestParamJsonAdapter(moshi: Moshi) :
    JsonAdapter<RegisterUserProfileRequestParam>() {
    @Volatile
    private var constructorRef: Constructor<RegisterUserProfileRequestParam>? = null
    /**
     * Index 0 is the only match; any other key yields -1 and is skipped.
     */
    private val options: JsonReader.Options = JsonReader.Options.of("RegisterUser")

    private val nullableRegisterUserProfileParamAdapter: JsonAdapter<RegisterUserProfileParam?> =
        moshi.adapter(
            RegisterUserProfileParam::class.java, emptySet(),
            "userProfileData"
        )

    override fun toJson(writer: JsonWriter, value_: RegisterUserProfileRequestParam?) {
        if (value_ == null) {
            throw NullPointerException("value_ was null! Wrap in .nullSafe() to write nullable values.")
        }

        writer.beginObject()
        writer.name("RegisterUser")
        nullableRegisterUserProfileParamAdapter.toJson(writer, value_.userProfileData)
        writer.endObject()
    }

    override fun fromJson(reader: JsonReader): RegisterUserProfileRequestParam {
        var userProfileData: RegisterUserProfileParam? = null
        var mask = -1
        reader.beginObject()
        while (reader.hasNext()) {
            when (reader.selectName(this.options)) {
                0 -> {
                    // An explicit null is accepted and still counts as present.
                    userProfileData = this.nullableRegisterUserProfileParamAdapter.fromJson(reader)
                    mask = mask and 1.inv()
                }

                -1 -> {
                    reader.skipName()
                    reader.skipValue()
                }
            }
        }

        reader.endObject()
        // -2 means the one key was read, so the primary constructor is used; otherwise mask is
        // still -1.
        return if (mask == -2) {
            RegisterUserProfileRequestParam(userProfileData)
        } else {
            var constructorRef = this.constructorRef
            if (constructorRef == null) {
                constructorRef = RegisterUserProfileRequestParam::class.java.getDeclaredConstructor(
                    RegisterUserProfileParam::class.java, Int::class.javaPrimitiveType,
                    Util.DEFAULT_CONSTRUCTOR_MARKER
                )
                this.constructorRef = constructorRef
            }

            // With the key absent, mask -1 keeps bit 1 set, so the constructor substitutes the
            // default null for userProfileData.
            constructorRef.newInstance(userProfileData, mask, null)
        }
    }

    override fun toString(): String {
        // 53 = 21 for "GeneratedJsonAdapter(" + 31 for the class name + 1 for the closing
        // parenthesis.
        val capacity = 53
        val builder = StringBuilder(capacity)
        return builder.append("GeneratedJsonAdapter(")
            .append("RegisterUserProfileRequestParam")
            .append(')').toString()
    }
}
