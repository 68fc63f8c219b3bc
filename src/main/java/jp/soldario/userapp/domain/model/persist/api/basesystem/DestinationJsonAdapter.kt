/*
 * Reads and writes Destination as a JSON object with four keys, using adapters from the Moshi
 * instance for Int, String and Point. In fromJson, three of the locals start at the class's
 * defaults, so only destinationPoint must be present, and an absent index, destinationAddress or
 * isLandmark keeps its default. Writing always emits all four keys in declaration order.
 */
package jp.soldario.userapp.domain.model.persist.api.basesystem

import com.squareup.moshi.JsonAdapter
import com.squareup.moshi.JsonReader
import com.squareup.moshi.JsonWriter
import com.squareup.moshi.Moshi
import com.squareup.moshi.internal.Util.missingProperty
import com.squareup.moshi.internal.Util.unexpectedNull

class DestinationJsonAdapter(
    moshi: Moshi
) : JsonAdapter<Destination>() {
    /**
     * selectName returns indices 0 to 3 for these names, in this order, matching the when branches
     * below.
     */
    private val options: JsonReader.Options = JsonReader.Options.of("index", "destinationAddress",
        "destinationPoint", "isLandmark")

    /**
     * This adapter is shared by index and isLandmark because both are Int, so there is no separate
     * isLandmark adapter.
     */
    private val indexAdapter: JsonAdapter<Int> = moshi.adapter<Int>(Int::class.java,
        emptySet(), "index")

    private val destinationAddressAdapter: JsonAdapter<String> =
        moshi.adapter<String>(String::class.java, emptySet(), "destinationAddress")

    private val destinationPointAdapter: JsonAdapter<Point> =
        moshi.adapter<Point>(Point::class.java, emptySet(), "destinationPoint")

    /**
     * Trace: {"destinationPoint":{…},"index":2} gives index 2, the default address, isLandmark 1
     * and the parsed point. A key that is present with an explicit null still throws through
     * unexpectedNull, even for fields that have defaults, because only a missing key falls back to
     * the default.
     */
    override fun fromJson(reader: JsonReader): Destination {
        var index: Int = 0
        var destinationAddress: String = ""
        var destinationPoint: Point? = null
        var isLandmark: Int = 1
        reader.beginObject()
        while (reader.hasNext()) {
            when (reader.selectName(options)) {
                0 -> index = indexAdapter.fromJson(reader) ?: throw unexpectedNull("index",
                    "index", reader)
                1 -> destinationAddress = destinationAddressAdapter.fromJson(reader) ?:
                    throw unexpectedNull("destinationAddress", "destinationAddress", reader)
                2 -> destinationPoint = destinationPointAdapter.fromJson(reader) ?:
                    throw unexpectedNull("destinationPoint", "destinationPoint", reader)
                // The flag is decoded with the same Int adapter as index.
                3 -> isLandmark = indexAdapter.fromJson(reader) ?: throw unexpectedNull("isLandmark",
                    "isLandmark", reader)
                -1 -> {
                    // Unknown name, skip it.
                    reader.skipName()
                    reader.skipValue()
                }
            }
        }
        reader.endObject()
        // Only destinationPoint can still be unset at this point, so it alone can raise
        // missingProperty.
        return Destination(
            index = index,
            destinationAddress = destinationAddress,
            destinationPoint = destinationPoint ?: throw missingProperty("destinationPoint",
                "destinationPoint", reader),
            isLandmark = isLandmark
        )
    }

    /**
     * Null is refused here, and nullSafe() is the way to emit JSON null.
     */
    override fun toJson(writer: JsonWriter, value: Destination?) {
        if (value == null) {
            throw NullPointerException("value_ was null! Wrap in .nullSafe() to write nullable values.")
        }
        writer.beginObject()
        writer.name("index")
        indexAdapter.toJson(writer, value.index)
        writer.name("destinationAddress")
        destinationAddressAdapter.toJson(writer, value.destinationAddress)
        writer.name("destinationPoint")
        destinationPointAdapter.toJson(writer, value.destinationPoint)
        writer.name("isLandmark")
        indexAdapter.toJson(writer, value.isLandmark)
        writer.endObject()
    }

    override fun toString(): String = buildString(33) {
        append("GeneratedJsonAdapter(").append("Destination").append(')')
    }
}
