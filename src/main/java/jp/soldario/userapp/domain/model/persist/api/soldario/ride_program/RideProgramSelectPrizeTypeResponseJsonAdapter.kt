/*
 * Reads and writes RideProgramSelectPrizeTypeResponse as a JSON object with six keys. fromJson
 * matches keys against an option table and reads their values through one String adapter and one
 * shared Int adapter into nullable locals. It then copies the values it found onto a new response,
 * so absent keys keep the class defaults of 0 and an empty string. toJson writes all six keys in
 * the option table's order.
 */
package jp.soldario.userapp.domain.model.persist.api.soldario.ride_program

import com.squareup.moshi.JsonAdapter
import com.squareup.moshi.JsonReader
import com.squareup.moshi.JsonWriter
import com.squareup.moshi.Moshi
import com.squareup.moshi.internal.Util

class RideProgramSelectPrizeTypeResponseJsonAdapter(
    moshi: Moshi
) : JsonAdapter<RideProgramSelectPrizeTypeResponse>() {
    /**
     * The names are in alphabetical order, not the class's declaration order. selectName returns
     * these positions, so latest_order_no is 0 and total_ride_distance is 5, matching the when
     * branches.
     */
    private val options: JsonReader.Options = JsonReader.Options.of("latest_order_no",
        "prized_history_count",
        "ride_point",
        "ticket_count",
        "total_ride_count",
        "total_ride_distance")

    private val stringAdapter: JsonAdapter<String> = moshi.adapter(String::class.java, emptySet(),
        "latestOrderNo")

    /**
     * Shared by the five integer properties for both reading and writing.
     */
    private val intAdapter: JsonAdapter<Int> = moshi.adapter(Int::class.java, emptySet(),
        "prizedHistoryCount")

    /**
     * For example, {"ride_point":120,"note":"x"} sets ridePoint to 120, skips note, and leaves the
     * other counts at 0 and latestOrderNo empty. {"ticket_count":null} throws instead of falling
     * back to 0.
     */
    override fun fromJson(reader: JsonReader): RideProgramSelectPrizeTypeResponse {
        reader.beginObject()
        var latestOrderNo: String? = null
        var prizedHistoryCount: Int? = null
        var ridePoint: Int? = null
        var ticketCount: Int? = null
        var totalRideCount: Int? = null
        var totalRideDistance: Int? = null
        while (reader.hasNext()) {
            when (reader.selectName(options)) {
                0 -> latestOrderNo = stringAdapter.fromJson(reader)
                    ?: throw Util.unexpectedNull("latestOrderNo",
                        "latest_order_no",
                        reader)
                1 -> prizedHistoryCount = intAdapter.fromJson(reader)
                    ?: throw Util.unexpectedNull("prizedHistoryCount",
                        "prized_history_count",
                        reader)
                2 -> ridePoint = intAdapter.fromJson(reader)
                    ?: throw Util.unexpectedNull("ridePoint",
                        "ride_point",
                        reader)
                3 -> ticketCount = intAdapter.fromJson(reader)
                    ?: throw Util.unexpectedNull("ticketCount",
                        "ticket_count",
                        reader)
                4 -> totalRideCount = intAdapter.fromJson(reader)
                    ?: throw Util.unexpectedNull("totalRideCount",
                        "total_ride_count",
                        reader)
                5 -> totalRideDistance = intAdapter.fromJson(reader)
                    ?: throw Util.unexpectedNull("totalRideDistance",
                        "total_ride_distance",
                        reader)
                -1 -> {
                    // Unknown name, skip it.
                    reader.skipName()
                    reader.skipValue()
                }
            }
        }
        reader.endObject()
        // Only keys that were read override the defaults. A duplicate key has already replaced the
        // earlier value in its local, so the last occurrence wins.
        return RideProgramSelectPrizeTypeResponse().apply {
            this.latestOrderNo = latestOrderNo ?: this.latestOrderNo
            this.prizedHistoryCount = prizedHistoryCount ?: this.prizedHistoryCount
            this.ridePoint = ridePoint ?: this.ridePoint
            this.ticketCount = ticketCount ?: this.ticketCount
            this.totalRideCount = totalRideCount ?: this.totalRideCount
            this.totalRideDistance = totalRideDistance ?: this.totalRideDistance
        }
    }

    /**
     * A null response throws rather than being written as JSON null, so wrap the adapter with
     * nullSafe() when null must be written. Every property is always written, so default values
     * appear in the output as 0 or an empty string.
     */
    override fun toJson(writer: JsonWriter, value: RideProgramSelectPrizeTypeResponse?) {
        if (value == null) {
            throw NullPointerException("value_ was null! Wrap in .nullSafe() to write nullable values.")
        }
        writer.beginObject()
        writer.name("latest_order_no")
        stringAdapter.toJson(writer, value.latestOrderNo)
        writer.name("prized_history_count")
        intAdapter.toJson(writer, value.prizedHistoryCount)
        writer.name("ride_point")
        intAdapter.toJson(writer, value.ridePoint)
        writer.name("ticket_count")
        intAdapter.toJson(writer, value.ticketCount)
        writer.name("total_ride_count")
        intAdapter.toJson(writer, value.totalRideCount)
        writer.name("total_ride_distance")
        intAdapter.toJson(writer, value.totalRideDistance)
        writer.endObject()
    }

    /**
     * 56 is 21 characters for the prefix, 34 for the class name and 1 for the closing parenthesis.
     */
    override fun toString(): String = buildString(56) {
        append("GeneratedJsonAdapter(").append("RideProgramSelectPrizeTypeResponse")
        append(')')
    }
}
