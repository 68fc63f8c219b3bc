/*
 * Converts PostUploadsResponse to and from a JSON object with the keys expires_at and token, using
 * one shared String adapter for both fields. Writing always emits both keys. Reading fills only
 * the keys that are present, so any absent key leaves that field at its empty default.
 */
package jp.soldario.userapp.model.datastore.remote.api.v1.help

import com.squareup.moshi.JsonAdapter
import com.squareup.moshi.JsonReader
import com.squareup.moshi.JsonWriter
import com.squareup.moshi.Moshi
import com.squareup.moshi.`internal`.Util

class PostUploadsResponseJsonAdapter(moshi: Moshi) : JsonAdapter<PostUploadsResponse>() {

    /**
     * The order matters: selectName returns 0 for expires_at and 1 for token, which matches the
     * when branches below.
     */
    private val options: JsonReader.Options = JsonReader.Options.of("expires_at", "token")
    private val stringAdapter: JsonAdapter<String> =
        moshi.adapter(String::class.java, emptySet(), "expiresAt")

    override fun toJson(writer: JsonWriter, value_: PostUploadsResponse?) {
        if (value_ == null) {
            throw NullPointerException("value_ was null! Wrap in .nullSafe() to write nullable values.")
        }
        writer.beginObject()
        writer.name("expires_at")
        stringAdapter.toJson(writer, value_.expiresAt)
        writer.name("token")
        stringAdapter.toJson(writer, value_.token)
        writer.endObject()

    }

    override fun fromJson(reader: JsonReader): PostUploadsResponse {
        reader.beginObject()
        var expiresAt: String? = null
        var token: String? = null
        while (reader.hasNext()) {
            when (reader.selectName(options)) {
                0 -> {
                    // An explicit JSON null is rejected with an error that names both the property
                    // and the JSON key, so it is never stored.
                    expiresAt = stringAdapter.fromJson(reader) ?: throw Util.unexpectedNull(
                        "expiresAt",
                        "expires_at",
                        reader
                    )
                }
                1 -> {
                    token = stringAdapter.fromJson(reader) ?: throw Util.unexpectedNull("token", "token", reader)
                }
                -1 -> {
                    // Unknown name, skip it.
                    reader.skipName()
                    reader.skipValue()
                }
            }
        }
        reader.endObject()
        // A missing key leaves its local as null, so the new object keeps its empty string; for
        // example, {"token":"a"} yields token "a" and an empty expiresAt.
        return PostUploadsResponse().apply {
            this.expiresAt = expiresAt ?: this.expiresAt
            this.token = token ?: this.token
        }
    }

    override fun toString(): String = buildString(41) {
        append("GeneratedJsonAdapter(").append("PostUploadsResponse").append(')')
    }
}
