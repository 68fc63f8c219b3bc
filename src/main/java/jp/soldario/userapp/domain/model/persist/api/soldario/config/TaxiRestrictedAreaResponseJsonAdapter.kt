/*
 * Converts TaxiRestrictedAreaResponse to and from a JSON object with the keys taxiRestrictedArea,
 * holiday, updated_at and locale, using adapters that Moshi supplies in the constructor. fromJson
 * walks the object once, hands each known key to its nested adapter, and records in a bit mask
 * which keys appeared. The mask then picks between the plain constructor and a defaults
 * constructor, which is found by reflection and cached in constructorRef across calls. toJson
 * writes all four keys back in a fixed order.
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
class TaxiRestrictedAreaResponseJsonAdapter(
    moshi: Moshi
) : JsonAdapter<TaxiRestrictedAreaResponse>() {

    /**
     * A name's position in this list is the index selectName returns, so the order must match
     * branches 0 to 3 in fromJson; any unlisted key gives -1.
     */
    private val options: JsonReader.Options = JsonReader.Options.of("taxiRestrictedArea",
        "holiday",
        "updated_at",
        "locale"
    )
    private val taxiRestrictedAreaAdapter: JsonAdapter<List<TaxiRestrictedAreaResponse.TaxiRestrictedArea>?> =
        moshi.adapter<List<TaxiRestrictedAreaResponse.TaxiRestrictedArea>>(Types.newParameterizedType(List::class.java, TaxiRestrictedAreaResponse.TaxiRestrictedArea::class.java), emptySet(), "taxiRestrictedArea")

    private val holidayAdapter: JsonAdapter<List<String>?> =
        moshi.adapter<List<String>>(Types.newParameterizedType(List::class.java, String::class.java), emptySet(), "holiday")

    // Also used for "locale"
    private val updatedAtAdapter: JsonAdapter<String?> =
        moshi.adapter<String>(String::class.java, emptySet(), "updated_at")

    override fun toString(): String = "GeneratedJsonAdapter(TaxiRestrictedAreaResponse)"

    /**
     * Filled the first time the defaults path runs; concurrent first calls may each look it up,
     * and the later write replaces the earlier one.
     */
    @Volatile
    private var constructorRef: Constructor<TaxiRestrictedAreaResponse>? = null

    override fun fromJson(reader: JsonReader): TaxiRestrictedAreaResponse {
        var `taxiRestrictedArea`: List<TaxiRestrictedAreaResponse.TaxiRestrictedArea>? = null
        var `holiday`: List<String>? = null
        var `updatedAt`: String? = null
        var `locale`: String? = null

        // All bits start set, and each key read clears its own bit, so a bit still set afterwards
        // means that key was absent. A key whose value is null still clears its bit, and a
        // repeated key overwrites the earlier value.
        var mask = -1
        reader.beginObject()
        while (reader.hasNext()) {
            when (reader.selectName(options)) {
                0 -> {
                    // taxiRestrictedArea
                    `taxiRestrictedArea` = taxiRestrictedAreaAdapter.fromJson(reader)
                    mask = mask and (1 shl 0).inv()
                }
                1 -> {
                    // holiday
                    `holiday` = holidayAdapter.fromJson(reader)
                    mask = mask and (1 shl 1).inv()
                }
                2 -> {
                    // updatedAt
                    `updatedAt` = updatedAtAdapter.fromJson(reader)
                    mask = mask and (1 shl 2).inv()
                }
                3 -> {
                    // locale
                    `locale` = updatedAtAdapter.fromJson(reader)
                    mask = mask and (1 shl 3).inv()
                }

                -1 -> {
                    // Unknown name, skip it.
                    reader.skipName()
                    reader.skipValue()
                }
            }
        }
        reader.endObject()
        // -16 is -1 with bits 0 to 3 cleared, meaning all four keys were present and no defaults
        // are needed.
        if (mask == -16) {
            return TaxiRestrictedAreaResponse(
                `taxiRestrictedArea`,
                `holiday`,
                `updatedAt`,
                `locale`
            )
        }
        // Kotlin's synthetic constructor takes the arguments plus an int mask and a marker, and
        // each set bit makes that parameter take its declared default. Example: if only holiday
        // and locale are present, the mask is -1 & ~2 & ~8 = -11, so taxiRestrictedArea and
        // updated_at take their defaults.
        val localConstructor: Constructor<TaxiRestrictedAreaResponse> = this.constructorRef
            ?: TaxiRestrictedAreaResponse::class.java.getDeclaredConstructor(
                List::class.java,
                List::class.java,
                String::class.java,
                String::class.java,
                Int::class.javaPrimitiveType!!,
                Util.DEFAULT_CONSTRUCTOR_MARKER
            ).also { this.constructorRef = it }
        return localConstructor.newInstance(
            `taxiRestrictedArea`,
            `holiday`,
            `updatedAt`,
            `locale`,
            mask,
            null
        )
    }

    /**
     * Throws for a null value. Otherwise every key is written, even when its property is null, and
     * the nested adapter decides how that null appears.
     */
    override fun toJson(writer: JsonWriter, value_: TaxiRestrictedAreaResponse?) {
        if (value_ == null) {
            throw NullPointerException("value_ was null! Wrap in .nullSafe() to write nullable values.")
        }
        writer.beginObject()
        writer.name("taxiRestrictedArea")
        taxiRestrictedAreaAdapter.toJson(writer, value_.taxiRestrictedArea)
        writer.name("holiday")
        holidayAdapter.toJson(writer, value_.holiday)
        writer.name("updated_at")
        updatedAtAdapter.toJson(writer, value_.updated_at)
        writer.name("locale")
        updatedAtAdapter.toJson(writer, value_.locale)

        writer.endObject()
    }
}
