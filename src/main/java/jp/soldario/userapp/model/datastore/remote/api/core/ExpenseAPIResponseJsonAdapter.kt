/*
 * Converts ExpenseAPIResponse to and from a JSON object with Moshi. fromJson stores the value of
 * each known key and clears that key's bit in a mask, and it skips unknown keys. If all three keys
 * were read, it uses the primary constructor. Otherwise it calls the Kotlin constructor that fills
 * in defaults, found by reflection, and passes the mask so that absent fields take their defaults.
 * That constructor is looked up once and cached for later calls.
 */
package jp.soldario.userapp.model.datastore.remote.api.core

import com.squareup.moshi.JsonAdapter
import com.squareup.moshi.JsonReader
import com.squareup.moshi.JsonWriter
import com.squareup.moshi.Moshi
import com.squareup.moshi.internal.Util
import java.lang.reflect.Constructor

class ExpenseAPIResponseJsonAdapter(
    moshi: Moshi
) : JsonAdapter<ExpenseAPIResponse>() {

    /**
     * The position in this list is what selectName returns: 0 is statusCode, 1 is type and 2 is
     * message.
     */
    private val options: JsonReader.Options = JsonReader.Options.of("statusCode", "type", "message")

    /**
     * This is a primitive int adapter, so a JSON null for statusCode throws instead of being
     * stored.
     */
    private val intAdapter: JsonAdapter<Int> = moshi.adapter(
        Int::class.javaPrimitiveType, emptySet(), "statusCode"
    )

    private val nullableStringAdapter: JsonAdapter<String?> = moshi.adapter(
        String::class.java, emptySet(), "type"
    )

    /**
     * Volatile, so that a constructor cached by one thread is seen by the others; two threads that
     * race only look it up twice.
     */
    @Volatile
    private var constructorRef: Constructor<ExpenseAPIResponse>? = null

    override fun fromJson(reader: JsonReader): ExpenseAPIResponse {
        reader.beginObject()
        var statusCode = 0
        var type: String? = null
        var message: String? = null
        // 読み込んだプロパティのビットを落とす。3つ全て読めば -8 になる
        var mask = -1
        while (reader.hasNext()) {
            // -1 means the name is not in options, so both the name and its value are skipped.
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
            return ExpenseAPIResponse(
                statusCode = statusCode, type = type, message = message
            )
        }

        // Example: the body {"statusCode":500} leaves mask at -2, with bits 1 and 2 still set, so
        // the constructor fills in defaults for type and message.
        val constructor = constructorRef ?: ExpenseAPIResponse::class.java
            .getDeclaredConstructor(
                Int::class.javaPrimitiveType,
                String::class.java,
                String::class.java,
                Int::class.javaPrimitiveType,
                Util.DEFAULT_CONSTRUCTOR_MARKER
            ).also { constructorRef = it }

        return constructor.newInstance(statusCode, type, message, mask, null)
    }

    override fun toJson(writer: JsonWriter, value_: ExpenseAPIResponse?) {
        // Null is refused here, so callers must wrap the adapter with nullSafe() to write a null
        // value.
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

    override fun toString(): String = "GeneratedJsonAdapter(ExpenseAPIResponse)"

}
