/*
 * Converts between JSON and GetPredeterminedRouteResponse using Moshi. When the adapter is built,
 * it gets one adapter per value type from the Moshi instance. fromJson and toJson then share those
 * adapters, and a single Int adapter serves all four integer fields. Reading matches each key
 * against options by index and collects values in local nullable variables. The response is built
 * only after the object closes, so key order in the input does not matter.
 */
package jp.soldario.userapp.domain.model.persist.api.basesystem

import com.squareup.moshi.JsonAdapter
import com.squareup.moshi.JsonReader
import com.squareup.moshi.Moshi
import com.squareup.moshi.JsonWriter
import com.squareup.moshi.`internal`.Util
import jp.soldario.userapp.domain.model.BaseSystemDateTimeString

class GetPredeterminedRouteResponseJsonAdapter(
    moshi: Moshi
) : JsonAdapter<GetPredeterminedRouteResponse>() {
    
            
    /**
     * The index of each name is what selectName returns and what the when branches in fromJson
     * switch on, so inserting or reordering names here means renumbering those branches to match.
     */
    private val options: JsonReader.Options = JsonReader.Options.of(
        "routeId",
        "routeExpireDate",
        "routePath",
        "predeterminedFare",
        "additionalFee",
        "discountInfo",
        "estimatedFare",
        "routeDistance",
        "requireTime"
    )
    
    private val routeIdAdapter: JsonAdapter<String> = moshi.adapter<String>(
        String::class.java,
        emptySet(),
        "routeId"
    )
    
    /**
     * Typed as nullable because routeExpireDate is the only field that fromJson allows to be null
     * or absent.
     */
    private val routeExpireDateAdapter: JsonAdapter<BaseSystemDateTimeString?> = moshi.adapter<BaseSystemDateTimeString?>(
        BaseSystemDateTimeString::class.java,
        emptySet(),
        "routeExpireDate"
    )
    
    private val routePathAdapter: JsonAdapter<PredeterminedRoutePath> = moshi.adapter<PredeterminedRoutePath>(
        PredeterminedRoutePath::class.java,
        emptySet(),
        "routePath"
    )
    
    /**
     * Named after its first use, but also reads and writes estimatedFare, routeDistance and
     * requireTime.
     */
    private val intAdapter: JsonAdapter<Int> = moshi.adapter<Int>(
        Int::class.java,
        emptySet(),
        "predeterminedFare"
    )
    
    private val additionalFeeAdapter: JsonAdapter<AdditionalFee> = moshi.adapter<AdditionalFee>(
        AdditionalFee::class.java,
        emptySet(),
        "additionalFee"
    )
    
    private val discountInfoAdapter: JsonAdapter<DiscountInfo> = moshi.adapter<DiscountInfo>(
        DiscountInfo::class.java,
        emptySet(),
        "discountInfo"
    )
    
    
    override fun fromJson(reader: JsonReader): GetPredeterminedRouteResponse {
        reader.beginObject()
        var routeId: String? = null
        var routeExpireDate: BaseSystemDateTimeString? = null
        var routePath: PredeterminedRoutePath? = null
        var predeterminedFare: Int? = null
        var additionalFee: AdditionalFee? = null
        var discountInfo: DiscountInfo? = null
        var estimatedFare: Int? = null
        var routeDistance: Int? = null
        var requireTime: Int? = null
        while (reader.hasNext()) {
            // A repeated key overwrites the earlier value, so the last occurrence in the object
            // wins.
            when (reader.selectName(options)) {
                -1 -> {
                    // Unknown name, skip it.
                    reader.skipName()
                    // Skipping both the name and its value leaves the reader at the next key, so
                    // extra fields in the input are ignored rather than rejected.
                    reader.skipValue()
                }
                0 -> {
                    // An explicit JSON null for a required field fails here at once, naming the
                    // field and the reader path, before the rest of the object is read.
                    routeId = routeIdAdapter.fromJson(reader) ?: throw Util.unexpectedNull("routeId", "routeId",
                            reader)
                }
                1 -> {
                    // No null check here: an explicit null leaves routeExpireDate null, the same
                    // as an absent key.
                    routeExpireDate = routeExpireDateAdapter.fromJson(reader)
                }
                2 -> {
                    routePath = routePathAdapter.fromJson(reader) ?: throw Util.unexpectedNull("routePath",
                            "routePath", reader)
                }
                3 -> {
                    predeterminedFare = intAdapter.fromJson(reader) ?: throw Util.unexpectedNull("predeterminedFare",
                            "predeterminedFare", reader)
                }
                4 -> {
                    additionalFee = additionalFeeAdapter.fromJson(reader) ?: throw Util.unexpectedNull("additionalFee",
                            "additionalFee", reader)
                }
                5 -> {
                    discountInfo = discountInfoAdapter.fromJson(reader) ?: throw Util.unexpectedNull("discountInfo",
                            "discountInfo", reader)
                }
                6 -> {
                    estimatedFare = intAdapter.fromJson(reader) ?: throw Util.unexpectedNull("estimatedFare",
                            "estimatedFare", reader)
                }
                7 -> {
                    routeDistance = intAdapter.fromJson(reader) ?: throw Util.unexpectedNull("routeDistance",
                            "routeDistance", reader)
                }
                8 -> {
                    requireTime = intAdapter.fromJson(reader) ?: throw Util.unexpectedNull("requireTime",
                            "requireTime", reader)
                }
            }
        }
        reader.endObject()
        // Any required field still null here never appeared in the input. missingProperty reports
        // the first one in this argument order; for example, an object lacking both routePath and
        // requireTime fails on routePath.
        return GetPredeterminedRouteResponse(
            routeId = routeId ?: throw Util.missingProperty("routeId", "routeId", reader),
            routeExpireDate = routeExpireDate, 
            routePath = routePath ?: throw Util.missingProperty("routePath", "routePath", reader),
            predeterminedFare = predeterminedFare ?: throw Util.missingProperty("predeterminedFare", "predeterminedFare", reader),
            additionalFee = additionalFee ?: throw Util.missingProperty("additionalFee", "additionalFee", reader),
            discountInfo = discountInfo ?: throw Util.missingProperty("discountInfo", "discountInfo", reader),
            estimatedFare = estimatedFare ?: throw Util.missingProperty("estimatedFare", "estimatedFare", reader),
            routeDistance = routeDistance ?: throw Util.missingProperty("routeDistance", "routeDistance", reader),
            requireTime = requireTime ?: throw Util.missingProperty("requireTime", "requireTime", reader)
        )
    }
    
    @Suppress("DEPRECATION", "UNCHECKED_CAST")
    override fun toJson(writer: JsonWriter, value_: GetPredeterminedRouteResponse?) {
        // There is no null output path, so callers holding a possibly null response must use
        // nullSafe() on this adapter.
        if (value_ == null) {
            throw NullPointerException("value_ was null! Wrap in .nullSafe() to write nullable values.")
        }
        // All nine names are written in the same order as options, and routeExpireDate's name is
        // written even when its value is null.
        writer.beginObject()
        writer.name("routeId")
        routeIdAdapter.toJson(writer, value_.routeId)
        
        writer.name("routeExpireDate")
        routeExpireDateAdapter.toJson(writer, value_.routeExpireDate)
        
        writer.name("routePath")
        routePathAdapter.toJson(writer, value_.routePath)
        
        writer.name("predeterminedFare")
        intAdapter.toJson(writer, value_.predeterminedFare)
        
        writer.name("additionalFee")
        additionalFeeAdapter.toJson(writer, value_.additionalFee)
        
        writer.name("discountInfo")
        discountInfoAdapter.toJson(writer, value_.discountInfo)
        
        writer.name("estimatedFare")
        intAdapter.toJson(writer, value_.estimatedFare)
        
        writer.name("routeDistance")
        intAdapter.toJson(writer, value_.routeDistance)
        
        writer.name("requireTime")
        intAdapter.toJson(writer, value_.requireTime)
        
        writer.endObject()
    }
    
    /**
     * Capacity 51 is the exact length: 21 for "GeneratedJsonAdapter(", 29 for the type name and 1
     * for the closing parenthesis.
     */
    override fun toString(): String = buildString(51) {
        append("GeneratedJsonAdapter(").append("GetPredeterminedRouteResponse").append(')')
    }
}
