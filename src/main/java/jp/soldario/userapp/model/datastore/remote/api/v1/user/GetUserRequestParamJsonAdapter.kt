/*
 * Converts GetUserRequestParam to and from a JSON object with one key, "GetUser", whose value goes
 * through the generated GetUserParam adapter. Unlike appKey, the nested value may be JSON null and
 * is kept as null. A bit mask distinguishes a missing key from one that was present. A missing key
 * leads to construction through the defaults constructor, which is looked up once and cached.
 */
package jp.soldario.userapp.model.datastore.remote.api.v1.user

import com.squareup.moshi.JsonAdapter
import com.squareup.moshi.JsonReader
import com.squareup.moshi.JsonWriter
import com.squareup.moshi.Moshi
import com.squareup.moshi.internal.Util
import java.lang.reflect.Constructor

class GetUserRequestParamJsonAdapter(
    moshi: Moshi
) : JsonAdapter<GetUserRequestParam>() {
    private val options: JsonReader.Options = JsonReader.Options.of("GetUser")

    private val nullableGetUserParamAdapter: JsonAdapter<GetUserParam?> =
        moshi.adapter(
            GetUserParam::class.java, emptySet(),
            "GetUser"
        )

    @Volatile
    private var constructorRef: Constructor<GetUserRequestParam>? = null

    override fun fromJson(reader: JsonReader): GetUserRequestParam {
        var GetUser: GetUserParam? = null
        // Bit 0 stays set while "GetUser" has not been seen.
        var mask0 = -1
        reader.beginObject()
        while (reader.hasNext()) {
            when (reader.selectName(options)) {
                0 -> {
                    // An explicit null is accepted and still clears the bit, so {"GetUser":null}
                    // builds the object directly with null.
                    GetUser = nullableGetUserParamAdapter.fromJson(reader)
                    mask0 = mask0 and 1.inv()
                }
                -1 -> {
                    // Unknown name, skip it.
                    reader.skipName()
                    reader.skipValue()
                }
            }
        }
        reader.endObject()
        // -2 means the key appeared; an empty object {} leaves -1 and takes the else branch.
        return if (mask0 == 1.inv()) {
            GetUserRequestParam(
                GetUser = GetUser
            )

        } else {
            val localConstructor: Constructor<GetUserRequestParam> =
                this.constructorRef ?:
                GetUserRequestParam::class.java.getDeclaredConstructor(
                    GetUserParam::class.java,
                    Int::class.javaPrimitiveType,
                    Util.DEFAULT_CONSTRUCTOR_MARKER
                ).also { this.constructorRef = it }
            // Passing null with bit 0 set lets the constructor apply the declared default.
            localConstructor.newInstance(
                GetUser, mask0, null
            )
        }
    }

    /**
     * A null value throws, while a null GetUser field inside a value is written as JSON null.
     */
    override fun toJson(writer: JsonWriter, value: GetUserRequestParam?) {
        if (value == null) {
            throw NullPointerException("value_ was null! Wrap in .nullSafe() to write nullable values.")
        }
        writer.beginObject()
        writer.name("GetUser")
        nullableGetUserParamAdapter.toJson(writer, value.GetUser)
        writer.endObject()
    }

    override fun toString(): String = buildString(41) {
        append("GeneratedJsonAdapter(").append("GetUserRequestParam").append(')') }
}
