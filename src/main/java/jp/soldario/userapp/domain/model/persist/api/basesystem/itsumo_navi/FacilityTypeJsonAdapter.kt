/*
 * Reads and writes FacilityType as a JSON object of five Boolean flags through Moshi, using one
 * Boolean adapter for every flag. fromJson matches each key to its index in options, stores the
 * flag in a nullable local, and skips unknown keys. Once the object closes, it builds the result
 * and fails if any flag never appeared. toJson writes all five flags in the same fixed order.
 */
package jp.soldario.userapp.domain.model.persist.api.basesystem.itsumo_navi

import com.squareup.moshi.JsonAdapter
import com.squareup.moshi.JsonReader
import com.squareup.moshi.JsonReader.Options
import com.squareup.moshi.JsonWriter
import com.squareup.moshi.Moshi
import com.squareup.moshi.internal.Util.missingProperty
import com.squareup.moshi.internal.Util.unexpectedNull

class FacilityTypeJsonAdapter(
        moshi: Moshi
) : JsonAdapter<FacilityType>() {
    /**
     * selectName returns the position in this list, so branches 0 to 4 in fromJson depend on this
     * exact order.
     */
    private val options: Options = Options.of("ic",
            "jct",
            "tollgate",
            "sapa",
            "smartic")

    /**
     * Shared by all five flags.
     */
    private val booleanAdapter: JsonAdapter<Boolean> =
            moshi.adapter<Boolean>(Boolean::class.javaPrimitiveType, emptySet(), "ic")

    override fun toString(): String = buildString(34) {
        append("GeneratedJsonAdapter(").append("FacilityType")
                .append(')')
    }

    override fun fromJson(reader: JsonReader): FacilityType {
        // Null means the key has not been seen yet. A false value read from the input counts as
        // present.
        var ic: Boolean? = null
        var jct: Boolean? = null
        var tollgate: Boolean? = null
        var sapa: Boolean? = null
        var smartic: Boolean? = null
        reader.beginObject()
        while (reader.hasNext()) {
            when (reader.selectName(options)) {
                // A JSON null for any flag fails at once through unexpectedNull instead of
                // defaulting to false.
                0 ->
                    ic = booleanAdapter.fromJson(reader) ?: throw unexpectedNull("ic", "ic", reader)
                1 ->
                    jct = booleanAdapter.fromJson(reader) ?: throw unexpectedNull("jct", "jct",
                            reader)
                2 ->
                    tollgate = booleanAdapter.fromJson(reader) ?: throw unexpectedNull("tollgate",
                            "tollgate", reader)
                3 ->
                    sapa = booleanAdapter.fromJson(reader) ?: throw unexpectedNull("sapa", "sapa",
                            reader)
                4 ->
                    smartic = booleanAdapter.fromJson(reader) ?: throw unexpectedNull("smartic",
                            "smartic", reader)
                -1 -> {
                    // Unknown name, skip it.
                    reader.skipName()
                    // Unknown keys are skipped together with their values, so they do not affect
                    // the flags.
                    reader.skipValue()
                }
            }
        }
        reader.endObject()
        // Missing flags are checked in declaration order. For example,
        // {"ic":true,"jct":false,"tollgate":false,"sapa":true} leaves smartic null, so this throws
        // missingProperty for smartic.
        return FacilityType(
                ic = ic ?: throw missingProperty("ic", "ic", reader),
                jct = jct ?: throw missingProperty("jct", "jct", reader),
                tollgate = tollgate ?: throw missingProperty("tollgate", "tollgate", reader),
                sapa = sapa ?: throw missingProperty("sapa", "sapa", reader),
                smartic = smartic ?: throw missingProperty("smartic", "smartic", reader)
        )
    }

    /**
     * A null value throws instead of writing JSON null.
     */
    override fun toJson(writer: JsonWriter, value_: FacilityType?) {
        if (value_ == null) {
            throw NullPointerException("value_ was null! Wrap in .nullSafe() to write nullable values.")
        }
        // All five keys are always written, in the order ic, jct, tollgate, sapa, smartic, so
        // output read back through fromJson yields an equal FacilityType.
        writer.beginObject()
        writer.name("ic")
        booleanAdapter.toJson(writer, value_.ic)
        writer.name("jct")
        booleanAdapter.toJson(writer, value_.jct)
        writer.name("tollgate")
        booleanAdapter.toJson(writer, value_.tollgate)
        writer.name("sapa")
        booleanAdapter.toJson(writer, value_.sapa)
        writer.name("smartic")
        booleanAdapter.toJson(writer, value_.smartic)
        writer.endObject()
    }
}
