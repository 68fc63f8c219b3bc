/*
 * Converts LaunchConfigResponse to and from a JSON object with six snake_case keys, handing each
 * value to an adapter obtained from the Moshi instance in the constructor. fromJson reads the
 * object one key at a time into locals and builds the response only after the closing brace, so
 * key order in the input does not matter. Every key is required and none may be JSON null. Nested
 * reserve types, capabilities and the friend program go through whatever adapters Moshi supplies
 * for those types. toJson always writes all six keys, so its output meets fromJson's requirements.
 */
package jp.soldario.userapp.domain.model.persist.api.soldario

import com.squareup.moshi.JsonAdapter
import com.squareup.moshi.JsonReader
import com.squareup.moshi.Moshi
import com.squareup.moshi.JsonWriter
import com.squareup.moshi.Types
import com.squareup.moshi.`internal`.Util
import jp.soldario.userapp.domain.model.ReserveDateTimeString

class LaunchConfigResponseJsonAdapter(
    moshi: Moshi
) : JsonAdapter<LaunchConfigResponse>() {
    /**
     * selectName returns the position of the matched name in this list. The order here must
     * therefore match the 0 to 5 branches in fromJson, and inserting a name in the middle would
     * shift every later branch.
     */
    private val options: JsonReader.Options = JsonReader.Options.of("area_section_update_datetime",
            "midnight_start_time", "midnight_end_time", "reserve_type_list", "capability_list",
            "friend_program")

    /**
     * Each delegate adapter is looked up once per instance of this class and reused for every read
     * and write.
     */
    private val areaSectionUpdateDatetimeAdapter: JsonAdapter<ReserveDateTimeString> =
            moshi.adapter(ReserveDateTimeString::class.java, emptySet(),
            "areaSectionUpdateDatetime")

    /**
     * Both midnight fields share this one String adapter because they have the same type, even
     * though the label passed names only the start time.
     */
    private val stringAdapter: JsonAdapter<String> = moshi.adapter(String::class.java, emptySet(),
            "midnightStartTime")

    /**
     * Types.j builds the parameterized List type, so the nested ReserveType adapter is used for each
     * element.
     */
    private val reserveTypeListAdapter:
            JsonAdapter<List<LaunchConfigResponse.ReserveType>> = moshi.adapter(
            Types.newParameterizedType(List::class.java, LaunchConfigResponse.ReserveType::class.java),
            emptySet(), "reserveTypeList")

    /**
     * Built the same way as the reserve type list adapter, with Capability as the element type.
     */
    private val capabilityListAdapter:
            JsonAdapter<List<LaunchConfigResponse.Capability>> = moshi.adapter(
            Types.newParameterizedType(List::class.java, LaunchConfigResponse.Capability::class.java),
            emptySet(), "capabilityList")

    private val friendProgramAdapter: JsonAdapter<LaunchConfigResponse.FriendProgram> =
            moshi.adapter(LaunchConfigResponse.FriendProgram::class.java, emptySet(),
            "friendProgram")

    /**
     * Each local stays null until its key is read. If a key repeats, the later value overwrites
     * the earlier one, so the last occurrence wins.
     */
    override fun fromJson(reader: JsonReader): LaunchConfigResponse {
        var areaSectionUpdateDatetime: ReserveDateTimeString? = null
        var midnightStartTime: String? = null
        var midnightEndTime: String? = null
        var reserveTypeList: List<LaunchConfigResponse.ReserveType>? = null
        var capabilityList: List<LaunchConfigResponse.Capability>? = null
        var friendProgram: LaunchConfigResponse.FriendProgram? = null
        reader.beginObject()
        while (reader.hasNext()) {
            when (reader.selectName(options)) {
                0 -> {
                    areaSectionUpdateDatetime = areaSectionUpdateDatetimeAdapter.fromJson(reader)
                    // An explicit JSON null is rejected here at once, with the JSON name in the
                    // error. An absent key is caught only after the loop, by missingProperty.
                    if (areaSectionUpdateDatetime == null) {
                        throw Util.unexpectedNull("areaSectionUpdateDatetime",
                                "area_section_update_datetime", reader)
                    }
                }
                1 -> {
                    midnightStartTime = stringAdapter.fromJson(reader)
                    if (midnightStartTime == null) {
                        throw Util.unexpectedNull("midnightStartTime", "midnight_start_time",
                                reader)
                    }
                }
                2 -> {
                    midnightEndTime = stringAdapter.fromJson(reader)
                    if (midnightEndTime == null) {
                        throw Util.unexpectedNull("midnightEndTime", "midnight_end_time",
                                reader)
                    }
                }
                3 -> {
                    reserveTypeList = reserveTypeListAdapter.fromJson(reader)
                    if (reserveTypeList == null) {
                        throw Util.unexpectedNull("reserveTypeList", "reserve_type_list",
                                reader)
                    }
                }
                4 -> {
                    capabilityList = capabilityListAdapter.fromJson(reader)
                    if (capabilityList == null) {
                        throw Util.unexpectedNull("capabilityList", "capability_list", reader)
                    }
                }
                5 -> {
                    friendProgram = friendProgramAdapter.fromJson(reader)
                    if (friendProgram == null) {
                        throw Util.unexpectedNull("friendProgram", "friend_program", reader)
                    }
                }
                -1 -> {
                    // Unknown name, skip it.
                    reader.skipName()
                    // skipValue consumes the whole value, including nested arrays or objects, so
                    // the next hasNext call sees the following name.
                    reader.skipValue()
                }
            }
        }
        // hasNext returned false at the closing brace. endObject consumes that brace so an
        // enclosing reader can continue after this object.
        reader.endObject()
        // Any key still null here was absent from the object, and Util.missingProperty fails for the first
        // missing one in this order.
        return LaunchConfigResponse(
                areaSectionUpdateDatetime = areaSectionUpdateDatetime ?: throw Util.missingProperty("areaSectionUpdateDatetime", "area_section_update_datetime", reader),
                midnightStartTime = midnightStartTime ?: throw Util.missingProperty("midnightStartTime", "midnight_start_time", reader),
                midnightEndTime = midnightEndTime ?: throw Util.missingProperty("midnightEndTime", "midnight_end_time", reader),
                reserveTypeList = reserveTypeList ?: throw Util.missingProperty("reserveTypeList", "reserve_type_list", reader),
                capabilityList = capabilityList ?: throw Util.missingProperty("capabilityList", "capability_list", reader),
                friendProgram = friendProgram ?: throw Util.missingProperty("friendProgram", "friend_program", reader)
        )
    }

    /**
     * Keys are written in the same order as options. Each one is written on every call, whatever
     * its value.
     */
    override fun toJson(writer: JsonWriter, value_: LaunchConfigResponse?) {
        if (value_ == null) {
            throw NullPointerException("value_ was null! Wrap in .nullSafe() to write nullable values.")
        }
        writer.beginObject()
        writer.name("area_section_update_datetime")
        areaSectionUpdateDatetimeAdapter.toJson(writer, value_.areaSectionUpdateDatetime)
        writer.name("midnight_start_time")
        stringAdapter.toJson(writer, value_.midnightStartTime)
        writer.name("midnight_end_time")
        stringAdapter.toJson(writer, value_.midnightEndTime)
        writer.name("reserve_type_list")
        reserveTypeListAdapter.toJson(writer, value_.reserveTypeList)
        writer.name("capability_list")
        capabilityListAdapter.toJson(writer, value_.capabilityList)
        writer.name("friend_program")
        friendProgramAdapter.toJson(writer, value_.friendProgram)
        writer.endObject()
    }

    /**
     * The capacity 42 is the exact output length: 21 characters of prefix, 20 of type name and 1
     * closing parenthesis.
     */
    override fun toString(): String = buildString(42) {
        append("GeneratedJsonAdapter(").append("LaunchConfigResponse").append(')')
    }
}
