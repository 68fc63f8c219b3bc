package jp.soldario.userapp.domain.model.persist.api.soldario

import com.squareup.moshi.JsonAdapter
import com.squareup.moshi.JsonReader
import com.squareup.moshi.Moshi
import i5.h_2
import i5.j_2
import j5.c_2
import jp.soldario.userapp.domain.model.ReserveDateTimeString

/**
 * Reads and writes LaunchConfigResponse as a JSON object whose six keys are all required and may
 * not be null.
 */
class LaunchConfigResponseJsonAdapter(
    moshi: Moshi
) : JsonAdapter<LaunchConfigResponse>() {
    /**
     * The order of these names fixes the indexes that selectName returns in fromJson; reordering
     * them changes which branch handles each key.
     */
    private val options: JsonReader.Options = JsonReader.Options.of("area_section_update_datetime",
            "midnight_start_time", "midnight_end_time", "reserve_type_list", "capability_list",
            "friend_program")

    private val areaSectionUpdateDatetimeAdapter: JsonAdapter<ReserveDateTimeString> =
            moshi.adapter(ReserveDateTimeString::class.java, emptySet(),
            "areaSectionUpdateDatetime")

    /**
     * One String adapter serves both midnight_start_time and midnight_end_time.
     */
    private val stringAdapter: JsonAdapter<String> = moshi.adapter(String::class.java, emptySet(),
            "midnightStartTime")

    /**
     * j_2.j builds the parameterized List type, so the nested ReserveType adapter is used for each
     * element.
     */
    private val reserveTypeListAdapter:
            JsonAdapter<List<LaunchConfigResponse.ReserveType>> = moshi.adapter(
            j_2.j(List::class.java, LaunchConfigResponse.ReserveType::class.java),
            emptySet(), "reserveTypeList")

    private val capabilityListAdapter:
            JsonAdapter<List<LaunchConfigResponse.Capability>> = moshi.adapter(
            j_2.j(List::class.java, LaunchConfigResponse.Capability::class.java),
            emptySet(), "capabilityList")

    private val friendProgramAdapter: JsonAdapter<LaunchConfigResponse.FriendProgram> =
            moshi.adapter(LaunchConfigResponse.FriendProgram::class.java, emptySet(),
            "friendProgram")

    override fun fromJson(reader: JsonReader): LaunchConfigResponse {
        var areaSectionUpdateDatetime: ReserveDateTimeString? = null
        var midnightStartTime: String? = null
        var midnightEndTime: String? = null
        var reserveTypeList: List<LaunchConfigResponse.ReserveType>? = null
        var capabilityList: List<LaunchConfigResponse.Capability>? = null
        var friendProgram: LaunchConfigResponse.FriendProgram? = null
        reader.beginObject()
        while (reader.hasNext()) {
            // A key repeated in the input is read again, and the later value replaces the earlier
            // one.
            when (reader.selectName(options)) {
                0 -> {
                    areaSectionUpdateDatetime = areaSectionUpdateDatetimeAdapter.fromJson(reader)
                    if (areaSectionUpdateDatetime == null) {
                        // An explicit JSON null fails here, naming both the property and its JSON
                        // key.
                        throw c_2.x("areaSectionUpdateDatetime",
                                "area_section_update_datetime", reader)
                    }
                }
                1 -> {
                    midnightStartTime = stringAdapter.fromJson(reader)
                    if (midnightStartTime == null) {
                        throw c_2.x("midnightStartTime", "midnight_start_time",
                                reader)
                    }
                }
                2 -> {
                    midnightEndTime = stringAdapter.fromJson(reader)
                    if (midnightEndTime == null) {
                        throw c_2.x("midnightEndTime", "midnight_end_time",
                                reader)
                    }
                }
                3 -> {
                    reserveTypeList = reserveTypeListAdapter.fromJson(reader)
                    if (reserveTypeList == null) {
                        throw c_2.x("reserveTypeList", "reserve_type_list",
                                reader)
                    }
                }
                4 -> {
                    capabilityList = capabilityListAdapter.fromJson(reader)
                    if (capabilityList == null) {
                        throw c_2.x("capabilityList", "capability_list", reader)
                    }
                }
                5 -> {
                    friendProgram = friendProgramAdapter.fromJson(reader)
                    if (friendProgram == null) {
                        throw c_2.x("friendProgram", "friend_program", reader)
                    }
                }
                -1 -> {
                    // Unknown name, skip it.
                    reader.skipName()
                    reader.skipValue()
                }
            }
        }
        reader.endObject()
        // Any key still null here was absent from the object, and c_2.o fails for the first
        // missing one in this order.
        return LaunchConfigResponse(
                areaSectionUpdateDatetime = areaSectionUpdateDatetime ?: throw c_2.o("areaSectionUpdateDatetime", "area_section_update_datetime", reader),
                midnightStartTime = midnightStartTime ?: throw c_2.o("midnightStartTime", "midnight_start_time", reader),
                midnightEndTime = midnightEndTime ?: throw c_2.o("midnightEndTime", "midnight_end_time", reader),
                reserveTypeList = reserveTypeList ?: throw c_2.o("reserveTypeList", "reserve_type_list", reader),
                capabilityList = capabilityList ?: throw c_2.o("capabilityList", "capability_list", reader),
                friendProgram = friendProgram ?: throw c_2.o("friendProgram", "friend_program", reader)
        )
    }

    override fun toJson(writer: h_2, value_: LaunchConfigResponse?) {
        if (value_ == null) {
            // Null is rejected rather than written; wrapping with nullSafe() lets null values be
            // written.
            throw NullPointerException("value_ was null! Wrap in .nullSafe() to write nullable values.")
        }
        writer.d()
        // Keys are written in the same order as options, so the output round-trips through
        // fromJson.
        writer.p("area_section_update_datetime")
        areaSectionUpdateDatetimeAdapter.toJson(writer, value_.areaSectionUpdateDatetime)
        writer.p("midnight_start_time")
        stringAdapter.toJson(writer, value_.midnightStartTime)
        writer.p("midnight_end_time")
        stringAdapter.toJson(writer, value_.midnightEndTime)
        writer.p("reserve_type_list")
        reserveTypeListAdapter.toJson(writer, value_.reserveTypeList)
        writer.p("capability_list")
        capabilityListAdapter.toJson(writer, value_.capabilityList)
        writer.p("friend_program")
        friendProgramAdapter.toJson(writer, value_.friendProgram)
        writer.i()
    }

    /**
     * The capacity 42 matches the length of the text built here, so the builder does not grow.
     */
    override fun toString(): String = buildString(42) {
        append("GeneratedJsonAdapter(").append("LaunchConfigResponse").append(')')
    }
}
