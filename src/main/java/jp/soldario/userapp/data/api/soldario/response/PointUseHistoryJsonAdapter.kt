/*
 * Converts PointUseHistory to and from a JSON object whose snake_case keys map to its five
 * properties. fromJson walks the object once and stores each recognised key in a nullable local.
 * After the closing brace it checks that every property arrived, and toJson writes the five keys
 * back in a fixed order. Nested values go through adapters that the Moshi instance supplies once
 * at construction, and one Int adapter serves all three integer fields.
 */
package jp.soldario.userapp.data.api.soldario.response

import com.squareup.moshi.JsonAdapter
import com.squareup.moshi.JsonReader
import com.squareup.moshi.JsonWriter
import com.squareup.moshi.Moshi
import com.squareup.moshi.Types
import com.squareup.moshi.internal.Util
import jp.soldario.userapp.domain.model.ReserveDateTimeString

@Suppress("DEPRECATION")
class PointUseHistoryJsonAdapter(moshi: Moshi) : JsonAdapter<PointUseHistory>() {
    /**
     * Key order sets the indices that selectName returns, so the when branches 0 to 4 below must
     * follow this list; inserting a key shifts every later branch.
     */
    private val options: JsonReader.Options = JsonReader.Options.of(
        "use_datetime", "point_prize_id", "i18n_list", "prize_count", "total_point"
    )

    private val useDatetimeAdapter: JsonAdapter<ReserveDateTimeString> =
        moshi.adapter(ReserveDateTimeString::class.java, emptySet(), "useDatetime")

    /**
     * Shared by point_prize_id, prize_count and total_point, since all three are non-null Int
     * properties.
     */
    private val intAdapter: JsonAdapter<Int> =
        moshi.adapter(Int::class.java, emptySet(), "pointPrizeId")

    private val i18nListAdapter: JsonAdapter<List<PointUseHistoryName>> =
        moshi.adapter(
            Types.newParameterizedType(
                List::class.java,
                PointUseHistoryName::class.java
            ), emptySet(), "i18nList"
        )

    /**
     * A key that repeats overwrites its earlier value, so the last occurrence wins; an explicit
     * JSON null throws at once, while an absent key is caught only after the loop.
     */
    override fun fromJson(reader: JsonReader): PointUseHistory {
        var useDatetime: ReserveDateTimeString? = null
        var pointPrizeId: Int? = null
        var i18nList: List<PointUseHistoryName>? = null
        var prizeCount: Int? = null
        var totalPoint: Int? = null
        reader.beginObject()
        while (reader.hasNext()) {
            when (reader.selectName(options)) {
                0 -> useDatetime = useDatetimeAdapter.fromJson(reader)
                    ?: throw Util.unexpectedNull("useDatetime", "use_datetime", reader)
                1 -> pointPrizeId = intAdapter.fromJson(reader)
                    ?: throw Util.unexpectedNull("pointPrizeId", "point_prize_id", reader)
                2 -> i18nList = i18nListAdapter.fromJson(reader)
                    ?: throw Util.unexpectedNull("i18nList", "i18n_list", reader)
                3 -> prizeCount = intAdapter.fromJson(reader)
                    ?: throw Util.unexpectedNull("prizeCount", "prize_count", reader)
                4 -> totalPoint = intAdapter.fromJson(reader)
                    ?: throw Util.unexpectedNull("totalPoint", "total_point", reader)
                -1 -> {
                    // Unknown name, skip it.
                    reader.skipName()
                    reader.skipValue()
                }
            }
        }
        reader.endObject()
        // Missing keys are checked in constructor order, so when several are absent the error
        // names use_datetime first, giving both the Kotlin property and the JSON key.
        return PointUseHistory(
            useDatetime = useDatetime ?: throw Util.missingProperty(
                "useDatetime",
                "use_datetime",
                reader
            ),
            pointPrizeId = pointPrizeId ?: throw Util.missingProperty(
                "pointPrizeId",
                "point_prize_id",
                reader
            ),
            i18nList = i18nList ?: throw Util.missingProperty("i18nList", "i18n_list", reader),
            prizeCount = prizeCount ?: throw Util.missingProperty(
                "prizeCount",
                "prize_count",
                reader
            ),
            totalPoint = totalPoint ?: throw Util.missingProperty(
                "totalPoint",
                "total_point",
                reader
            )
        )
    }

    /**
     * Null is rejected here instead of being written as JSON null; callers that need nullable
     * output wrap this adapter with nullSafe().
     */
    override fun toJson(writer: JsonWriter, value: PointUseHistory?) {
        if (value == null) {
            throw NullPointerException("value_ was null! Wrap in .nullSafe() to write nullable values.")
        }
        writer.beginObject()
        writer.name("use_datetime")
        useDatetimeAdapter.toJson(writer, value.useDatetime)
        writer.name("point_prize_id")
        intAdapter.toJson(writer, value.pointPrizeId)
        writer.name("i18n_list")
        i18nListAdapter.toJson(writer, value.i18nList)
        writer.name("prize_count")
        intAdapter.toJson(writer, value.prizeCount)
        writer.name("total_point")
        intAdapter.toJson(writer, value.totalPoint)
        writer.endObject()
    }

    /**
     * The capacity 37 is the exact length of GeneratedJsonAdapter(PointUseHistory): 21 + 15 + 1
     * characters.
     */
    override fun toString(): String = buildString(37) {
        append("GeneratedJsonAdapter(").append("PointUseHistory").append(')')
    }
}
