/*
 * Serializes a @JsonClass-annotated value into a JSON request body with Moshi. The bytes are built
 * once, lazily, on the first call to contentLength or writeTo, so both see the same content. An
 * unannotated value throws IllegalArgumentException at that first read, not at construction.
 */
package jp.soldario.userapp.domain.repository.api.retrofit

import com.squareup.moshi.JsonClass
import com.squareup.moshi.Moshi
import okhttp3.MediaType
import okhttp3.MediaType.Companion.toMediaType
import okhttp3.RequestBody
import okio.BufferedSink

class JsonRequestBody(
    private val moshi: Moshi,
    private val value: Any
) : RequestBody() {
    private val content by lazy {
        require(value::class.java.getAnnotation(JsonClass::class.java) != null) {
            "Parameterized class must be annotated with \"JsonClass\"."
        }
        moshi.adapter<Any>(value::class.java).toJson(value).toByteArray()
    }

    override fun contentLength(): Long = content.size.toLong()

    override fun contentType(): MediaType? = "application/json; charset=utf-8".toMediaType()

    override fun writeTo(sink: BufferedSink) {
        sink.write(content)
    }
}
