/*
 * Converts PointAddHistoryDetail to and from JSON for Moshi. The constructor fetches one delegate
 * adapter per property from the given Moshi. fromJson walks the object's keys through the options
 * table, and toJson writes the three keys back in a fixed order.
 */
package jp.soldario.userapp.data.api.soldario.response

import com.squareup.moshi.JsonAdapter
import com.squareup.moshi.JsonReader
import com.squareup.moshi.Moshi
import com.squareup.moshi.JsonWriter
import com.squareup.moshi.`internal`.Util.missingProperty
import com.squareup.moshi.`internal`.Util.unexpectedNull

class PointAddHistoryDetailJsonAdapter(moshi: Moshi) : JsonAdapter<PointAddHistoryDetail>() {
    /**
     * The order of these keys fixes the indices 0 to 2 that the when branches in fromJson match
     * on.
     */
    private val options: JsonReader.Options = JsonReader.Options.of("type", "point", "user_plan")
    private val typeAdapter: JsonAdapter<PointAddHistoryDetail.Type> = moshi.adapter<PointAddHistoryDetail.Type>(PointAddHistoryDetail.Type::class.java, emptySet(), "type")
    private val pointAdapter: JsonAdapter<Int> = moshi.adapter<Int>(Int::class.java, emptySet(), "point")
    private val userPlanAdapter: JsonAdapter<PointAddHistoryDetail.UserPlan> = moshi.adapter<PointAddHistoryDetail.UserPlan>(PointAddHistoryDetail.UserPlan::class.java, emptySet(), "userPlan")

    public override fun fromJson(reader: JsonReader): PointAddHistoryDetail {
        var type: PointAddHistoryDetail.Type? = null
        var point: Int? = null
        var userPlan: PointAddHistoryDetail.UserPlan? = null
        reader.beginObject()
        while (reader.hasNext()) {
            when (reader.selectName(options)) {
                -1 -> reader.skipName().also { reader.skipValue() }
                0 -> {
                    // An explicit JSON null fails at once. A repeated key simply overwrites the
                    // earlier value.
                    type = typeAdapter.fromJson(reader) ?: throw unexpectedNull("type", "type", reader)
                }

                1 -> {
                    point = pointAdapter.fromJson(reader) ?: throw unexpectedNull("point", "point", reader)
                }

                2 -> {
                    userPlan = userPlanAdapter.fromJson(reader) ?: throw unexpectedNull("userPlan", "user_plan", reader)
                }
            }
        }
        reader.endObject()
        // A key absent from the object leaves its local null. That is reported here as a missing
        // property, after the whole object has been read.
        return PointAddHistoryDetail(
            type = type ?: throw missingProperty("type", "type", reader),
            point = point ?: throw missingProperty("point", "point", reader),
            userPlan = userPlan ?: throw missingProperty("userPlan", "user_plan", reader)
        )
    }

    public override fun toJson(writer: JsonWriter, value_: PointAddHistoryDetail?): Unit {
        if (value_ == null) {
            // Null is refused rather than written, so callers that want to write a null must wrap
            // this adapter with nullSafe().
            throw NullPointerException("value_ was null! Wrap in .nullSafe() to write nullable values.")
        }
        writer.beginObject()
        writer.name("type")
        typeAdapter.toJson(writer, value_.type)
        writer.name("point")
        pointAdapter.toJson(writer, value_.point)
        writer.name("user_plan")
        userPlanAdapter.toJson(writer, value_.userPlan)
        writer.endObject()
    }

    /**
     * The capacity of 43 is 21 characters of prefix, 21 for the class name and 1 for the closing
     * parenthesis.
     */
    public override fun toString(): String = buildString(43) {
        append("GeneratedJsonAdapter(").append("PointAddHistoryDetail").append(')')
    }
}
