/*
 * Maps DestinationResponse to and from JSON with Moshi. fromJson keeps one nullable local per
 * property and fills it as keys arrive in any order. After endObject it checks the four required
 * ones (index, specifiedDestinationAddress, destinationPoint, isLandmark) before calling the
 * constructor. toJson writes all seven keys in declaration order. Adapters for Int, String and
 * Point, plus one nullable String adapter, are each shared by the fields of that type.
 */
package jp.soldario.userapp.data.api.base_system.response

import com.squareup.moshi.JsonAdapter
import com.squareup.moshi.JsonReader
import com.squareup.moshi.Moshi
import com.squareup.moshi.JsonWriter
import com.squareup.moshi.`internal`.Util
import jp.soldario.userapp.domain.model.persist.api.basesystem.Point

class DestinationResponseJsonAdapter(
    moshi: Moshi
) : JsonAdapter<DestinationResponse>() {
    /**
     * selectName returns the position in this list, so reordering these names means renumbering
     * the when branches in fromJson.
     */
    private val options: JsonReader.Options = JsonReader.Options.of(
        "index",
        "specifiedDestinationAddress",
        "destinationPoint",
        "memo",
        "isLandmark",
        "landmarkId",
        "transitInfo"
    )

    /**
     * Shared by index and isLandmark.
     */
    private val intAdapter: JsonAdapter<Int> = moshi.adapter(Int::class.java, emptySet(), "index")

    /**
     * Non-null String adapter, used only for specifiedDestinationAddress.
     */
    private val stringAdapter: JsonAdapter<String> =
        moshi.adapter(String::class.java, emptySet(), "specifiedDestinationAddress")

    private val pointAdapter: JsonAdapter<Point> =
        moshi.adapter(Point::class.java, emptySet(), "destinationPoint")

    /**
     * One nullable adapter serves memo, landmarkId and transitInfo, where a JSON null is stored as
     * null instead of throwing.
     */
    private val nullableStringAdapter: JsonAdapter<String?> =
        moshi.adapter(String::class.java, emptySet(), "memo")

    /**
     * A key seen twice keeps its last value, since each branch simply reassigns the local.
     */
    override fun fromJson(reader: JsonReader): DestinationResponse {
        var index: Int? = null
        var specifiedDestinationAddress: String? = null
        var destinationPoint: Point? = null
        var memo: String? = null
        var isLandmark: Int? = null
        var landmarkId: String? = null
        var transitInfo: String? = null
        reader.beginObject()
        while (reader.hasNext()) {
            when (reader.selectName(options)) {
                0 -> {
                    index = intAdapter.fromJson(reader)
                    if (index == null) {
                        throw Util.unexpectedNull("index", "index", reader)
                    }
                }
                1 -> {
                    specifiedDestinationAddress = stringAdapter.fromJson(reader)
                    if (specifiedDestinationAddress == null) {
                        throw Util.unexpectedNull(
                            "specifiedDestinationAddress",
                            "specifiedDestinationAddress",
                            reader
                        )
                    }
                }
                2 -> {
                    destinationPoint = pointAdapter.fromJson(reader)
                    if (destinationPoint == null) {
                        throw Util.unexpectedNull("destinationPoint", "destinationPoint", reader)
                    }
                }
                // Optional fields skip the null check, so a JSON null and an absent key both give
                // null.
                3 -> {
                    memo = nullableStringAdapter.fromJson(reader)
                }
                // Example: "isLandmark": null reaches this branch and throws unexpectedNull, while
                // "memo": null in branch 3 just leaves memo null.
                4 -> {
                    isLandmark = intAdapter.fromJson(reader)
                    if (isLandmark == null) {
                        throw Util.unexpectedNull("isLandmark", "isLandmark", reader)
                    }
                }
                5 -> {
                    landmarkId = nullableStringAdapter.fromJson(reader)
                }
                6 -> {
                    transitInfo = nullableStringAdapter.fromJson(reader)
                }
                -1 -> {
                    // Unknown name, skip it.
                    reader.skipName()
                    // skipValue discards the value of an unrecognized key, including any nested
                    // object or array.
                    reader.skipValue()
                }
            }
        }
        reader.endObject()
        // Required fields absent from the object are reported here through missingProperty,
        // checked in argument order. For example, {"index":0} fails on
        // specifiedDestinationAddress, the first missing field reached.
        return DestinationResponse(
            index = index ?: throw Util.missingProperty("index", "index", reader),
            specifiedDestinationAddress = specifiedDestinationAddress
                ?: throw Util.missingProperty(
                    "specifiedDestinationAddress",
                    "specifiedDestinationAddress",
                    reader
                ),
            destinationPoint = destinationPoint
                ?: throw Util.missingProperty("destinationPoint", "destinationPoint", reader),
            memo = memo,
            isLandmark = isLandmark ?: throw Util.missingProperty("isLandmark", "isLandmark", reader),
            landmarkId = landmarkId,
            transitInfo = transitInfo
        )
    }

    override fun toJson(writer: JsonWriter, value_: DestinationResponse?) {
        if (value_ == null) {
            throw NullPointerException("value_ was null! Wrap in .nullSafe() to write nullable values.")
        }
        // Keys are written in the same order as the options list, and the nullable fields go
        // through nullableStringAdapter, which accepts null.
        writer.beginObject()
        writer.name("index")
        intAdapter.toJson(writer, value_.index)
        writer.name("specifiedDestinationAddress")
        stringAdapter.toJson(writer, value_.specifiedDestinationAddress)
        writer.name("destinationPoint")
        pointAdapter.toJson(writer, value_.destinationPoint)
        writer.name("memo")
        nullableStringAdapter.toJson(writer, value_.memo)
        writer.name("isLandmark")
        intAdapter.toJson(writer, value_.isLandmark)
        writer.name("landmarkId")
        nullableStringAdapter.toJson(writer, value_.landmarkId)
        writer.name("transitInfo")
        nullableStringAdapter.toJson(writer, value_.transitInfo)
        writer.endObject()
    }

    override fun toString(): String = "GeneratedJsonAdapter(DestinationResponse)"
}
