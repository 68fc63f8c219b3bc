/*
 * Converts PostReserveSlotRequestParam to and from a JSON object with Moshi's streaming API.
 * departure_point, start_datetime and end_datetime are required and reject JSON null, while
 * company_select_list may be absent or null and then stays null. Nested values go through adapters
 * resolved from the Moshi instance at construction, and toJson writes the four keys in a fixed
 * order.
 */
package jp.soldario.userapp.domain.model.persist.api.soldario.reserve

import com.squareup.moshi.JsonAdapter
import com.squareup.moshi.JsonReader
import com.squareup.moshi.JsonWriter
import com.squareup.moshi.Moshi
import com.squareup.moshi.Types
import com.squareup.moshi.internal.Util
import jp.soldario.userapp.data.api.soldario.request.DeparturePointRequestParam

class PostReserveSlotRequestParamJsonAdapter(moshi: Moshi) :
        JsonAdapter<PostReserveSlotRequestParam>() {
    private val options: JsonReader.Options =
            JsonReader.Options.of("departure_point", "company_select_list", "start_datetime",
                    "end_datetime")

    private val departurePointAdapter: JsonAdapter<DeparturePointRequestParam> =
            moshi.adapter(DeparturePointRequestParam::class.java, emptySet(),
                    "departurePoint")

    /**
     * Unlike the other fields, the result of this adapter is not null-checked, which lets
     * company_select_list be null or absent.
     */
    private val companySelectListAdapter: JsonAdapter<List<String>> =
            moshi.adapter(Types.newParameterizedType(List::class.java, String::class.java),
                    emptySet(), "companySelectList")

    /**
     * Shared by start_datetime and end_datetime, which are passed through as plain strings with no
     * date parsing.
     */
    private val stringAdapter: JsonAdapter<String> = moshi.adapter(String::class.java,
            emptySet(), "startDatetime")

    override fun fromJson(reader: JsonReader): PostReserveSlotRequestParam {
        var departurePoint: DeparturePointRequestParam? = null
        var companySelectList: List<String>? = null
        var startDatetime: String? = null
        var endDatetime: String? = null

        reader.beginObject()
        while (reader.hasNext()) {
            when (reader.selectName(options)) {
                0 -> departurePoint = departurePointAdapter.fromJson(reader)
                        ?: throw Util.unexpectedNull("departurePoint", "departure_point",
                                reader)
                // A JSON null and a missing key both leave companySelectList null, so the two
                // cases cannot be told apart after parsing.
                1 -> companySelectList = companySelectListAdapter.fromJson(reader)
                2 -> startDatetime = stringAdapter.fromJson(reader)
                        ?: throw Util.unexpectedNull("startDatetime", "start_datetime",
                                reader)
                3 -> endDatetime = stringAdapter.fromJson(reader)
                        ?: throw Util.unexpectedNull("endDatetime", "end_datetime", reader)
                -1 -> {
                    // Unknown name, skip it.
                    reader.skipName()
                    reader.skipValue()
                }
            }
        }
        reader.endObject()

        // Required fields are checked in argument order after the object is closed, so when both
        // are missing, departure_point is reported before start_datetime.
        return PostReserveSlotRequestParam(
                departurePoint ?: throw Util.missingProperty("departurePoint",
                        "departure_point", reader), companySelectList,
                startDatetime ?: throw Util.missingProperty("startDatetime", "start_datetime",
                        reader), endDatetime ?: throw Util.missingProperty("endDatetime",
                        "end_datetime", reader))
    }

    override fun toJson(writer: JsonWriter, value_: PostReserveSlotRequestParam?) {
        if (value_ == null) {
            throw NullPointerException("value_ was null! Wrap in .nullSafe() to write nullable values.")
        }

        writer.beginObject()
        writer.name("departure_point")
        departurePointAdapter.toJson(writer, value_.departurePoint)
        // The key is named even when the list is null. Whether a null is then written or dropped
        // depends on the writer's serializeNulls setting.
        writer.name("company_select_list")
        companySelectListAdapter.toJson(writer, value_.companySelectList)
        writer.name("start_datetime")
        stringAdapter.toJson(writer, value_.startDatetime)
        writer.name("end_datetime")
        stringAdapter.toJson(writer, value_.endDatetime)
        writer.endObject()
    }

    override fun toString(): String {
        return "GeneratedJsonAdapter(" + "PostReserveSlotRequestParam" + ")"
    }
}
