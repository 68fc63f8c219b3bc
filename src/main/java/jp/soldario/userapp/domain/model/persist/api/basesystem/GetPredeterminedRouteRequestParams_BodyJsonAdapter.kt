/*
 * Moshi adapter for the request Body. It reads the five known keys in any order into local
 * nullable holders and skips unknown keys. Once the object is closed, it checks that each field
 * was seen before building the immutable Body. Writing emits all five keys in a fixed order. Each
 * field goes through its own adapter, resolved once from the Moshi instance, so custom types such
 * as the date string and route type follow whatever adapters that Moshi holds.
 */
package jp.soldario.userapp.domain.model.persist.api.basesystem

import com.squareup.moshi.JsonAdapter
import com.squareup.moshi.JsonReader
import com.squareup.moshi.JsonWriter
import com.squareup.moshi.Moshi
import com.squareup.moshi.Types
import com.squareup.moshi.internal.Util
import jp.soldario.userapp.domain.model.BaseSystemDateTimeString
import jp.soldario.userapp.domain.model.PredeterminedRouteType

class GetPredeterminedRouteRequestParams_BodyJsonAdapter(moshi: Moshi) : JsonAdapter<GetPredeterminedRouteRequestParams.Body>() {

    /**
     * The positions here are the indices that selectName returns, from appKey at 0 to routeType at
     * 4, and the when branches in fromJson depend on this order.
     */
    private val options: JsonReader.Options = JsonReader.Options.of(
            "appKey",
            "departurePoint",
            "destinations",
            "pickupDate", "routeType"
    )

    private val appKeyAdapter = moshi.adapter<AppKey>(AppKey::class.java,
            emptySet(), "appKey")

    private val departurePointAdapter = moshi.adapter<Point>(Point::class.java,
            emptySet(), "departurePoint")

    /**
     * The element type is passed as a parameterized type so that Moshi resolves an adapter for a
     * list of Destination rather than a raw list.
     */
    private val destinationsAdapter = moshi.adapter<List<Destination>>(
            Types.newParameterizedType(List::class.java, Destination::class.java),
            emptySet(), "destinations")

    private val pickupDateAdapter = moshi.adapter<BaseSystemDateTimeString>(BaseSystemDateTimeString::class.java,
            emptySet(), "pickupDate")

    private val routeTypeAdapter = moshi.adapter<PredeterminedRouteType>(PredeterminedRouteType::class.java,
            emptySet(), "routeType")

    override fun toString(): String = "GeneratedJsonAdapter(GetPredeterminedRouteRequestParams.Body)"

    override fun fromJson(reader: JsonReader): GetPredeterminedRouteRequestParams.Body? {
        reader.beginObject()
        var appKey: AppKey? = null
        var departurePoint: Point? = null
        var destinations: List<Destination>? = null
        var pickupDate: BaseSystemDateTimeString? = null
        var routeType: PredeterminedRouteType? = null
        while (reader.hasNext()) {
            // An unknown key gives -1. For example, in {"appKey":…,"extra":1} the extra entry is
            // discarded, name and value both, and reading goes on.
            when (reader.selectName(options)) {
                // In each branch an explicit JSON null throws at once and names the field, while a
                // repeated key overwrites the earlier value.
                0 -> appKey = appKeyAdapter.fromJson(reader) ?: throw Util.unexpectedNull("appKey",
                        "appKey", reader)
                1 -> departurePoint = departurePointAdapter.fromJson(reader) ?: throw Util.unexpectedNull(
                        "departurePoint", "departurePoint", reader)
                2 -> destinations = destinationsAdapter.fromJson(reader) ?: throw Util.unexpectedNull(
                        "destinations", "destinations", reader)
                3 -> pickupDate = pickupDateAdapter.fromJson(reader) ?: throw Util.unexpectedNull(
                        "pickupDate", "pickupDate", reader)
                4 -> routeType = routeTypeAdapter.fromJson(reader) ?: throw Util.unexpectedNull(
                        "routeType", "routeType", reader)
                -1 -> {
                    // Unknown name, skip it.
                    reader.skipName()
                    reader.skipValue()
                }
            }
        }
        reader.endObject()
        // Absence is checked only here, in constructor order. If only appKey was sent,
        // departurePoint is the first missing field and the one reported.
        return GetPredeterminedRouteRequestParams.Body(
                appKey = appKey ?: throw Util.missingProperty("appKey", "appKey", reader)
                ,
                departurePoint = departurePoint ?: throw Util.missingProperty("departurePoint",
                        "departurePoint", reader)
                ,
                destinations = destinations ?: throw Util.missingProperty("destinations",
                        "destinations", reader)
                ,
                pickupDate = pickupDate ?: throw Util.missingProperty("pickupDate",
                        "pickupDate", reader)
                ,
                routeType = routeType ?: throw Util.missingProperty("routeType",
                        "routeType", reader)

        )
    }

    /**
     * Every field is non-null, so all five keys are always written, with none left out.
     */
    override fun toJson(writer: JsonWriter, value_: GetPredeterminedRouteRequestParams.Body?) {
        if (value_ == null) {
            throw NullPointerException("value_ was null! Wrap in .nullSafe() to write nullable values.")
        }
        writer.beginObject()
        writer.name("appKey")
        appKeyAdapter.toJson(writer, value_.appKey)
        writer.name("departurePoint")
        departurePointAdapter.toJson(writer, value_.departurePoint)
        writer.name("destinations")
        destinationsAdapter.toJson(writer, value_.destinations)
        writer.name("pickupDate")
        pickupDateAdapter.toJson(writer, value_.pickupDate)
        writer.name("routeType")
        routeTypeAdapter.toJson(writer, value_.routeType)
        writer.endObject()
    }
}
