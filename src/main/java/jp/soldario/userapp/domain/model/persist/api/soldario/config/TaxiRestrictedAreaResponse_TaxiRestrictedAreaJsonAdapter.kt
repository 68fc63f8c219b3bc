/*
 * Maps TaxiRestrictedAreaResponse.TaxiRestrictedArea to and from a JSON object. The object holds a
 * name, a polygon given as a list of number lists, holes given as a list of such polygons, a list
 * of Period objects and restricted_day strings. Each key goes through its own adapter, taken from
 * Moshi in the constructor, and the Period list uses whatever adapter that Moshi instance gives
 * for Period. fromJson records the keys it saw in a bit mask, which selects either the plain
 * constructor or a cached defaults constructor. toJson writes all five keys back.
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
class TaxiRestrictedAreaResponse_TaxiRestrictedAreaJsonAdapter(
    moshi: Moshi
) : JsonAdapter<TaxiRestrictedAreaResponse.TaxiRestrictedArea>() {

    /**
     * Indices 0 to 4 follow this order and must match the branches in fromJson; restricted_day is
     * the key that fills restrictedDay.
     */
    private val options: JsonReader.Options = JsonReader.Options.of("name",
        "polygon",
        "holes",
        "period",
        "restricted_day"
    )
    private val nameAdapter: JsonAdapter<String?> =
        moshi.adapter<String>(String::class.java, emptySet(), "name")

    /**
     * Double::class.javaObjectType is the boxed java.lang.Double, which a generic list needs as
     * its element type. The nesting of the built type must match the property: two levels for
     * polygon and three for holes.
     */
    private val polygonAdapter: JsonAdapter<List<List<Double>>?> =
        moshi.adapter<List<List<Double>>>(Types.newParameterizedType(List::class.java, Types.newParameterizedType(List::class.java, Double::class.javaObjectType)), emptySet(), "polygon")

    private val holesAdapter: JsonAdapter<List<List<List<Double>>>?> =
        moshi.adapter<List<List<List<Double>>>?>(Types.newParameterizedType(List::class.java, Types.newParameterizedType(List::class.java, Types.newParameterizedType(List::class.java, Double::class.javaObjectType))), emptySet(), "holes")

    private val periodAdapter: JsonAdapter<List<TaxiRestrictedAreaResponse.Period>?> =
        moshi.adapter<List<TaxiRestrictedAreaResponse.Period>?>(Types.newParameterizedType(List::class.java, TaxiRestrictedAreaResponse.Period::class.java), emptySet(), "period")

    private val restrictedDayAdapter: JsonAdapter<List<String>?> =
        moshi.adapter<List<String>?>(Types.newParameterizedType(List::class.java, String::class.java), emptySet(), "restrictedDay")

    override fun toString(): String = "GeneratedJsonAdapter(TaxiRestrictedAreaResponse.TaxiRestrictedArea)"

    @Volatile
    private var constructorRef: Constructor<TaxiRestrictedAreaResponse.TaxiRestrictedArea>? = null

    override fun fromJson(reader: JsonReader): TaxiRestrictedAreaResponse.TaxiRestrictedArea {
        var `name`: String? = null
        var `polygon`: List<List<Double>>? = null
        var `holes`: List<List<List<Double>>>? = null
        var `period`: List<TaxiRestrictedAreaResponse.Period>? = null
        var `restrictedDay`: List<String>? = null

        // Bits 0 to 4 belong to name, polygon, holes, period and restrictedDay, in that order.
        // Reading a key clears its bit even when the value is null.
        var mask = -1
        reader.beginObject()
        while (reader.hasNext()) {
            when (reader.selectName(options)) {
                0 -> {
                    // name
                    `name` = nameAdapter.fromJson(reader)
                    mask = mask and (1 shl 0).inv()
                }
                1 -> {
                    // polygon
                    `polygon` = polygonAdapter.fromJson(reader)
                    mask = mask and (1 shl 1).inv()
                }
                2 -> {
                    // holes
                    `holes` = holesAdapter.fromJson(reader)
                    mask = mask and (1 shl 2).inv()
                }
                3 -> {
                    // period
                    `period` = periodAdapter.fromJson(reader)
                    mask = mask and (1 shl 3).inv()
                }
                4 -> {
                    // restrictedDay
                    `restrictedDay` = restrictedDayAdapter.fromJson(reader)
                    mask = mask and (1 shl 4).inv()
                }

                -1 -> {
                    // Unknown name, skip it.
                    reader.skipName()
                    reader.skipValue()
                }
            }
        }
        reader.endObject()
        // -32 is -1 with the low five bits cleared, so every key was present.
        if (mask == -32) {
            return TaxiRestrictedAreaResponse.TaxiRestrictedArea(
                `name`,
                `polygon`,
                `holes`,
                `period`,
                `restrictedDay`
            )
        }
        // Some key was missing, so the synthetic constructor is used and the mask tells it which
        // parameters to default. Example: if only name and polygon are present, the mask is -1 &
        // ~1 & ~2 = -4, which leaves bits 2, 3 and 4 set, so holes, period and restrictedDay take
        // their defaults.
        val localConstructor: Constructor<TaxiRestrictedAreaResponse.TaxiRestrictedArea> = this.constructorRef
            ?: TaxiRestrictedAreaResponse.TaxiRestrictedArea::class.java.getDeclaredConstructor(
                String::class.java,
                List::class.java,
                List::class.java,
                List::class.java,
                List::class.java,
                Int::class.javaPrimitiveType!!,
                Util.DEFAULT_CONSTRUCTOR_MARKER
            ).also { this.constructorRef = it }
        // The trailing null fills the DefaultConstructorMarker slot, which exists only to tell
        // this constructor apart from the others.
        return localConstructor.newInstance(
            `name`,
            `polygon`,
            `holes`,
            `period`,
            `restrictedDay`,
            mask,
            null
        )
    }

    /**
     * Throws on a null value rather than writing JSON null. Otherwise all five keys are written,
     * in the same order as options.
     */
    override fun toJson(writer: JsonWriter, value_: TaxiRestrictedAreaResponse.TaxiRestrictedArea?) {
        if (value_ == null) {
            throw NullPointerException("value_ was null! Wrap in .nullSafe() to write nullable values.")
        }
        writer.beginObject()
        writer.name("name")
        nameAdapter.toJson(writer, value_.name)
        writer.name("polygon")
        polygonAdapter.toJson(writer, value_.polygon)
        writer.name("holes")
        holesAdapter.toJson(writer, value_.holes)
        writer.name("period")
        periodAdapter.toJson(writer, value_.period)
        // Written under restricted_day so that fromJson reads it back into restrictedDay.
        writer.name("restricted_day")
        restrictedDayAdapter.toJson(writer, value_.restrictedDay)
        writer.endObject()
    }
}
