/*
 * Reads and writes UnregisterUserRequestParam as a JSON object with one "UnregisterUser" key,
 * whose value is passed to the UntegisterUserParam adapter obtained from the Moshi instance.
 * fromJson walks the object, keeps only that key and skips any other. It then builds the result
 * from the no-argument constructor. toJson always emits the key.
 */
package jp.soldario.userapp.model.datastore.remote.api.v1.user

import com.squareup.moshi.JsonAdapter
import com.squareup.moshi.JsonReader
import com.squareup.moshi.JsonWriter
import com.squareup.moshi.Moshi

class UnregisterUserRequestParamJsonAdapter(moshi: Moshi) : JsonAdapter<UnregisterUserRequestParam>(){
    @kotlin.Suppress("ASSIGN_TO_ABSTRACT_VAL")
    override fun fromJson(reader: JsonReader): UnregisterUserRequestParam {
        var _itemUnregisterUser: UnregisterUserRequestParam.UntegisterUserParam? = null
        // Tells an absent key apart from an explicit JSON null. Both leave _itemUnregisterUser
        // null, but only a key that was present overwrites the constructor's value.
        var unregisterUserSet = false
        reader.beginObject()
        while (reader.hasNext()){
            when(reader.selectName(options)){
                0 -> {
                    _itemUnregisterUser = nullableUntegisterUserParamAdapter.fromJson(reader)
                    unregisterUserSet = true
                }
                -1->{
                    // selectName gives -1 for any name not in options. Skipping both the name and
                    // its value keeps the reader on the next member.
                    reader.skipName()
                    reader.skipValue()
                }
            }
        }
        reader.endObject()
        return UnregisterUserRequestParam().also {
            if (unregisterUserSet){
                it.UnregisterUser = _itemUnregisterUser
            }
        }
    }
    override fun toJson(writer: JsonWriter, value: UnregisterUserRequestParam?) {
        if (value == null) {
            throw NullPointerException("value_ was null! Wrap in .nullSafe() to write nullable values.")
        }
        writer.beginObject()
        writer.name("UnregisterUser")
        nullableUntegisterUserParamAdapter.toJson(writer, value.UnregisterUser)
        writer.endObject()
    }
    override fun toString(): String {
        return buildString(48) {
            append("GeneratedJsonAdapter(").append("UnregisterUserRequestParam").append(')')
        }
    }

    private val options: JsonReader.Options = JsonReader.Options.of("UnregisterUser")
    private val nullableUntegisterUserParamAdapter: JsonAdapter<UnregisterUserRequestParam.UntegisterUserParam?> = moshi.adapter(UnregisterUserRequestParam.UntegisterUserParam::class.java, emptySet(), "UnregisterUser")
}
