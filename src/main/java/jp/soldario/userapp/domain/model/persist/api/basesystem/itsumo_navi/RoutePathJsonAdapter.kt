/*
 * Converts RoutePath to and from JSON with Moshi. The constructor fetches a delegate adapter for
 * each property type once from the given Moshi instance. fromJson walks the object, matches each
 * key to an index in the options table, delegates to the adapters and builds RoutePath once the
 * object closes. toJson writes all nine keys in a fixed order with the same delegates and needs a
 * non-null value.
 */
package jp.soldario.userapp.domain.model.persist.api.basesystem.itsumo_navi

import com.squareup.moshi.JsonAdapter
import com.squareup.moshi.JsonReader
import com.squareup.moshi.Moshi

import com.squareup.moshi.JsonWriter
import com.squareup.moshi.Types

import com.squareup.moshi.internal.Util

class RoutePathJsonAdapter(moshi: Moshi) : JsonAdapter<RoutePath>() {
    /**
     * Key order sets the indexes the when branches in fromJson match: "toll" is 0 and "tollStatus"
     * is 8, and any other key gives -1. Reordering this list without renumbering those branches
     * would put values into the wrong fields.
     */
    private val options: JsonReader.Options = JsonReader.Options.of("toll", "invalidFee", "distance",
            "time", "link", "detailedTime", "passage", "vicsTimeStamp", "tollStatus")

    /**
     * Shared by toll and distance; the last argument only names the property for Moshi's messages.
     */
    private val intAdapter: JsonAdapter<Int> = moshi.adapter(Int::class.java, emptySet(), "toll")

    private val booleanAdapter: JsonAdapter<Boolean> = moshi.adapter(Boolean::class.java, emptySet(),
            "invalidFee")

    /**
     * The boxed Integer type lets a JSON null for time read as Kotlin null instead of failing,
     * unlike intAdapter.
     */
    private val nullableIntAdapter: JsonAdapter<Int?> = moshi.adapter(Int::class.javaObjectType, emptySet(),
            "time")

    private val listOfLinkAdapter: JsonAdapter<List<Link>> =
            moshi.adapter(Types.newParameterizedType(List::class.java, Link::class.java), emptySet(), "link")

    private val listOfDetailedTimeAdapter: JsonAdapter<List<DetailedTime>> =
            moshi.adapter(Types.newParameterizedType(List::class.java, DetailedTime::class.java), emptySet(),
            "detailedTime")

    /**
     * Reused for both vicsTimeStamp and tollStatus.
     */
    private val stringAdapter: JsonAdapter<String> = moshi.adapter(String::class.java, emptySet(),
            "vicsTimeStamp")

    override fun toString(): String = "GeneratedJsonAdapter(RoutePath)"

    override fun fromJson(reader: JsonReader): RoutePath {
        var _reader = reader
        // A field that is still null after the loop had no key in the input. A key that appears
        // twice is read again, and the last value wins.
        var toll: Int? = null
        var invalidFee: Boolean? = null
        var distance: Int? = null
        var time: Int? = null
        var link: List<Link>? = null
        var detailedTime: List<DetailedTime>? = null
        var passage: Boolean? = null
        var vicsTimeStamp: String? = null
        var tollStatus: String? = null

        _reader.beginObject()
        while (_reader.hasNext()) {
            when (_reader.selectName(options)) {
                0 -> {
                    // Required fields reject an explicit JSON null at once, and the error names
                    // the property and the reader's path.
                    toll = intAdapter.fromJson(_reader) ?:
                            throw Util.unexpectedNull("toll", "toll", _reader)
                }
                1 -> {
                    invalidFee = booleanAdapter.fromJson(_reader) ?:
                            throw Util.unexpectedNull("invalidFee", "invalidFee", _reader)
                }
                2 -> {
                    distance = intAdapter.fromJson(_reader) ?:
                            throw Util.unexpectedNull("distance", "distance", _reader)
                }
                // time may be null, so it gets no check, and an explicit null is treated the same
                // as an absent key.
                3 -> time = nullableIntAdapter.fromJson(_reader)
                4 -> {
                    link = listOfLinkAdapter.fromJson(_reader) ?:
                            throw Util.unexpectedNull("link", "link", _reader)
                }
                5 -> {
                    detailedTime = listOfDetailedTimeAdapter.fromJson(_reader) ?:
                            throw Util.unexpectedNull("detailedTime", "detailedTime", _reader)
                }
                6 -> {
                    passage = booleanAdapter.fromJson(_reader) ?:
                            throw Util.unexpectedNull("passage", "passage", _reader)
                }
                // These two strings have no null check and may stay null.
                7 -> vicsTimeStamp = stringAdapter.fromJson(_reader)
                8 -> tollStatus = stringAdapter.fromJson(_reader)
                -1 -> {
                    // Unknown name, skip it.
                    _reader.skipName()
                    // Skipping both the name and the value keeps the reader aligned on the next
                    // key, so unknown keys are ignored.
                    _reader.skipValue()
                }
            }
        }
        _reader.endObject()
        // Any required field still null was never present and raises missingProperty. For example,
        // {"toll":100} fails on invalidFee, the first missing field in argument order.
        return RoutePath(
                toll = toll ?: throw Util.missingProperty("toll", "toll", _reader),
                invalidFee = invalidFee ?: throw Util.missingProperty("invalidFee", "invalidFee",
                        _reader),
                distance = distance ?: throw Util.missingProperty("distance", "distance", _reader),
                time = time,
                link = link ?: throw Util.missingProperty("link", "link", _reader),
                detailedTime = detailedTime ?: throw Util.missingProperty("detailedTime", "detailedTime",
                        _reader),
                passage = passage ?: throw Util.missingProperty("passage", "passage", _reader),
                vicsTimeStamp = vicsTimeStamp,
                tollStatus = tollStatus
        )
    }

    override fun toJson(writer: JsonWriter, value_: RoutePath?) {
        // Null is refused here, so callers that write nullable values must wrap this adapter with
        // nullSafe().
        if (value_ == null) {
            throw NullPointerException("value_ was null! Wrap in .nullSafe() to write nullable values.")
        }

        // The nullable properties are passed to their delegates even when they are null.
        writer.beginObject()
        writer.name("toll")
        intAdapter.toJson(writer, value_.toll)
        writer.name("invalidFee")
        booleanAdapter.toJson(writer, value_.invalidFee)
        writer.name("distance")
        intAdapter.toJson(writer, value_.distance)
        writer.name("time")
        nullableIntAdapter.toJson(writer, value_.time)
        writer.name("link")
        listOfLinkAdapter.toJson(writer, value_.link)
        writer.name("detailedTime")
        listOfDetailedTimeAdapter.toJson(writer, value_.detailedTime)
        writer.name("passage")
        booleanAdapter.toJson(writer, value_.passage)
        writer.name("vicsTimeStamp")
        stringAdapter.toJson(writer, value_.vicsTimeStamp)
        writer.name("tollStatus")
        stringAdapter.toJson(writer, value_.tollStatus)
        writer.endObject()
    }

}
