/*
 * Turns one route destination to and from a JSON object with "index" and "destinationPoint"
 * fields. The list adapter in the Body adapter calls it once per array element. Reading accepts
 * the two fields in any order, skips unknown ones, and throws if either is null or missing.
 * Writing always outputs index first.
 */
package jp.soldario.userapp.data.api.base_system.request

import com.squareup.moshi.JsonAdapter
import com.squareup.moshi.JsonReader
import com.squareup.moshi.JsonWriter
import com.squareup.moshi.Moshi
import com.squareup.moshi.internal.Util
import jp.soldario.userapp.domain.model.persist.api.basesystem.Point

/**
 * Moshi adapter for [GetRouteStatusRequestParam.Destination].
 */
class GetRouteStatusRequestParam_DestinationJsonAdapter (moshi: Moshi) : JsonAdapter<GetRouteStatusRequestParam.Destination>() {

    /**
     * Index 0 is "index" and 1 is "destinationPoint", matching the when branches below.
     */
    private val options = JsonReader.Options.of(
        "index",
        "destinationPoint"
    )
    private val intAdapter = moshi.adapter<Int>(Int::class.javaPrimitiveType!!, emptySet(), "index")
    // destinationPoint
    private val destinationPointAdapter = moshi.adapter<Point>(Point::class.java, emptySet(), "destinationPoint")

    override fun fromJson(reader: JsonReader): GetRouteStatusRequestParam.Destination? {
        reader.beginObject()
        var index: Int? = null
        var destinationPoint: Point? = null
        // A repeated key overwrites the earlier value, so {"index":1,"index":2,...} gives index 2.
        while (reader.hasNext()) when (reader.selectName(options)) {
            // Unknown names are skipped together with their values
            -1 -> {
                reader.skipName()
                reader.skipValue()
            }
            0 -> index =
                intAdapter.fromJson(reader) ?: throw Util.unexpectedNull("index", "index", reader)
            1 -> destinationPoint = destinationPointAdapter.fromJson(reader) ?: throw Util.unexpectedNull("destinationPoint", "destinationPoint", reader)
        }
        reader.endObject()
        // For {"index":0} alone, the exception names destinationPoint, thrown after the whole
        // object is read.
        return GetRouteStatusRequestParam.Destination(
            index = index ?: throw Util.missingProperty("index", "index", reader),
            destinationPoint = destinationPoint ?: throw Util.missingProperty("destinationPoint", "destinationPoint", reader)
        )
    }

    /**
     * A null element, such as a null inside the destinations list, throws here.
     */
    fun writeDestination(jsonWriter: JsonWriter, body: GetRouteStatusRequestParam.Destination?) {
        if (body == null) {
            throw NullPointerException("value_ was null! Wrap in .nullSafe() to write nullable values.")
        }

        jsonWriter.beginObject()
        // index
        jsonWriter.name("index")
        intAdapter.toJson(jsonWriter, body.index)
        // destinationPoint
        jsonWriter.name("destinationPoint")
        destinationPointAdapter.toJson(jsonWriter, body.destinationPoint)
        jsonWriter.endObject()
    }

    override fun toJson(writer: JsonWriter, value: GetRouteStatusRequestParam.Destination?) {
        writeDestination(writer, value)
    }

    /**
     * 60 is an initial capacity for the builder, not a length limit.
     */
    override fun toString(): String = buildString(60) {
        append("GeneratedJsonAdapter(").append("GetRouteStatusRequestParam.Destination").append(')')
    }
}
