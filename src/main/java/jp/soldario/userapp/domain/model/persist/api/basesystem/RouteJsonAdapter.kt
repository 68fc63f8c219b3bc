/*
 * Converts Route objects to and from JSON objects with the keys roadType, tollFlag, routeName,
 * pointName and coordinates, using Moshi. Reading matches each key against a fixed Options table
 * and parses its value with a per-type delegate adapter into a local variable. The Route is built
 * only after the whole object is consumed, so keys may arrive in any order. Writing emits the five
 * keys in one fixed order.
 */
package jp.soldario.userapp.domain.model.persist.api.basesystem

import com.squareup.moshi.JsonAdapter
import com.squareup.moshi.JsonReader
import com.squareup.moshi.JsonWriter
import com.squareup.moshi.Moshi
import com.squareup.moshi.Types
import com.squareup.moshi.internal.Util.missingProperty
import com.squareup.moshi.internal.Util.unexpectedNull

class RouteJsonAdapter(
    moshi: Moshi
) : JsonAdapter<Route>() {
    /**
     * Order here must match the branch numbers in fromJson: selectName returns 0 for roadType up
     * to 4 for coordinates, and -1 for any other key.
     */
    private val options: JsonReader.Options = JsonReader.Options.of("roadType",
            "tollFlag", "routeName", "pointName", "coordinates")

    /**
     * One String adapter is shared by roadType, routeName and pointName.
     */
    private val stringAdapter: JsonAdapter<String> = moshi.adapter(String::class.java,
            emptySet(), "roadType")

    private val booleanAdapter: JsonAdapter<Boolean> = moshi.adapter(Boolean::class.javaPrimitiveType,
            emptySet(), "tollFlag")

    /**
     * The list element type is Location, so each coordinate is read and written by whatever
     * adapter Moshi supplies for Location.
     */
    private val listOfLocationAdapter: JsonAdapter<List<Location>> =
            moshi.adapter(Types.newParameterizedType(List::class.java, Location::class.java), emptySet(),
            "coordinates")

    /**
     * A key seen twice keeps its last value. A present key holding JSON null fails at once with
     * unexpectedNull, while an absent key fails only after endObject with missingProperty.
     * Example: for {"tollFlag":true}, roadType is checked first, so missingProperty is thrown for
     * roadType.
     */
    override fun fromJson(reader: JsonReader): Route {
        var roadType: String? = null
        var tollFlag: Boolean? = null
        var routeName: String? = null
        var pointName: String? = null
        var coordinates: List<Location>? = null

        reader.beginObject()
        while (reader.hasNext()) {
            when (reader.selectName(options)) {
                0 -> roadType = stringAdapter.fromJson(reader) ?: throw unexpectedNull("roadType",
                        "roadType", reader)
                1 -> tollFlag = booleanAdapter.fromJson(reader) ?: throw unexpectedNull("tollFlag",
                        "tollFlag", reader)
                2 -> routeName = stringAdapter.fromJson(reader) ?: throw unexpectedNull("routeName",
                        "routeName", reader)
                3 -> pointName = stringAdapter.fromJson(reader) ?: throw unexpectedNull("pointName",
                        "pointName", reader)
                4 -> coordinates = listOfLocationAdapter.fromJson(reader) ?: throw unexpectedNull("coordinates",
                        "coordinates", reader)
                -1 -> {
                    // Unknown name, skip it.
                    reader.skipName()
                    reader.skipValue()
                }
            }
        }
        // The closing brace is consumed before validation, so the reader is already past this
        // object when a Route is returned.
        reader.endObject()
        return Route(
                roadType = roadType ?: throw missingProperty("roadType", "roadType", reader),
                tollFlag = tollFlag ?: throw missingProperty("tollFlag", "tollFlag", reader),
                routeName = routeName ?: throw missingProperty("routeName", "routeName", reader),
                pointName = pointName ?: throw missingProperty("pointName", "pointName", reader),
                coordinates = coordinates ?: throw missingProperty("coordinates", "coordinates", reader)
        )
    }

    /**
     * All five keys are always written in the fixed order below, whatever order they were read in,
     * and unknown keys skipped while reading are not reproduced.
     */
    override fun toJson(writer: JsonWriter, value_: Route?) {
        if (value_ == null) {
            throw NullPointerException("value_ was null! Wrap in .nullSafe() to write nullable values.")
        }
        writer.beginObject()
        writer.name("roadType")
        stringAdapter.toJson(writer, value_.roadType)
        writer.name("tollFlag")
        booleanAdapter.toJson(writer, value_.tollFlag)
        writer.name("routeName")
        stringAdapter.toJson(writer, value_.routeName)
        writer.name("pointName")
        stringAdapter.toJson(writer, value_.pointName)
        writer.name("coordinates")
        listOfLocationAdapter.toJson(writer, value_.coordinates)
        writer.endObject()
    }

    override fun toString(): String = "GeneratedJsonAdapter(Route)"
}
