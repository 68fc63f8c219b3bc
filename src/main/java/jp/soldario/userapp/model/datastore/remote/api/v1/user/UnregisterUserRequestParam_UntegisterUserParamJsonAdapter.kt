/*
 * Reads and writes UntegisterUserParam as a JSON object that holds one string, "appKey". Unknown
 * keys are skipped and a JSON null for appKey is rejected. An absent appKey leaves whatever the
 * no-argument constructor assigned.
 */
package jp.soldario.userapp.model.datastore.remote.api.v1.user

import com.squareup.moshi.JsonAdapter
import com.squareup.moshi.JsonReader
import com.squareup.moshi.JsonWriter
import com.squareup.moshi.Moshi
import com.squareup.moshi.internal.Util

class UnregisterUserRequestParam_UntegisterUserParamJsonAdapter(moshi: Moshi) : JsonAdapter<UnregisterUserRequestParam.UntegisterUserParam>(){
    @kotlin.Suppress("ASSIGN_TO_ABSTRACT_VAL")
    override fun fromJson(reader: JsonReader): UnregisterUserRequestParam.UntegisterUserParam {
        var appKey: String? = null
        reader.beginObject()
        while (reader.hasNext()){
            when(reader.selectName(options)){
                0 -> {
                    // An explicit null fails here through Util.unexpectedNull rather than reaching
                    // the non-null property.
                    appKey = stringAdapter.fromJson(reader) ?: throw Util.unexpectedNull("appKey", "appKey", reader)
                }
                -1->{
                    reader.skipName()
                    reader.skipValue()
                }
            }
        }
        reader.endObject()
        return UnregisterUserRequestParam.UntegisterUserParam().apply{
            // appKey is still null only when the key never appeared, so the constructor's value is
            // kept. For example, {"other":1} yields the default appKey.
            this.appKey =  appKey ?:this.appKey
        }
    }
    override fun toJson(writer: JsonWriter, value: UnregisterUserRequestParam.UntegisterUserParam?) {
        if (value == null) {
            throw NullPointerException("value_ was null! Wrap in .nullSafe() to write nullable values.")
        }
        writer.beginObject()
        writer.name("appKey")
        // appKey is written every time, so each serialized object carries the key.
        stringAdapter.toJson(writer, value.appKey)
        writer.endObject()
    }
    override fun toString(): String {
        return buildString(68) {
            append("GeneratedJsonAdapter(").append("UnregisterUserRequestParam.UntegisterUserParam").append(')')
        }
    }

    private val options: JsonReader.Options = JsonReader.Options.of("appKey")
    private val stringAdapter: JsonAdapter<String> = moshi.adapter(String::class.java, emptySet(), "appKey")
}
