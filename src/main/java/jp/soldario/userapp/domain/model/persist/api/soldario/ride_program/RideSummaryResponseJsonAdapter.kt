/*
 * Converts between a JSON object with snake_case keys and RideSummaryResponse using Moshi.
 * fromJson reads names in any order, matches each one against options by index and hands the value
 * to one of three value adapters that are built once in the constructor. It builds the response
 * only after the whole object has been read, so that missing required values can be reported.
 * toJson writes the same seven keys back in a fixed order. The positions in options must stay in
 * step with the when branches in fromJson and with the key strings in toJson.
 */
package jp.soldario.userapp.domain.model.persist.api.soldario.ride_program

import com.squareup.moshi.JsonAdapter
import com.squareup.moshi.JsonReader
import com.squareup.moshi.JsonWriter
import com.squareup.moshi.Moshi
import com.squareup.moshi.internal.Util

class RideSummaryResponseJsonAdapter(moshi: Moshi) : JsonAdapter<RideSummaryResponse>() {
    /**
     * The key order sets the index that selectName returns. ride_point is 0 and latest_order_no is
     * 6, and each when branch below depends on that position.
     */
    private val options: JsonReader.Options = JsonReader.Options.of(
        "ride_point",
        "grant_ride_point",
        "ticket_count",
        "prize_history_count",
        "total_ride_count",
        "total_ride_distance",
        "latest_order_no"
    )

    /**
     * One primitive-int adapter is shared by all four required counters. The trailing name only
     * labels errors from the adapter lookup.
     */
    private val intAdapter: JsonAdapter<Int> = moshi.adapter(
        Int::class.javaPrimitiveType!!, emptySet(),
        "ridePoint"
    )

    /**
     * It uses the boxed Integer type, so a JSON null can come back as null for total_ride_count
     * and total_ride_distance.
     */
    private val nullableIntAdapter: JsonAdapter<Int?> = moshi.adapter(
        Int::class.javaObjectType, emptySet(),
        "totalRideCount"
    )

    private val stringAdapter: JsonAdapter<String?> = moshi.adapter(
        String::class.java, emptySet(),
        "latestOrderNo"
    )

    /**
     * Required counters start as null so that a missing key can be told apart from a real value
     * such as 0. If a key appears twice, it is read again and the last value wins.
     */
    override fun fromJson(reader: JsonReader): RideSummaryResponse {
        reader.beginObject()
        var ridePoint: Int? = null
        var grantRidePoint: Int? = null
        var ticketCount: Int? = null
        var prizeHistoryCount: Int? = null
        var totalRideCount: Int? = null
        var totalRideDistance: Int? = null
        var latestOrderNo: String? = null
        while (reader.hasNext()) {
            when (reader.selectName(this.options)) {
                -1 -> {
                    // Keys not in options are consumed together with their values, which leaves
                    // the reader at the next name.
                    reader.skipName()
                    reader.skipValue()
                }
                0 -> {
                    ridePoint = this.intAdapter.fromJson(reader)
                    // An explicit JSON null for a required counter fails here, and the error names
                    // both the Kotlin property and the JSON key. A missing key is caught only
                    // after endObject.
                    if (ridePoint == null) {
                        throw Util.unexpectedNull("ridePoint", "ride_point", reader)
                    }
                }
                1 -> {
                    grantRidePoint = this.intAdapter.fromJson(reader)
                    if (grantRidePoint == null) {
                        throw Util.unexpectedNull(
                            "grantRidePoint",
                            "grant_ride_point", reader
                        )
                    }
                }
                2 -> {
                    ticketCount = this.intAdapter.fromJson(reader)
                    if (ticketCount == null) {
                        throw Util.unexpectedNull(
                            "ticketCount",
                            "ticket_count", reader
                        )
                    }
                }
                3 -> {
                    prizeHistoryCount = this.intAdapter.fromJson(reader)
                    if (prizeHistoryCount == null) {
                        throw Util.unexpectedNull(
                            "prizeHistoryCount",
                            "prize_history_count", reader
                        )
                    }
                }
                // For the nullable fields, a JSON null and a missing key both end as null in the
                // result.
                4 -> totalRideCount = this.nullableIntAdapter.fromJson(reader)
                5 -> {
                    totalRideDistance = this.nullableIntAdapter.fromJson(reader)
                    // continue only moves on to the next name, which is the same outcome as the
                    // other branches.
                    continue
                }
                6 -> latestOrderNo = this.stringAdapter.fromJson(reader)
            }
        }
        reader.endObject()
        // The missing-key checks run in property order, so when several keys are absent the error
        // names the first one. For example, {"ticket_count":1} fails on ride_point.
        if (ridePoint == null) {
            throw Util.missingProperty("ridePoint", "ride_point", reader)
        }
        if (grantRidePoint == null) {
            throw Util.missingProperty(
                "grantRidePoint",
                "grant_ride_point", reader
            )
        }
        if (ticketCount == null) {
            throw Util.missingProperty(
                "ticketCount",
                "ticket_count", reader
            )
        }
        // The last check is also the return expression. The throw branch has type Nothing, and by
        // this point all four counters are smart-cast to non-null Int.
        return if (prizeHistoryCount == null) {
            throw Util.missingProperty(
                "prizeHistoryCount",
                "prize_history_count", reader
            )
        } else {
            RideSummaryResponse(
                ridePoint,
                grantRidePoint,
                ticketCount,
                prizeHistoryCount,
                totalRideCount,
                totalRideDistance,
                latestOrderNo
            )
        }
    }

    /**
     * A null value is rejected instead of being written as JSON null. A caller that needs null
     * output must wrap the adapter with nullSafe().
     */
    override fun toJson(writer: JsonWriter, value: RideSummaryResponse?) {
        if (value == null) {
            throw NullPointerException("value_ was null! Wrap in .nullSafe() to write nullable values.")
        }
        writer.beginObject()
        writer.name("ride_point")
        this.intAdapter.toJson(writer, value.ridePoint)
        writer.name("grant_ride_point")
        this.intAdapter.toJson(writer, value.grantRidePoint)
        writer.name("ticket_count")
        this.intAdapter.toJson(writer, value.ticketCount)
        writer.name("prize_history_count")
        this.intAdapter.toJson(writer, value.prizeHistoryCount)
        writer.name("total_ride_count")
        this.nullableIntAdapter.toJson(writer, value.totalRideCount)
        writer.name("total_ride_distance")
        this.nullableIntAdapter.toJson(
            writer,
            value.totalRideDistance
        )
        writer.name("latest_order_no")
        this.stringAdapter.toJson(writer, value.latestOrderNo)
        writer.endObject()
    }

    override fun toString(): String {
        return "GeneratedJsonAdapter(" + "RideSummaryResponse" + ")"
    }

}
