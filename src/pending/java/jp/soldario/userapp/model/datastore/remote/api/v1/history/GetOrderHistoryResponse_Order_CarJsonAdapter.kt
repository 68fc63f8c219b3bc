/*
 * Converts the Car entry of an order-history response to and from JSON using Moshi. Decoding reads
 * the object's keys in any order and stores each value in a local variable. Nullable fields also
 * record a flag when their key was seen, and required fields reject an explicit null. The locals
 * are then copied onto a freshly constructed Car, so any key that is absent keeps whatever default
 * Car() assigns. Encoding writes every property in one fixed order, using the same set of shared
 * per-type adapters.
 */
package jp.soldario.userapp.model.datastore.remote.api.v1.history

import java.util.Date

import jp.soldario.userapp.domain.model.CarStatus
import jp.soldario.userapp.model.datastore.local.config.OrderPaymentType
import jp.soldario.userapp.model.datastore.remote.api.v1.history.GetOrderHistoryResponse.Order.Car
import jp.soldario.userapp.model.datastore.remote.api.v1.history.GetOrderHistoryResponse.Order.Point
import jp.soldario.userapp.model.datastore.remote.api.v1.history.GetOrderHistoryResponse.Order.TaxiService

import com.squareup.moshi.JsonAdapter
import com.squareup.moshi.JsonReader
import com.squareup.moshi.JsonWriter
import com.squareup.moshi.Moshi
import com.squareup.moshi.Types

import com.squareup.moshi.internal.Util

/**
 * Builds each per-type delegate once from the supplied Moshi instance at construction, then reuses
 * it for every read and write. Only nine adapter fields serve all thirty-three properties.
 */
class GetOrderHistoryResponse_Order_CarJsonAdapter(moshi: Moshi) : JsonAdapter<Car>() {
    /**
     * The position of each name in this list is the number that selectName returns, and the when
     * branches in fromJson depend on it. For example, "carStatus" is entry 9 and "taxiServices" is
     * entry 32. Adding or reordering a name without renumbering the branches sends values into the
     * wrong variables.
     */
    private val options: JsonReader.Options = JsonReader.Options.of("actualDepartureDate", "actualDeparturePoint", "actualDestinationDate", "actualDestinationPoint", "actualPaymentMethod", "actualSettlementType", "callCenterTel", "cancelReasonCode", "carColorRgb", "carStatus", "carTypeCode", "companyCode", "companyName", "displayCompanyName", "displayDepartureDate", "displayDestinationDate", "displayNumber", "displayTel", "displayTime", "doorNo", "driverCode", "hasTime", "ownerDrivenTaxi", "pickupDate", "plateNoBottom", "plateNoUpper", "predeterminedChange", "radioNo", "salesOfficeName", "salesOfficeTel", "subCompanyName", "taxiLightMarkUrl", "taxiServices")

    /**
     * Several fields share each adapter. The trailing name only records the first property the
     * adapter was requested for, and the same instance also decodes the other date fields,
     * actualDestinationDate and pickupDate.
     */
    private val nullableDateAdapter: JsonAdapter<Date?> = moshi.adapter(Date::class.java, emptySet(), "actualDepartureDate")
    private val nullablePointAdapter: JsonAdapter<Point?> = moshi.adapter(Point::class.java, emptySet(), "actualDeparturePoint")
    /**
     * Unlike the nullable adapters, this one has no null in its declared type, so fromJson adds
     * its own null check for actualPaymentMethod.
     */
    private val orderPaymentTypeAdapter: JsonAdapter<OrderPaymentType> = moshi.adapter(OrderPaymentType::class.java,  emptySet(),"actualPaymentMethod")
    private val nullableStringAdapter: JsonAdapter<String?> = moshi.adapter(String::class.java, emptySet(), "actualSettlementType")
    /**
     * javaObjectType requests the boxed Integer type, so a JSON null can come back as a Kotlin
     * null instead of being forced into a primitive int.
     */
    private val nullableIntAdapter: JsonAdapter<Int?> = moshi.adapter(Int::class.javaObjectType, emptySet(), "cancelReasonCode")
    private val carStatusAdapter: JsonAdapter<CarStatus> = moshi.adapter(CarStatus::class.java, emptySet(), "carStatus")
    /**
     * Decodes the string fields that must not be null, such as companyName, driverCode and the two
     * plate fields. Every use of it in fromJson is followed by an unexpectedNull check.
     */
    private val stringAdapter: JsonAdapter<String> = moshi.adapter(String::class.java, emptySet(), "companyName")

    /**
     * Requested with the primitive Boolean class. Here it serves only hasTime, which fromJson
     * treats as required.
     */
    private val booleanAdapter: JsonAdapter<Boolean> = moshi.adapter(Boolean::class.java, emptySet(), "hasTime")

    /**
     * The boxed Boolean class lets predeterminedChange carry null, and null is kept as a real
     * value rather than turned into false.
     */
    private val nullableBooleanAdapter: JsonAdapter<Boolean?> = moshi.adapter(Boolean::class.javaObjectType, emptySet(), "predeterminedChange")
    /**
     * Types.newParameterizedType builds List<TaxiService> at runtime. That is how Moshi is given
     * the element type, which a plain List class literal cannot carry.
     */
    private val nullableListOfTaxiServiceAdapter: JsonAdapter<List<TaxiService>?> = moshi.adapter<List<TaxiService>?>(Types.newParameterizedType(List::class.java, TaxiService::class.java), emptySet(), "taxiServices")

    /**
     * The argument 55 is only the starting capacity of the builder. The result is always the same
     * fixed label, which helps identify this adapter when printing.
     */
    override fun toString(): String = buildString(55) {
        append("GeneratedJsonAdapter(").append("GetOrderHistoryResponse.Order.Car").append(')')
    }

    /**
     * Reads exactly one JSON object and returns a new Car. It throws from inside the loop as soon
     * as a required key holds null. Keys may arrive in any order. If a key appears twice, the
     * later value overwrites the earlier one.
     */
    override fun fromJson(reader: JsonReader): Car {
        // Each property gets a local variable that starts at null. Null here means the value was
        // not read yet, not that JSON held null.
        var actualDepartureDate: Date? = null
        var actualDeparturePoint: Point? = null
        var actualDestinationDate: Date? = null
        var actualDestinationPoint: Point? = null
        var actualPaymentMethod: OrderPaymentType? = null
        var actualSettlementType: String? = null
        var callCenterTel: String? = null
        var cancelReasonCode: Int? = null
        var carColorRgb: String? = null
        var carStatus: CarStatus? = null
        var carTypeCode: String? = null
        var companyCode: String? = null
        var companyName: String? = null
        var displayCompanyName: String? = null
        var displayDepartureDate: String? = null
        var displayDestinationDate: String? = null
        var displayNumber: String? = null
        var displayTel: String? = null
        var displayTime: String? = null
        var doorNo: String? = null
        var driverCode: String? = null
        var hasTime: Boolean? = null
        var ownerDrivenTaxi: String? = null
        var pickupDate: Date? = null
        var plateNoBottom: String? = null
        var plateNoUpper: String? = null
        var predeterminedChange: Boolean? = null
        var radioNo: String? = null
        var salesOfficeName: String? = null
        var salesOfficeTel: String? = null
        var subCompanyName: String? = null
        var taxiLightMarkUrl: String? = null
        var taxiServices: List<TaxiService>? = null

        // The flags exist only for fields whose adapter can return null. After the loop, a
        // nullable local is null both when its key was missing and when the key held an explicit
        // null, and only the flag tells the two apart.
        var actualDepartureDateSet = false
        var actualDeparturePointSet = false
        var actualDestinationDateSet = false
        var actualDestinationPointSet = false
        var actualSettlementTypeSet = false
        var callCenterTelSet = false
        var cancelReasonCodeSet = false
        var carColorRgbSet = false
        var carTypeCodeSet = false
        var companyCodeSet = false
        var doorNoSet = false
        var ownerDrivenTaxiSet = false
        var pickupDateSet = false
        var predeterminedChangeSet = false
        var radioNoSet = false
        var salesOfficeNameSet = false
        var salesOfficeTelSet = false
        var subCompanyNameSet = false
        var taxiLightMarkUrlSet = false
        var taxiServicesSet = false

        // The reader must be positioned at the start of an object. Otherwise beginObject throws
        // before any field is read.
        reader.beginObject()
        while (reader.hasNext()) {
            // selectName matches the next key against options and returns its index, or -1 when
            // the key is not in the list.
            when (reader.selectName(options)) {

                -1 -> {
                    // Unknown name, skip it.
                    reader.skipName()
                    // Both calls are needed: skipName consumes the unknown key and skipValue
                    // consumes its whole value, nested objects included. Without them the next
                    // pass would read the wrong token.
                    reader.skipValue()
                }

                0 -> {
                    // The flag is set whatever the value is, so "actualDepartureDate": null still
                    // counts as present and later clears the Car's default.
                    actualDepartureDate = nullableDateAdapter.fromJson(reader)
                    actualDepartureDateSet = true

                }
                1 -> {
                    actualDeparturePoint = nullablePointAdapter.fromJson(reader)
                    actualDeparturePointSet = true

                }
                2 -> {
                    actualDestinationDate = nullableDateAdapter.fromJson(reader)
                    actualDestinationDateSet = true

                }
                3 -> {
                    actualDestinationPoint = nullablePointAdapter.fromJson(reader)
                    actualDestinationPointSet = true
                }
                4 -> {
                    // This field is required. A JSON null stops decoding with an exception built
                    // by Util.unexpectedNull, which names the property and the JSON key. Because
                    // no flag is set here, the later copy step relies on the value being non-null.
                    actualPaymentMethod = orderPaymentTypeAdapter.fromJson(reader)
                    if (actualPaymentMethod == null) {
                        throw Util.unexpectedNull(
                                "actualPaymentMethod",
                                "actualPaymentMethod",
                                reader
                        )
                    }

                }
                5 -> {
                    actualSettlementType = nullableStringAdapter.fromJson(reader)
                    actualSettlementTypeSet = true
                }
                6 -> {
                    callCenterTel = nullableStringAdapter.fromJson(reader)
                    callCenterTelSet = true
                }
                7 -> {
                    // The Int adapter may return null, and the flag records that the key was
                    // present, so an explicit null also overwrites the Car default.
                    cancelReasonCode = nullableIntAdapter.fromJson(reader)
                    cancelReasonCodeSet = true
                }
                8 -> {
                    carColorRgb = nullableStringAdapter.fromJson(reader)
                    carColorRgbSet = true
                }
                9 -> {
                    // Like actualPaymentMethod, carStatus has a non-null adapter, so a JSON null
                    // is rejected here instead of being stored.
                    carStatus = carStatusAdapter.fromJson(reader)
                    if (carStatus == null) {
                        throw Util.unexpectedNull(
                                "carStatus",
                                "carStatus",
                                reader
                        )
                    }
                }
                10 -> {
                    carTypeCode = nullableStringAdapter.fromJson(reader)
                    carTypeCodeSet = true
                }
                11 -> {
                    companyCode = nullableStringAdapter.fromJson(reader)
                    companyCodeSet = true
                }
                12 -> {
                    // The display and identity strings in branches 12 to 18, 20, 24 and 25 all
                    // follow this pattern. An explicit null throws, while a missing key leaves the
                    // local null and passes silently to the copy step.
                    companyName = stringAdapter.fromJson(reader)
                    if (companyName == null) {
                        throw Util.unexpectedNull(
                                "companyName",
                                "companyName",
                                reader
                        )
                    }
                }
                13 -> {
                    displayCompanyName = stringAdapter.fromJson(reader)
                    if (displayCompanyName == null) {
                        throw Util.unexpectedNull(
                                "displayCompanyName",
                                "displayCompanyName",
                                reader
                        )
                    }
                }
                14 -> {
                    displayDepartureDate = stringAdapter.fromJson(reader)
                    if (displayDepartureDate == null) {
                        throw Util.unexpectedNull(
                                "displayDepartureDate",
                                "displayDepartureDate",
                                reader
                        )
                    }
                }
                15 -> {
                    displayDestinationDate = stringAdapter.fromJson(reader)
                    if (displayDestinationDate == null) {
                        throw Util.unexpectedNull(
                                "displayDestinationDate",
                                "displayDestinationDate",
                                reader
                        )
                    }
                }
                16 -> {
                    displayNumber = stringAdapter.fromJson(reader)
                    if (displayNumber == null) {
                        throw Util.unexpectedNull(
                                "displayNumber",
                                "displayNumber",
                                reader
                        )
                    }
                }
                17 -> {
                    displayTel = stringAdapter.fromJson(reader)
                    if (displayTel == null) {
                        throw Util.unexpectedNull(
                                "displayTel",
                                "displayTel",
                                reader
                        )
                    }
                }
                18 -> {
                    displayTime = stringAdapter.fromJson(reader)
                    if (displayTime == null) {
                        throw Util.unexpectedNull(
                                "displayTime",
                                "displayTime",
                                reader
                        )
                    }
                }
                19 -> {
                    doorNo = nullableStringAdapter.fromJson(reader)
                    doorNoSet = true
                }
                20 -> {
                    driverCode = stringAdapter.fromJson(reader)
                    if (driverCode == null) {
                        throw Util.unexpectedNull(
                                "driverCode",
                                "driverCode",
                                reader
                        )
                    }
                }
                21 -> {
                     // A JSON null for hasTime is rejected the same way as the required strings. A
                     // missing key simply leaves the Car default in place.
                     hasTime = booleanAdapter.fromJson(reader)
                    if (hasTime == null) {
                        throw Util.unexpectedNull(
                                "hasTime",
                                "hasTime",
                                reader
                        )
                    }
                }
                22 -> {
                    ownerDrivenTaxi = nullableStringAdapter.fromJson(reader)
                    ownerDrivenTaxiSet = true
                }
                23 -> {
                    pickupDate = nullableDateAdapter.fromJson(reader)
                    pickupDateSet = true
                }
                24 -> {
                    plateNoBottom = stringAdapter.fromJson(reader)
                    if (plateNoBottom == null) {
                        throw Util.unexpectedNull(
                                "plateNoBottom",
                                "plateNoBottom",
                                reader
                        )
                    }
                }
                25 -> {
                    plateNoUpper = stringAdapter.fromJson(reader)
                    if (plateNoUpper == null) {
                        throw Util.unexpectedNull(
                                "plateNoUpper",
                                "plateNoUpper",
                                reader
                        )
                    }
                }
                26 -> {
                    // Unlike hasTime, a null predeterminedChange is accepted and stored, so Car
                    // can end up holding null for it.
                    predeterminedChange = nullableBooleanAdapter.fromJson(reader)
                    predeterminedChangeSet = true
                }
                27 -> {
                    radioNo = nullableStringAdapter.fromJson(reader)
                    radioNoSet = true
                }
                28 -> {
                    salesOfficeName = nullableStringAdapter.fromJson(reader)
                    salesOfficeNameSet = true
                }
                29 -> {
                    salesOfficeTel = nullableStringAdapter.fromJson(reader)
                    salesOfficeTelSet = true
                }
                30 -> {
                    subCompanyName = nullableStringAdapter.fromJson(reader)
                    subCompanyNameSet = true
                }
                31 -> {
                    taxiLightMarkUrl = nullableStringAdapter.fromJson(reader)
                    taxiLightMarkUrlSet = true
                }
                32 -> {
                    // The list is decoded as a whole by the parameterized adapter, and each
                    // element goes through whatever adapter Moshi supplies for TaxiService.
                    taxiServices = nullableListOfTaxiServiceAdapter.fromJson(reader)
                    taxiServicesSet = true
                }
            }
        }
        // endObject checks that the whole object was consumed. A caller reading a surrounding
        // array or object then continues from the right token.
        reader.endObject()

        // The values are copied only after the whole object has been read. This works because Car
        // has a no-argument constructor and mutable properties, whose initial values act as
        // defaults for keys that never appeared.
        return Car().apply {
            // Worked example: for {"doorNo": null}, doorNoSet is true, so Car.doorNo becomes null.
            // For {} the flag stays false, so Car keeps whatever doorNo value its constructor set.
            if (actualDepartureDateSet) {
                this@apply.actualDepartureDate = actualDepartureDate
            }
            if (actualDeparturePointSet) {
                this@apply.actualDeparturePoint = actualDeparturePoint
            }
            if (actualDestinationDateSet) {
                this@apply.actualDestinationDate = actualDestinationDate
            }
            if (actualDestinationPointSet) {
                this@apply.actualDestinationPoint = actualDestinationPoint
            }
            // Required fields carry no flag, so the elvis operator falls back to the current
            // property value when the key was absent. Because null was already rejected in the
            // loop, a non-null local always means the key was read.
            this@apply.actualPaymentMethod = actualPaymentMethod ?: this@apply.actualPaymentMethod
            if (actualSettlementTypeSet) {
                this@apply.actualSettlementType = actualSettlementType
            }
            if (callCenterTelSet) {
                this@apply.callCenterTel = callCenterTel
            }
            if (cancelReasonCodeSet) {
                this@apply.cancelReasonCode = cancelReasonCode
            }
            if (carColorRgbSet) {
                this@apply.carColorRgb = carColorRgb
            }
            // carStatus follows the same rule: when no "carStatus" key appeared, the constructor's
            // value survives.
            this@apply.carStatus = carStatus ?: this@apply.carStatus
            if (carTypeCodeSet) {
                this@apply.carTypeCode = carTypeCode
            }
            if (companyCodeSet) {
                this@apply.companyCode = companyCode
            }
            // From here the required strings are copied the same way. A payload missing
            // companyName still yields a Car, holding the default name rather than failing.
            this@apply.companyName = companyName ?: this@apply.companyName
            this@apply.displayCompanyName = displayCompanyName ?: this@apply.displayCompanyName
            this@apply.displayDepartureDate = displayDepartureDate ?: this@apply.displayDepartureDate
            this@apply.displayDestinationDate = displayDestinationDate ?: this@apply.displayDestinationDate
            this@apply.displayNumber = displayNumber ?: this@apply.displayNumber
            this@apply.displayTel = displayTel ?: this@apply.displayTel
            this@apply.displayTime = displayTime ?: this@apply.displayTime
            if (doorNoSet) {
                this@apply.doorNo = doorNo
            }
            this@apply.driverCode = driverCode ?: this@apply.driverCode
            // The fallback also covers hasTime. A missing key keeps the constructor's boolean
            // instead of failing.
            this@apply.hasTime = hasTime ?: this@apply.hasTime
            if (ownerDrivenTaxiSet) {
                this@apply.ownerDrivenTaxi = ownerDrivenTaxi
            }
            if (pickupDateSet) {
                this@apply.pickupDate = pickupDate
            }
            this@apply.plateNoBottom = plateNoBottom ?: this@apply.plateNoBottom
            this@apply.plateNoUpper = plateNoUpper ?: this@apply.plateNoUpper
            if (predeterminedChangeSet) {
                this@apply.predeterminedChange = predeterminedChange
            }
            if (radioNoSet) {
                this@apply.radioNo = radioNo
            }
            if (salesOfficeNameSet) {
                this@apply.salesOfficeName = salesOfficeName
            }
            if (salesOfficeTelSet) {
                this@apply.salesOfficeTel = salesOfficeTel
            }
            if (subCompanyNameSet) {
                this@apply.subCompanyName = subCompanyName
            }
            if (taxiLightMarkUrlSet) {
                this@apply.taxiLightMarkUrl = taxiLightMarkUrl
            }
            // This is the last flagged field. With it copied, every property the loop read has
            // been transferred, and the populated Car is returned through apply.
            if (taxiServicesSet) {
                this@apply.taxiServices = taxiServices
            }
        }
    }

    /**
     * Writes one object whose thirty-three keys always appear in this fixed order, whatever order
     * they arrived in when read. Each value goes through the same adapter fromJson used for that
     * field.
     */
    override fun toJson(writer: JsonWriter, value: Car?) {
        if (value == null) {
            // This adapter does not accept a null Car. Callers that need to write a null must wrap
            // the adapter with nullSafe(), as the message says.
            throw NullPointerException("value_ was null! Wrap in .nullSafe() to write nullable values.")
        }
        writer.beginObject()
        // Nullable properties are written through their nullable adapters. Whether a null value
        // still emits its key then depends on the writer's serializeNulls setting.
        value.let {
            writer.name("actualDepartureDate")
            nullableDateAdapter.toJson(writer, it.actualDepartureDate)
            writer.name("actualDeparturePoint")
            nullablePointAdapter.toJson(writer, it.actualDeparturePoint)
            writer.name("actualDestinationDate")
            nullableDateAdapter.toJson(writer, it.actualDestinationDate)
            writer.name("actualDestinationPoint")
            nullablePointAdapter.toJson(writer, it.actualDestinationPoint)
            writer.name("actualPaymentMethod")
            // The required fields are passed to adapters whose declared types have no null. The
            // Car property values are written exactly as they are.
            orderPaymentTypeAdapter.toJson(writer, it.actualPaymentMethod)
            writer.name("actualSettlementType")
            nullableStringAdapter.toJson(writer, it.actualSettlementType)
            writer.name("callCenterTel")
            nullableStringAdapter.toJson(writer, it.callCenterTel)
            writer.name("cancelReasonCode")
            nullableIntAdapter.toJson(writer, it.cancelReasonCode)
            writer.name("carColorRgb")
            nullableStringAdapter.toJson(writer, it.carColorRgb)
            writer.name("carStatus")
            carStatusAdapter.toJson(writer, it.carStatus)
            writer.name("carTypeCode")
            nullableStringAdapter.toJson(writer, it.carTypeCode)
            writer.name("companyCode")
            nullableStringAdapter.toJson(writer, it.companyCode)
            writer.name("companyName")
            stringAdapter.toJson(writer, it.companyName)
            writer.name("displayCompanyName")
            stringAdapter.toJson(writer, it.displayCompanyName)
            writer.name("displayDepartureDate")
            stringAdapter.toJson(writer, it.displayDepartureDate)
            writer.name("displayDestinationDate")
            stringAdapter.toJson(writer, it.displayDestinationDate)
            writer.name("displayNumber")
            stringAdapter.toJson(writer, it.displayNumber)
            writer.name("displayTel")
            stringAdapter.toJson(writer, it.displayTel)
            writer.name("displayTime")
            stringAdapter.toJson(writer, it.displayTime)
            writer.name("doorNo")
            nullableStringAdapter.toJson(writer, it.doorNo)
            writer.name("driverCode")
            stringAdapter.toJson(writer, it.driverCode)
            writer.name("hasTime")
            booleanAdapter.toJson(writer, it.hasTime)
            writer.name("ownerDrivenTaxi")
            nullableStringAdapter.toJson(writer, it.ownerDrivenTaxi)
            writer.name("pickupDate")
            nullableDateAdapter.toJson(writer, it.pickupDate)
            writer.name("plateNoBottom")
            stringAdapter.toJson(writer, it.plateNoBottom)
            writer.name("plateNoUpper")
            stringAdapter.toJson(writer, it.plateNoUpper)
            writer.name("predeterminedChange")
            nullableBooleanAdapter.toJson(writer, it.predeterminedChange)
            writer.name("radioNo")
            nullableStringAdapter.toJson(writer, it.radioNo)
            writer.name("salesOfficeName")
            nullableStringAdapter.toJson(writer, it.salesOfficeName)
            writer.name("salesOfficeTel")
            nullableStringAdapter.toJson(writer, it.salesOfficeTel)
            writer.name("subCompanyName")
            nullableStringAdapter.toJson(writer, it.subCompanyName)
            writer.name("taxiLightMarkUrl")
            nullableStringAdapter.toJson(writer, it.taxiLightMarkUrl)
            writer.name("taxiServices")
            // taxiServices is written last, mirroring its last position in options. The list is
            // serialized element by element by the parameterized adapter.
            nullableListOfTaxiServiceAdapter.toJson(writer, it.taxiServices)
        }
        // endObject closes the object opened by beginObject, so the writer stays balanced for
        // whatever the caller writes next.
        writer.endObject()
    }
}
