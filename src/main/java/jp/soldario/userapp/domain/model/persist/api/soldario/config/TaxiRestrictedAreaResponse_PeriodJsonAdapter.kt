/*
 * Reads and writes TaxiRestrictedAreaResponse.Period as a JSON object with the keys type and
 * period, using String and List<String> adapters that Moshi supplies once in the constructor.
 * fromJson tracks which keys it saw in a bit mask and uses it to choose between the plain
 * constructor and a cached defaults constructor. toJson writes both keys back.
 */
package jp.soldario.userapp.domain.model.persist.api.soldario.config

import com.squareup.moshi.JsonAdapter
import com.squareup.moshi.JsonReader
import com.squareup.moshi.JsonWriter
import com.squareup.moshi.Moshi
import com.squareup.moshi.Types
import com.squareup.moshi.internal.Util
import java.lang.reflect.Constructor

@Suppress("LocalVariableName")
class TaxiRestrictedAreaResponse_PeriodJsonAdapter(
    moshi: Moshi
) : JsonAdapter<TaxiRestrictedAreaResponse.Period>() {

    /**
     * selectName returns the index in this order: 0 for type, 1 for period, and -1 for anything
     * else.
     */
    private val options: JsonReader.Options = JsonReader.Options.of("type",
        "period"
    )
    private val typeAdapter: JsonAdapter<String?> =
        moshi.adapter<String>(String::class.java, emptySet(), "type")

    private val periodAdapter: JsonAdapter<List<String>?> =
        moshi.adapter<List<String>?>(Types.newParameterizedType(List::class.java, String::class.java), emptySet(), "period")

    override fun toString(): String = "GeneratedJsonAdapter(TaxiRestrictedAreaResponse.Period)"

    @Volatile
    private var constructorRef: Constructor<TaxiRestrictedAreaResponse.Period>? = null

    override fun fromJson(reader: JsonReader): TaxiRestrictedAreaResponse.Period {
        var `type`: String? = null
        var `period`: List<String>? = null

        // Starts with all bits set. Reading type clears bit 0 and reading period clears bit 1,
        // whatever value each holds.
        var mask = -1
        reader.beginObject()
        while (reader.hasNext()) {
            when (reader.selectName(options)) {
                0 -> {
                    // type
                    `type` = typeAdapter.fromJson(reader)
                    mask = mask and (1 shl 0).inv()
                }
                1 -> {
                    // period
                    `period` = periodAdapter.fromJson(reader)
                    mask = mask and (1 shl 1).inv()
                }

                -1 -> {
                    // Unknown name, skip it.
                    reader.skipName()
                    reader.skipValue()
                }
            }
        }
        reader.endObject()
        // -4 means both bits were cleared, so both keys were in the JSON.
        if (mask == -4) {
            return TaxiRestrictedAreaResponse.Period(
                `type`,
                `period`
            )
        }
        // Reached only when a key was missing, and the bit still set tells the constructor which
        // parameter to default. Example: if only type is present, the mask stays -2 with bit 1
        // set, so period takes its default. The constructor is looked up once and kept in
        // constructorRef.
        val localConstructor: Constructor<TaxiRestrictedAreaResponse.Period> = this.constructorRef
            ?: TaxiRestrictedAreaResponse.Period::class.java.getDeclaredConstructor(
                String::class.java,
                List::class.java,
                Int::class.javaPrimitiveType!!,
                Util.DEFAULT_CONSTRUCTOR_MARKER
            ).also { this.constructorRef = it }
        return localConstructor.newInstance(
            `type`,
            `period`,
            mask,
            null
        )
    }

    /**
     * Throws on a null value instead of writing JSON null, and always writes both keys.
     */
    override fun toJson(writer: JsonWriter, value_: TaxiRestrictedAreaResponse.Period?) {
        if (value_ == null) {
            throw NullPointerException("value_ was null! Wrap in .nullSafe() to write nullable values.")
        }
        writer.beginObject()
        writer.name("type")
        typeAdapter.toJson(writer, value_.type)
        writer.name("period")
        periodAdapter.toJson(writer, value_.period)
        writer.endObject()
    }
}
