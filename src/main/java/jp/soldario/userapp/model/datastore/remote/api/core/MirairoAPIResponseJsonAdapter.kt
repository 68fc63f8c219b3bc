/*
 * Reads and writes MirairoAPIResponse as a JSON object through Moshi. During fromJson, each
 * matched key sets its local value and clears one bit of a mask, and unmatched keys are dropped.
 * When every key was seen, it builds the object directly. When a key is missing, it passes the
 * mask to the reflective Kotlin defaults constructor, which is cached after the first lookup.
 * toJson writes statusCode, type and message in that fixed order.
 */
package jp.soldario.userapp.model.datastore.remote.api.core

import com.squareup.moshi.JsonAdapter
import com.squareup.moshi.JsonReader
import com.squareup.moshi.JsonWriter
import com.squareup.moshi.Moshi
import com.squareup.moshi.internal.Util
import java.lang.reflect.Constructor

class MirairoAPIResponseJsonAdapter(
    moshi: Moshi
) : JsonAdapter<MirairoAPIResponse>() {

    /**
     * selectName returns the position in this list: 0 for statusCode, 1 for type and 2 for
     * message.
     */
    private val options: JsonReader.Options = JsonReader.Options.of("statusCode", "type", "message")

    /**
     * A JSON null for statusCode cannot go into the primitive int, so unexpectedNull is thrown.
     */
    private val intAdapter: JsonAdapter<Int> = moshi.adapter(
        Int::class.javaPrimitiveType, emptySet(), "statusCode"
    )

    private val nullableStringAdapter: JsonAdapter<String?> = moshi.adapter(
        String::class.java, emptySet(), "type"
    )

    /**
     * The cache is shared by all calls on this adapter, and Volatile makes a stored constructor
     * visible across threads.
     */
    @Volatile
    private var constructorRef: Constructor<MirairoAPIResponse>? = null

    override fun fromJson(reader: JsonReader): MirairoAPIResponse {
        reader.beginObject()
        var statusCode = 0
        var type: String? = null
        var message: String? = null
        // 読み込んだプロパティのビットを落とす。3つ全て読めば -8 になる
        var mask = -1
        while (reader.hasNext()) {
            // -1 is returned for names outside options, and the value under that name is skipped
            // as well.
            when (reader.selectName(options)) {
                0 -> {
                    statusCode = intAdapter.fromJson(reader) ?: throw Util.unexpectedNull(
                        "statusCode", "statusCode", reader
                    )
                    mask = mask and 1.inv()
                }
                1 -> {
                    type = nullableStringAdapter.fromJson(reader)
                    mask = mask and 2.inv()
                }
                2 -> {
                    message = nullableStringAdapter.fromJson(reader)
                    mask = mask and 4.inv()
                }
                -1 -> {
                    reader.skipName()
                    reader.skipValue()
                }
            }
        }
        reader.endObject()

        if (mask == -8) {
            return MirairoAPIResponse(
                statusCode = statusCode, type = type, message = message
            )
        }

        // Example: {"type":"ErrNotFound"} leaves mask at -3, with bits 0 and 2 set, so statusCode
        // becomes 0 and message becomes null.
        val constructor = constructorRef ?: MirairoAPIResponse::class.java
            .getDeclaredConstructor(
                Int::class.javaPrimitiveType,
                String::class.java,
                String::class.java,
                Int::class.javaPrimitiveType,
                Util.DEFAULT_CONSTRUCTOR_MARKER
            ).also { constructorRef = it }

        return constructor.newInstance(statusCode, type, message, mask, null)
    }

    override fun toJson(writer: JsonWriter, value_: MirairoAPIResponse?) {
        // Null values are refused, so the adapter must be wrapped with nullSafe() to write null.
        if (value_ == null) {
            throw NullPointerException("value_ was null! Wrap in .nullSafe() to write nullable values.")
        }
        writer.beginObject()
        writer.name("statusCode")
        intAdapter.toJson(writer, value_.statusCode)
        writer.name("type")
        nullableStringAdapter.toJson(writer, value_.type)
        writer.name("message")
        nullableStringAdapter.toJson(writer, value_.message)
        writer.endObject()
    }

    override fun toString(): String = "GeneratedJsonAdapter(MirairoAPIResponse)"

}
