/*
 * Reads and writes the Body of a route status request as a flat JSON object with six named fields.
 * Each field type gets a Moshi adapter when the class is built, and one Int adapter serves both
 * integer flags. Reading collects each field into a nullable local as its name appears, in any
 * order, and skips unknown names. After the object closes, it builds Body only if all six fields
 * were seen. Writing always emits the six fields in a fixed order.
 */
package jp.soldario.userapp.data.api.base_system.request

import com.squareup.moshi.JsonAdapter
import com.squareup.moshi.JsonReader
import com.squareup.moshi.JsonWriter
import com.squareup.moshi.Moshi
import com.squareup.moshi.Types
import com.squareup.moshi.internal.Util
import jp.soldario.userapp.domain.model.BaseSystemDateTimeString
import jp.soldario.userapp.domain.model.persist.api.basesystem.AppKey
import jp.soldario.userapp.domain.model.persist.api.basesystem.Point

/**
 * Moshi adapter for [GetRouteStatusRequestParam.Body].
 */
class GetRouteStatusRequestParam_BodyJsonAdapter (moshi: Moshi) : JsonAdapter<GetRouteStatusRequestParam.Body>() {

    /**
     * The position of each name here is the index selectName returns, so the when branches 0 to 5
     * must keep this order.
     */
    private val options = JsonReader.Options.of(
        "appKey",
        "departurePoint",
        "destinations",
        "pickupDate",
        "useTollRoad",
        "useDiscount"
    )
    private val appKeyAdapter = moshi.adapter<AppKey>(AppKey::class.java, emptySet(), "appKey")
    // departurePoint
    private val departurePointAdapter = moshi.adapter<Point>(Point::class.java, emptySet(), "departurePoint")
    // destinations
    private val destinationsAdapter = moshi.adapter<List<GetRouteStatusRequestParam.Destination>>(
        Types.newParameterizedType(
            MutableList::class.java,
            GetRouteStatusRequestParam.Destination::class.java
        ), emptySet(), "destinations")
    // pickupDate
    private val pickupDateAdapter = moshi.adapter<BaseSystemDateTimeString>(BaseSystemDateTimeString::class.java, emptySet(), "pickupDate")
    // int, shared by useTollRoad and useDiscount
    private val intAdapter = moshi.adapter<Int>(Int::class.javaPrimitiveType!!, emptySet(), "useTollRoad")

    /**
     * A nullable local left null after the loop means that field never appeared in the JSON.
     */
    override fun fromJson(reader: JsonReader): GetRouteStatusRequestParam.Body? {
        reader.beginObject()
        var appKey: AppKey? = null
        var departurePoint: Point? = null
        var destinations: List<GetRouteStatusRequestParam.Destination>? = null
        var pickupDate: BaseSystemDateTimeString? = null
        var useTollRoadInt: Int? = null
        var useDiscountInt: Int? = null
        while (reader.hasNext()) when (reader.selectName(options)) {
            // Unknown names are skipped together with their values
            -1 -> {
                reader.skipName()
                reader.skipValue()
            }
            // An explicit JSON null throws unexpectedNull at once; it is not treated as an absent
            // field.
            0 -> appKey = appKeyAdapter.fromJson(reader) ?: throw Util.unexpectedNull("appKey", "appKey", reader)
            1 -> departurePoint = departurePointAdapter.fromJson(reader) ?: throw Util.unexpectedNull("departurePoint", "departurePoint", reader)
            2 -> destinations = destinationsAdapter.fromJson(reader) ?: throw Util.unexpectedNull("destinations", "destinations", reader)
            3 -> pickupDate = pickupDateAdapter.fromJson(reader) ?: throw Util.unexpectedNull("pickupDate", "pickupDate", reader)
            4 -> useTollRoadInt = intAdapter.fromJson(reader) ?: throw Util.unexpectedNull("useTollRoad", "useTollRoad", reader)
            5 -> useDiscountInt = intAdapter.fromJson(reader) ?: throw Util.unexpectedNull("useDiscount", "useDiscount", reader)
        }
        reader.endObject()
        // Fields are checked in declaration order, so for input holding only appKey and
        // useTollRoad, the error names departurePoint, the first missing one.
        return GetRouteStatusRequestParam.Body(
            appKey = appKey ?: throw Util.missingProperty("appKey", "appKey", reader),
            departurePoint = departurePoint ?: throw Util.missingProperty("departurePoint", "departurePoint", reader),
            destinations = destinations ?: throw Util.missingProperty("destinations", "destinations", reader),
            pickupDate = pickupDate ?: throw Util.missingProperty("pickupDate", "pickupDate", reader),
            useTollRoad = useTollRoadInt ?: throw Util.missingProperty("useTollRoad", "useTollRoad", reader),
            useDiscount = useDiscountInt ?: throw Util.missingProperty("useDiscount", "useDiscount", reader)
        )
    }

    /**
     * Field order in the output is fixed here, no matter what order the fields had when read.
     */
    fun writeBody(jsonWriter: JsonWriter, body: GetRouteStatusRequestParam.Body?) {
        if (body == null) {
            throw NullPointerException("value_ was null! Wrap in .nullSafe() to write nullable values.")
        }

        jsonWriter.beginObject()
        // appKey
        jsonWriter.name("appKey")
        appKeyAdapter.toJson(jsonWriter, body.appKey)
        // departurePoint
        jsonWriter.name("departurePoint")
        departurePointAdapter.toJson(jsonWriter, body.departurePoint)
        // destinations
        jsonWriter.name("destinations")
        destinationsAdapter.toJson(jsonWriter, body.destinations)
        // pickupDate
        jsonWriter.name("pickupDate")
        pickupDateAdapter.toJson(jsonWriter, body.pickupDate)
        // useTollRoad
        jsonWriter.name("useTollRoad")
        intAdapter.toJson(jsonWriter, body.useTollRoad)
        // useDiscount
        jsonWriter.name("useDiscount")
        intAdapter.toJson(jsonWriter, body.useDiscount)
        jsonWriter.endObject()
    }

    override fun toJson(writer: JsonWriter, value: GetRouteStatusRequestParam.Body?) {
        writeBody(writer, value)
    }

    /**
     * 53 is only an initial capacity for the builder; the text may be longer or shorter.
     */
    override fun toString(): String = buildString(53) {
        append("GeneratedJsonAdapter(").append("GetRouteStatusRequestParam.Body").append(')')
    }
}
