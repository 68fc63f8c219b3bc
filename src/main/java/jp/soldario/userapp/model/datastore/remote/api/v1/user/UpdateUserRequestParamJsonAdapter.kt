/*
 * Reads and writes UpdateUserRequestParam as a JSON object with one key, "UpdateUser". The nested
 * object goes to the adapter Moshi supplies for UpdateUserParam. The class has a no-argument
 * constructor and a mutable property. So fromJson builds a default instance and assigns the
 * property only when the key appeared, tracked by a boolean flag rather than a bit mask.
 */
package jp.soldario.userapp.model.datastore.remote.api.v1.user

import com.squareup.moshi.JsonAdapter
import com.squareup.moshi.JsonReader
import com.squareup.moshi.JsonWriter
import com.squareup.moshi.Moshi

class UpdateUserRequestParamJsonAdapter(moshi: Moshi) : JsonAdapter<UpdateUserRequestParam>() {

    private val options: JsonReader.Options = JsonReader.Options.of("UpdateUser")

    private val nullableUpdateUserParamAdapter: JsonAdapter<UpdateUserRequestParam.UpdateUserParam?> = moshi.adapter<UpdateUserRequestParam.UpdateUserParam?>(UpdateUserRequestParam.UpdateUserParam::class.java, emptySet(), "UpdateUser")

    override fun fromJson(reader: JsonReader): UpdateUserRequestParam {
        reader.beginObject()
        var UpdateUser: UpdateUserRequestParam.UpdateUserParam? = null
        // The flag separates "key present with null" from "key absent". Because the property's
        // default is also null, both cases currently give null.
        var UpdateUser_set = false

        while (reader.hasNext()) {
            when (reader.selectName(options)) {
                0 -> {
                    UpdateUser = nullableUpdateUserParamAdapter.fromJson(reader)
                    UpdateUser_set = true
                }
                -1 -> {
                    // Unknown name, skip it.
                    reader.skipName()
                    reader.skipValue()
                }
            }
        }
        reader.endObject()
        // The instance is built only after endObject, so a malformed object throws before any
        // result exists.
        val result = UpdateUserRequestParam()
        if(UpdateUser_set) {
            result.UpdateUser = UpdateUser
        }
        return result
    }

    override fun toJson(writer: JsonWriter, value_: UpdateUserRequestParam?) {
        if (value_ == null) {
            // A null value throws; callers that need null must wrap this adapter with nullSafe().
            throw NullPointerException("value_ was null! Wrap in .nullSafe() to write nullable values.")
        }
        writer.beginObject()
        // The name is always emitted, and the nested adapter receives the value even if it is
        // null.
        writer.name("UpdateUser")
        nullableUpdateUserParamAdapter.toJson(writer, value_.UpdateUser)
        writer.endObject()
    }

    override fun toString(): String {
        return buildString(44) {
            append("GeneratedJsonAdapter(").append("UpdateUserRequestParam")
                    .append(')')
        }
    }
}
