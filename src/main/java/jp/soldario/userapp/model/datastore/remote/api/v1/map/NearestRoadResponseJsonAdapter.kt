/*
 * Reads and writes NearestRoadResponse as a JSON object whose snappedPoints array is handled by a
 * list adapter for SnappedPoints. While reading, a bitmask tracks whether that key appeared. If it
 * did, the primary constructor is called. Otherwise a cached reflective defaults constructor
 * supplies the empty-list default.
 */
package jp.soldario.userapp.model.datastore.remote.api.v1.map

import com.squareup.moshi.JsonAdapter
import com.squareup.moshi.JsonReader
import com.squareup.moshi.JsonWriter
import com.squareup.moshi.Moshi
import com.squareup.moshi.Types
import com.squareup.moshi.`internal`.Util
import java.lang.reflect.Constructor

class NearestRoadResponseJsonAdapter(moshi: Moshi) : JsonAdapter<NearestRoadResponse>() {

    private val options: JsonReader.Options = JsonReader.Options.of("snappedPoints")
    /**
     * Built from the parameterized type List<SnappedPoints>, so each array element is decoded with
     * the SnappedPoints adapter that Moshi supplies.
     */
    private val listOfSnappedPointsAdapter: JsonAdapter<List<SnappedPoints>> =
        moshi.adapter(Types.newParameterizedType(List::class.java, SnappedPoints::class.java),
            emptySet(), "snappedPoints")
    @Volatile
    private var constructorRef: Constructor<NearestRoadResponse>? = null

    override fun toJson(writer: JsonWriter, value_: NearestRoadResponse?) {
        if (value_ == null) {
            throw NullPointerException("value_ was null! Wrap in .nullSafe() to write nullable values.")
        }
        writer.beginObject()
        writer.name("snappedPoints")
        listOfSnappedPointsAdapter.toJson(writer, value_.snappedPoints)
        writer.endObject()

    }

    override fun fromJson(reader: JsonReader): NearestRoadResponse {
        var snappedPoints: List<SnappedPoints>? = null
        var mask0 = -1
        reader.beginObject()
        while (reader.hasNext()) {
            when (reader.selectName(options)) {
                0 -> {
                    snappedPoints = listOfSnappedPointsAdapter.fromJson(reader)
                            ?: throw Util.unexpectedNull("snappedPoints", "snappedPoints", reader)
                    mask0 = mask0 and 1.inv()
                }
                -1 -> {
                    reader.skipName()
                    reader.skipValue()
                }
            }
        }
        reader.endObject()
        // -2 is all bits set except bit 0, which means snappedPoints was read; for example, a body
        // of {} leaves -1 and goes to the else branch.
        if (mask0 == -2) {
            return NearestRoadResponse(snappedPoints!!)
        } else {
            val localConstructor: Constructor<NearestRoadResponse>? = this.constructorRef
            val constructorRef: Constructor<NearestRoadResponse> =
                    localConstructor ?: NearestRoadResponse::class.java.getDeclaredConstructor(List::class.java,
                            Int::class.javaPrimitiveType, Util.DEFAULT_CONSTRUCTOR_MARKER)
                            .also { this.constructorRef = it }
            // snappedPoints is null here, and the defaults constructor ignores it because bit 0 of
            // the mask asks for the default emptyList().
            return constructorRef.newInstance(snappedPoints, mask0, null)
        }
    }

    override fun toString(): String = buildString(41) {
        append("GeneratedJsonAdapter(").append("NearestRoadResponse").append(')')
    }
}
