/*
 * Moshi adapter that reads and writes PointPrizeDetailResponse. Delegates are shared by value type
 * rather than created per property: one Int adapter serves both the id and the points, and one
 * String adapter serves all three URLs. fromJson gathers the eight keys into nullable locals. It
 * checks each one for a JSON null as it is read and for absence once the object closes, then
 * builds the response. toJson emits the keys in the same order as the options table.
 */
package jp.soldario.userapp.data.api.soldario.response

import com.squareup.moshi.JsonAdapter
import com.squareup.moshi.JsonReader
import com.squareup.moshi.Moshi
import com.squareup.moshi.JsonWriter
import com.squareup.moshi.Types
import com.squareup.moshi.`internal`.Util.missingProperty
import com.squareup.moshi.`internal`.Util.unexpectedNull

class PointPrizeDetailResponseJsonAdapter(moshi: Moshi) : JsonAdapter<PointPrizeDetailResponse>() {
    /**
     * Positions 0 to 7 here are the selectName results that the when branches in fromJson handle.
     */
    private val options: JsonReader.Options = JsonReader.Options.of("point_prize_id", "type", "point", "i18n_list", "image_url", "detail_url", "prized_url", "exchangeable")

    /**
     * Serves both point_prize_id and point, since both are plain Int values.
     */
    private val intAdapter: JsonAdapter<Int> = moshi.adapter<Int>(Int::class.java, emptySet(), "pointPrizeId")

    private val typeAdapter: JsonAdapter<PointPrizeDetailResponse.Type> = moshi.adapter<PointPrizeDetailResponse.Type>(PointPrizeDetailResponse.Type::class.java, emptySet(), "type")

    /**
     * Built from a parameterized List type, so each element is decoded by Moshi's adapter for
     * PointPrizeName.
     */
    private val listAdapter: JsonAdapter<List<PointPrizeName>> = moshi.adapter<List<PointPrizeName>>(Types.newParameterizedType(List::class.java, PointPrizeName::class.java), emptySet(), "i18nList")

    /**
     * Shared by image_url, detail_url and prized_url.
     */
    private val stringAdapter: JsonAdapter<String> = moshi.adapter<String>(String::class.java, emptySet(), "imageUrl")

    private val booleanAdapter: JsonAdapter<Boolean> = moshi.adapter<Boolean>(Boolean::class.java, emptySet(), "exchangeable")

    public override fun fromJson(reader: JsonReader): PointPrizeDetailResponse {
        var pointPrizeId: Int? = null
        var type: PointPrizeDetailResponse.Type? = null
        var point: Int? = null
        var i18nList: List<PointPrizeName>? = null
        var imageUrl: String? = null
        var detailUrl: String? = null
        var prizedUrl: String? = null
        var exchangeable: Boolean? = null
        // beginObject throws if the body is not a JSON object, for example if it is an array.
        reader.beginObject()
        while (reader.hasNext()) {
            when (reader.selectName(options)) {
                -1 -> reader.skipName().also { reader.skipValue() }
                0 -> {
                    pointPrizeId = intAdapter.fromJson(reader) ?: throw unexpectedNull("pointPrizeId", "point_prize_id", reader)
                }

                1 -> {
                    type = typeAdapter.fromJson(reader) ?: throw unexpectedNull("type", "type", reader)
                }

                2 -> {
                    point = intAdapter.fromJson(reader) ?: throw unexpectedNull("point", "point", reader)
                }

                3 -> {
                    // A null list throws, but an empty array is accepted and gives an empty list.
                    i18nList = listAdapter.fromJson(reader) ?: throw unexpectedNull("i18nList", "i18n_list", reader)
                }

                4 -> {
                    imageUrl = stringAdapter.fromJson(reader) ?: throw unexpectedNull("imageUrl", "image_url", reader)
                }

                5 -> {
                    detailUrl = stringAdapter.fromJson(reader) ?: throw unexpectedNull("detailUrl", "detail_url", reader)
                }

                6 -> {
                    prizedUrl = stringAdapter.fromJson(reader) ?: throw unexpectedNull("prizedUrl", "prized_url", reader)
                }

                7 -> {
                    // exchangeable must be a JSON boolean. A null here throws instead of
                    // defaulting to false.
                    exchangeable = booleanAdapter.fromJson(reader) ?: throw unexpectedNull("exchangeable", "exchangeable", reader)
                }
            }
        }
        reader.endObject()
        // Arguments are checked in order, so the first missing key in this list is the one
        // reported. For example, a body lacking only prized_url throws missingProperty for
        // prized_url.
        return PointPrizeDetailResponse(
            pointPrizeId = pointPrizeId ?: throw missingProperty("pointPrizeId", "point_prize_id", reader),
            type = type ?: throw missingProperty("type", "type", reader),
            point = point ?: throw missingProperty("point", "point", reader),
            i18nList = i18nList ?: throw missingProperty("i18nList", "i18n_list", reader),
            imageUrl = imageUrl ?: throw missingProperty("imageUrl", "image_url", reader),
            detailUrl = detailUrl ?: throw missingProperty("detailUrl", "detail_url", reader),
            prizedUrl = prizedUrl ?: throw missingProperty("prizedUrl", "prized_url", reader),
            exchangeable = exchangeable ?: throw missingProperty("exchangeable", "exchangeable", reader)
        )
    }

    public override fun toJson(writer: JsonWriter, value_: PointPrizeDetailResponse?): Unit {
        if (value_ == null) {
            // Null input is refused, so nullSafe() is needed to write a null prize.
            throw NullPointerException("value_ was null! Wrap in .nullSafe() to write nullable values.")
        }
        writer.beginObject()
        writer.name("point_prize_id")
        intAdapter.toJson(writer, value_.pointPrizeId)
        writer.name("type")
        typeAdapter.toJson(writer, value_.type)
        writer.name("point")
        intAdapter.toJson(writer, value_.point)
        writer.name("i18n_list")
        listAdapter.toJson(writer, value_.i18nList)
        writer.name("image_url")
        stringAdapter.toJson(writer, value_.imageUrl)
        writer.name("detail_url")
        stringAdapter.toJson(writer, value_.detailUrl)
        writer.name("prized_url")
        stringAdapter.toJson(writer, value_.prizedUrl)
        writer.name("exchangeable")
        booleanAdapter.toJson(writer, value_.exchangeable)
        writer.endObject()
    }

    /**
     * 46 is 21 prefix characters, plus 24 for PointPrizeDetailResponse, plus 1 for the closing
     * parenthesis.
     */
    public override fun toString(): String = buildString(46) {
        append("GeneratedJsonAdapter(").append("PointPrizeDetailResponse").append(')')
    }
}
