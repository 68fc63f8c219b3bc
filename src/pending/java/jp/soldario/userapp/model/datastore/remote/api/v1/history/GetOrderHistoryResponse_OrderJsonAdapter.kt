/*
 * Converts one order-history entry between JSON and GetOrderHistoryResponse.Order using Moshi's
 * streaming reader and writer. The constructor looks up one delegate adapter per value type.
 * fromJson matches each name against a fixed option list and holds each value in a local variable;
 * only after the object closes does it copy them onto a new Order. toJson writes every property
 * back out in that same fixed order. Twelve nullable properties track whether their name was seen,
 * while the other twenty-six reject an explicit JSON null and keep the Order default when absent.
 */
package jp.soldario.userapp.model.datastore.remote.api.v1.history

import com.squareup.moshi.JsonAdapter
import com.squareup.moshi.JsonReader
import com.squareup.moshi.JsonWriter
import com.squareup.moshi.Moshi
import com.squareup.moshi.Types
import com.squareup.moshi.internal.Util
import java.util.Date
import jp.soldario.userapp.model.datastore.local.config.OrderPaymentType
import jp.soldario.userapp.model.datastore.local.config.OrderStatus

/**
 * Moshi adapter for GetOrderHistoryResponse.Order. It builds the result with the no-argument Order
 * constructor and then sets its mutable properties, so Order must keep both. All delegate adapters
 * are looked up once in the constructor; a type the given Moshi cannot handle makes construction
 * fail rather than the first parse.
 */
@Suppress(
    "DeprecatedCallableAddReplaceWith", "unused", "UNCHECKED_CAST",
    "UnusedImport", "RedundantVisibilityModifier", "PublicApiImplicitType",
    "CanBeVal", "ClassName"
)
public class GetOrderHistoryResponse_OrderJsonAdapter(moshi: Moshi) :
    JsonAdapter<GetOrderHistoryResponse.Order>() {
  /**
   * The position of each name is the index that selectName returns and that the when in fromJson
   * branches on, so the 38 entries (indices 0 to 37) must stay in step with those branches.
   * Inserting a name in the middle shifts every later index. For example, "cars" is 4 and
   * "updateDate" is 37.
   */
  private val options: JsonReader.Options = JsonReader.Options.of(
      "applePayToken",
      "cabKaiinId",
      "cardBrand",
      "cardExp",
      "cars",
      "couponDiscountPrice",
      "couponHistoryId",
      "departurePoint",
      "desiredPaymentMethod",
      "destinationAddress", 
      "destinations",
      "displayDepartureAddress",
      "displayDestinationAddress",
      "displayDetailOrderDate",
      "displayEstimateFare",
      "displayOrderDate",
      "displayOrderDateHourMinuts", 
      "doseTaxiSupportCc",
      "zenmedexKaiinId",
      "fareType",
      "isApplePay",
      "isCash",
      "isCreditCard", 
      "isQR",
      "isRingoPass",
      "maskedCardNo",
      "orderChecked",
      "orderDate",
      "orderNo",
      "orderStatus", 
      "pickupLocation",
      "reserveCode",
      "reserveDate",
      "routeId",
      "searchCondition", 
      "specifiedDepartureAddress",
      "totalFare",
      "updateDate")

  /**
   * Shared by all seven nullable String properties; a JSON null comes back as Kotlin null and is
   * stored as is.
   */
  private val nullableStringAdapter: JsonAdapter<String?> = moshi.adapter<String?>(String::class.java,
      emptySet(), "applePayToken")

  /**
   * Shared by the ten non-null String properties. Its result is still checked for null at each
   * call site, because a JSON null passes through the delegate and must be turned into an error
   * here. The last argument to each lookup only names a property for Moshi's lookup error
   * messages; it does not restrict where the adapter is used.
   */
  private val stringAdapter: JsonAdapter<String> = moshi.adapter<String>(String::class.java, emptySet(),
      "cardBrand")

  /**
   * List adapters are looked up with a parameterized List type, so each element is read with
   * whatever adapter the Moshi instance has for Car or Destination.
   */
  private val listOfCarAdapter: JsonAdapter<List<GetOrderHistoryResponse.Order.Car>> =
      moshi.adapter<List<GetOrderHistoryResponse.Order.Car>>(Types.newParameterizedType(List::class.java,
      GetOrderHistoryResponse.Order.Car::class.java), emptySet(), "cars")

  /**
   * Uses the boxed Integer class so that a JSON null can be represented; intAdapter below uses the
   * primitive class for the non-null Int properties.
   */
  private val nullableIntAdapter: JsonAdapter<Int?> = moshi.adapter<Int?>(Int::class.javaObjectType,
      emptySet(), "couponDiscountPrice")

  private val nullableLongAdapter: JsonAdapter<Long?> = moshi.adapter<Long?>(Long::class.javaObjectType,
      emptySet(), "couponHistoryId")

  /**
   * Point, OrderPaymentType, OrderStatus and SearchCondition are all resolved through the Moshi
   * instance, so their JSON shape is decided by whatever adapters it holds for those types.
   */
  private val pointAdapter: JsonAdapter<GetOrderHistoryResponse.Order.Point> =
      moshi.adapter<GetOrderHistoryResponse.Order.Point>(GetOrderHistoryResponse.Order.Point::class.java,
      emptySet(), "departurePoint")

  private val orderPaymentTypeAdapter: JsonAdapter<OrderPaymentType> =
      moshi.adapter<OrderPaymentType>(OrderPaymentType::class.java, emptySet(),
      "desiredPaymentMethod")

  private val listOfDestinationAdapter: JsonAdapter<List<GetOrderHistoryResponse.Order.Destination>> =
      moshi.adapter<List<GetOrderHistoryResponse.Order.Destination>>(Types.newParameterizedType(List::class.java,
      GetOrderHistoryResponse.Order.Destination::class.java), emptySet(), "destinations")

  /**
   * Shared by the eight non-null Boolean properties, from doseTaxiSupportCc through orderChecked.
   */
  private val booleanAdapter: JsonAdapter<Boolean> = moshi.adapter<Boolean>(Boolean::class.java,
      emptySet(), "doseTaxiSupportCc")

  /**
   * Shared by fareType, reserveCode and totalFare, all of which are required to be non-null.
   */
  private val intAdapter: JsonAdapter<Int> = moshi.adapter<Int>(Int::class.java, emptySet(), "fareType")

  /**
   * Moshi has no built-in adapter for java.util.Date, so the Moshi passed in must have one
   * registered, or this lookup fails. The same holds for nullableDateAdapter.
   */
  private val dateAdapter: JsonAdapter<Date> = moshi.adapter<Date>(Date::class.java, emptySet(),
      "orderDate")

  private val orderStatusAdapter: JsonAdapter<OrderStatus> = moshi.adapter<OrderStatus>(OrderStatus::class.java,
      emptySet(), "orderStatus")

  private val nullableDateAdapter: JsonAdapter<Date?> = moshi.adapter<Date?>(Date::class.java, emptySet(),
      "reserveDate")

  /**
   * The only nullable object-valued property; an explicit JSON null clears any default
   * SearchCondition on the Order.
   */
  private val nullableSearchConditionAdapter: JsonAdapter<GetOrderHistoryResponse.Order.SearchCondition?> =
      moshi.adapter<GetOrderHistoryResponse.Order.SearchCondition?>(GetOrderHistoryResponse.Order.SearchCondition::class.java,
      emptySet(), "searchCondition")

  /**
   * The capacity 51 is the exact length of the result: 21 characters for "GeneratedJsonAdapter(",
   * 29 for the type name and 1 for the closing parenthesis.
   */
  override fun toString(): String = buildString(51) {
      append("GeneratedJsonAdapter(").append("GetOrderHistoryResponse.Order").append(')') }

  /**
   * Reads one JSON object and returns a populated Order. It throws if the next token is not an
   * object, or if any non-null property is given an explicit JSON null. Names may arrive in any
   * order, and a repeated name leaves its last value.
   */
  override fun fromJson(reader: JsonReader): GetOrderHistoryResponse.Order {
    // Each property is held in a local until the whole object has been read. The Order is only
    // built at the end, so a failure part-way through never leaves a half-filled instance.
    var applePayToken: String? = null
    var cabKaiinId: String? = null
    var cardBrand: String? = null
    var cardExp: String? = null
    var cars: List<GetOrderHistoryResponse.Order.Car>? = null
    var couponDiscountPrice: Int? = null
    var couponHistoryId: Long? = null
    var departurePoint: GetOrderHistoryResponse.Order.Point? = null
    var desiredPaymentMethod: OrderPaymentType? = null
    var destinationAddress: String? = null
    var destinations: List<GetOrderHistoryResponse.Order.Destination>? = null
    var displayDepartureAddress: String? = null
    var displayDestinationAddress: String? = null
    var displayDetailOrderDate: String? = null
    var displayEstimateFare: String? = null
    var displayOrderDate: String? = null
    var displayOrderDateHourMinuts: String? = null
    var doseTaxiSupportCc: Boolean? = null
    var zenmedexKaiinId: String? = null
    var fareType: Int? = null
    var isApplePay: Boolean? = null
    var isCash: Boolean? = null
    var isCreditCard: Boolean? = null
    var isQR: Boolean? = null
    var isRingoPass: Boolean? = null
    var maskedCardNo: String? = null
    var orderChecked: Boolean? = null
    var orderDate: Date? = null
    var orderNo: String? = null
    var orderStatus: OrderStatus? = null
    var pickupLocation: String? = null
    var reserveCode: Int? = null
    var reserveDate: Date? = null
    var routeId: String? = null
    var searchCondition: GetOrderHistoryResponse.Order.SearchCondition? = null
    var specifiedDepartureAddress: String? = null
    var totalFare: Int? = null
    var updateDate: Date? = null
    // For the nullable properties, null in the local is ambiguous: it could mean the name was
    // absent or was sent as null. These flags separate the two. For example, "routeId": null sets
    // routeIdSet and clears the default, while a missing routeId leaves the default in place.
    var applePayTokenSet: Boolean = false
    var cabKaiinIdSet: Boolean = false
    var cardExpSet: Boolean = false
    var couponDiscountPriceSet: Boolean = false
    var couponHistoryIdSet: Boolean = false
    var zenmedexKaiinIdSet: Boolean = false
    var maskedCardNoSet: Boolean = false
    var pickupLocationSet: Boolean = false
    var reserveDateSet: Boolean = false
    var routeIdSet: Boolean = false
    var searchConditionSet: Boolean = false
    var updateDateSet: Boolean = false
    // Consumes the opening brace; the loop then consumes one name and its value per pass until the
    // matching endObject.
    reader.beginObject()
    while (reader.hasNext()) {
      // selectName consumes the name only when it matches an option; on -1 the name is still
      // pending, which is why the unknown branch must skip the name before the value.
      when (reader.selectName(options)) {
        // Nullable branches store whatever the delegate returns, including null, and then raise
        // their flag.
        0 -> {
          applePayToken = nullableStringAdapter.fromJson(reader)
          applePayTokenSet = true
        }
        1 -> {
          cabKaiinId = nullableStringAdapter.fromJson(reader)
          cabKaiinIdSet = true
        }
        // A non-null property fails immediately on an explicit JSON null. Util.unexpectedNull
        // builds a JsonDataException that carries the property name, the JSON name and the
        // reader's path.
        2 -> cardBrand = stringAdapter.fromJson(reader) ?: throw Util.unexpectedNull("cardBrand", "cardBrand",
            reader)
        3 -> {
          cardExp = nullableStringAdapter.fromJson(reader)
          cardExpSet = true
        }
        // An absent list is not an error here: cars simply stays null and the Order keeps its own
        // default list at construction time.
        4 -> cars = listOfCarAdapter.fromJson(reader) ?: throw Util.unexpectedNull("cars", "cars", reader)
        5 -> {
          couponDiscountPrice = nullableIntAdapter.fromJson(reader)
          couponDiscountPriceSet = true
        }
        6 -> {
          couponHistoryId = nullableLongAdapter.fromJson(reader)
          couponHistoryIdSet = true
        }
        7 -> departurePoint = pointAdapter.fromJson(reader) ?: throw Util.unexpectedNull("departurePoint",
            "departurePoint", reader)
        8 -> desiredPaymentMethod = orderPaymentTypeAdapter.fromJson(reader) ?:
            throw Util.unexpectedNull("desiredPaymentMethod", "desiredPaymentMethod", reader)
        9 -> destinationAddress = stringAdapter.fromJson(reader) ?: throw Util.unexpectedNull("destinationAddress",
            "destinationAddress", reader)
        10 -> destinations = listOfDestinationAdapter.fromJson(reader) ?:
            throw Util.unexpectedNull("destinations", "destinations", reader)
        11 -> displayDepartureAddress = stringAdapter.fromJson(reader) ?:
            throw Util.unexpectedNull("displayDepartureAddress", "displayDepartureAddress", reader)
        12 -> displayDestinationAddress = stringAdapter.fromJson(reader) ?:
            throw Util.unexpectedNull("displayDestinationAddress", "displayDestinationAddress", reader)
        13 -> displayDetailOrderDate = stringAdapter.fromJson(reader) ?:
            throw Util.unexpectedNull("displayDetailOrderDate", "displayDetailOrderDate", reader)
        14 -> displayEstimateFare = stringAdapter.fromJson(reader) ?: throw Util.unexpectedNull("displayEstimateFare",
            "displayEstimateFare", reader)
        15 -> displayOrderDate = stringAdapter.fromJson(reader) ?: throw Util.unexpectedNull("displayOrderDate",
            "displayOrderDate", reader)
        16 -> displayOrderDateHourMinuts = stringAdapter.fromJson(reader) ?:
            throw Util.unexpectedNull("displayOrderDateHourMinuts", "displayOrderDateHourMinuts", reader)
        17 -> doseTaxiSupportCc = booleanAdapter.fromJson(reader) ?:
            throw Util.unexpectedNull("doseTaxiSupportCc", "doseTaxiSupportCc", reader)
        18 -> {
          zenmedexKaiinId = nullableStringAdapter.fromJson(reader)
          zenmedexKaiinIdSet = true
        }
        19 -> fareType = intAdapter.fromJson(reader) ?: throw Util.unexpectedNull("fareType", "fareType", reader)
        20 -> isApplePay = booleanAdapter.fromJson(reader) ?: throw Util.unexpectedNull("isApplePay", "isApplePay",
            reader)
        21 -> isCash = booleanAdapter.fromJson(reader) ?: throw Util.unexpectedNull("isCash", "isCash", reader)
        22 -> isCreditCard = booleanAdapter.fromJson(reader) ?: throw Util.unexpectedNull("isCreditCard",
            "isCreditCard", reader)
        23 -> isQR = booleanAdapter.fromJson(reader) ?: throw Util.unexpectedNull("isQR", "isQR", reader)
        24 -> isRingoPass = booleanAdapter.fromJson(reader) ?: throw Util.unexpectedNull("isRingoPass", "isRingoPass",
            reader)
        25 -> {
          maskedCardNo = nullableStringAdapter.fromJson(reader)
          maskedCardNoSet = true
        }
        26 -> orderChecked = booleanAdapter.fromJson(reader) ?: throw Util.unexpectedNull("orderChecked",
            "orderChecked", reader)
        27 -> orderDate = dateAdapter.fromJson(reader) ?: throw Util.unexpectedNull("orderDate", "orderDate", reader)
        28 -> orderNo = stringAdapter.fromJson(reader) ?: throw Util.unexpectedNull("orderNo", "orderNo", reader)
        29 -> orderStatus = orderStatusAdapter.fromJson(reader) ?: throw Util.unexpectedNull("orderStatus",
            "orderStatus", reader)
        30 -> {
          pickupLocation = nullableStringAdapter.fromJson(reader)
          pickupLocationSet = true
        }
        // reserveCode is read as a non-null Int, while the related reserveDate is nullable and
        // tracked with a flag.
        31 -> reserveCode = intAdapter.fromJson(reader) ?: throw Util.unexpectedNull("reserveCode", "reserveCode",
            reader)
        32 -> {
          reserveDate = nullableDateAdapter.fromJson(reader)
          reserveDateSet = true
        }
        33 -> {
          routeId = nullableStringAdapter.fromJson(reader)
          routeIdSet = true
        }
        34 -> {
          searchCondition = nullableSearchConditionAdapter.fromJson(reader)
          searchConditionSet = true
        }
        35 -> specifiedDepartureAddress = stringAdapter.fromJson(reader) ?:
            throw Util.unexpectedNull("specifiedDepartureAddress", "specifiedDepartureAddress", reader)
        36 -> totalFare = intAdapter.fromJson(reader) ?: throw Util.unexpectedNull("totalFare", "totalFare", reader)
        37 -> {
          updateDate = nullableDateAdapter.fromJson(reader)
          updateDateSet = true
        }
        -1 -> {
          // Unknown name, skip it.
          reader.skipName()
          // skipValue consumes a whole nested object or array, so unknown keys of any shape are
          // ignored without breaking the loop's position.
          reader.skipValue()
        }
      }
    }
    // Fails if the object still holds unread tokens; a well-formed object has none left after the
    // loop ends.
    reader.endObject()
    // Properties are applied on top of Order's own defaults. Any name absent from the JSON
    // therefore keeps the value Order() gives it.
    return GetOrderHistoryResponse.Order().apply {
      // A flagged property is assigned only when its name appeared. For example, "applePayToken":
      // null writes null over the default, while an absent applePayToken leaves the default
      // untouched.
      if (applePayTokenSet) this.applePayToken = applePayToken
      if (cabKaiinIdSet) this.cabKaiinId = cabKaiinId
      // A non-null local is null only when the name was absent, because explicit nulls already
      // threw. The elvis falls back to the current default in that case.
      this.cardBrand = cardBrand ?: this.cardBrand
      if (cardExpSet) this.cardExp = cardExp
      this.cars = cars ?: this.cars
      if (couponDiscountPriceSet) this.couponDiscountPrice = couponDiscountPrice
      if (couponHistoryIdSet) this.couponHistoryId = couponHistoryId
      this.departurePoint = departurePoint ?: this.departurePoint
      this.desiredPaymentMethod = desiredPaymentMethod ?: this.desiredPaymentMethod
      this.destinationAddress = destinationAddress ?: this.destinationAddress
      this.destinations = destinations ?: this.destinations
      this.displayDepartureAddress = displayDepartureAddress ?: this.displayDepartureAddress
      this.displayDestinationAddress = displayDestinationAddress ?: this.displayDestinationAddress
      this.displayDetailOrderDate = displayDetailOrderDate ?: this.displayDetailOrderDate
      this.displayEstimateFare = displayEstimateFare ?: this.displayEstimateFare
      this.displayOrderDate = displayOrderDate ?: this.displayOrderDate
      this.displayOrderDateHourMinuts = displayOrderDateHourMinuts ?: this.displayOrderDateHourMinuts
      this.doseTaxiSupportCc = doseTaxiSupportCc ?: this.doseTaxiSupportCc
      if (zenmedexKaiinIdSet) this.zenmedexKaiinId = zenmedexKaiinId
      this.fareType = fareType ?: this.fareType
      this.isApplePay = isApplePay ?: this.isApplePay
      this.isCash = isCash ?: this.isCash
      this.isCreditCard = isCreditCard ?: this.isCreditCard
      this.isQR = isQR ?: this.isQR
      this.isRingoPass = isRingoPass ?: this.isRingoPass
      if (maskedCardNoSet) this.maskedCardNo = maskedCardNo
      this.orderChecked = orderChecked ?: this.orderChecked
      this.orderDate = orderDate ?: this.orderDate
      this.orderNo = orderNo ?: this.orderNo
      this.orderStatus = orderStatus ?: this.orderStatus
      if (pickupLocationSet) this.pickupLocation = pickupLocation
      this.reserveCode = reserveCode ?: this.reserveCode
      if (reserveDateSet) this.reserveDate = reserveDate
      if (routeIdSet) this.routeId = routeId
      if (searchConditionSet) this.searchCondition = searchCondition
      this.specifiedDepartureAddress = specifiedDepartureAddress ?: this.specifiedDepartureAddress
      this.totalFare = totalFare ?: this.totalFare
      // Dates follow the same rule: a missing updateDate keeps the Order default, while an
      // explicit null clears it.
      if (updateDateSet) this.updateDate = updateDate
    }
  }

  /**
   * Writes every property under its JSON name in the same order as the options list. Nullable
   * properties are written through their nullable adapters, so whether a null value's name appears
   * depends on the writer's serializeNulls setting.
   */
  override fun toJson(writer: JsonWriter, value_: GetOrderHistoryResponse.Order?) {
    // A null Order itself is rejected; callers that need to write null must wrap this adapter with
    // nullSafe().
    if (value_ == null) {
      throw NullPointerException("value_ was null! Wrap in .nullSafe() to write nullable values.")
    }
    // All 38 names are written unconditionally, so output always has the full set of keys that
    // fromJson understands. Reading that output back therefore takes every non-null property from
    // JSON rather than from the defaults.
    writer.beginObject()
    writer.name("applePayToken")
    nullableStringAdapter.toJson(writer, value_.applePayToken)
    writer.name("cabKaiinId")
    nullableStringAdapter.toJson(writer, value_.cabKaiinId)
    writer.name("cardBrand")
    stringAdapter.toJson(writer, value_.cardBrand)
    writer.name("cardExp")
    nullableStringAdapter.toJson(writer, value_.cardExp)
    writer.name("cars")
    listOfCarAdapter.toJson(writer, value_.cars)
    writer.name("couponDiscountPrice")
    nullableIntAdapter.toJson(writer, value_.couponDiscountPrice)
    writer.name("couponHistoryId")
    nullableLongAdapter.toJson(writer, value_.couponHistoryId)
    writer.name("departurePoint")
    pointAdapter.toJson(writer, value_.departurePoint)
    writer.name("desiredPaymentMethod")
    orderPaymentTypeAdapter.toJson(writer, value_.desiredPaymentMethod)
    writer.name("destinationAddress")
    stringAdapter.toJson(writer, value_.destinationAddress)
    writer.name("destinations")
    listOfDestinationAdapter.toJson(writer, value_.destinations)
    writer.name("displayDepartureAddress")
    stringAdapter.toJson(writer, value_.displayDepartureAddress)
    writer.name("displayDestinationAddress")
    stringAdapter.toJson(writer, value_.displayDestinationAddress)
    writer.name("displayDetailOrderDate")
    stringAdapter.toJson(writer, value_.displayDetailOrderDate)
    writer.name("displayEstimateFare")
    stringAdapter.toJson(writer, value_.displayEstimateFare)
    writer.name("displayOrderDate")
    stringAdapter.toJson(writer, value_.displayOrderDate)
    writer.name("displayOrderDateHourMinuts")
    stringAdapter.toJson(writer, value_.displayOrderDateHourMinuts)
    writer.name("doseTaxiSupportCc")
    booleanAdapter.toJson(writer, value_.doseTaxiSupportCc)
    writer.name("zenmedexKaiinId")
    nullableStringAdapter.toJson(writer, value_.zenmedexKaiinId)
    writer.name("fareType")
    intAdapter.toJson(writer, value_.fareType)
    writer.name("isApplePay")
    booleanAdapter.toJson(writer, value_.isApplePay)
    writer.name("isCash")
    booleanAdapter.toJson(writer, value_.isCash)
    writer.name("isCreditCard")
    booleanAdapter.toJson(writer, value_.isCreditCard)
    writer.name("isQR")
    booleanAdapter.toJson(writer, value_.isQR)
    writer.name("isRingoPass")
    booleanAdapter.toJson(writer, value_.isRingoPass)
    writer.name("maskedCardNo")
    nullableStringAdapter.toJson(writer, value_.maskedCardNo)
    writer.name("orderChecked")
    booleanAdapter.toJson(writer, value_.orderChecked)
    writer.name("orderDate")
    // orderDate is written with the non-null Date adapter, while reserveDate and updateDate use
    // the nullable one to match their declared types.
    dateAdapter.toJson(writer, value_.orderDate)
    writer.name("orderNo")
    stringAdapter.toJson(writer, value_.orderNo)
    writer.name("orderStatus")
    orderStatusAdapter.toJson(writer, value_.orderStatus)
    writer.name("pickupLocation")
    nullableStringAdapter.toJson(writer, value_.pickupLocation)
    writer.name("reserveCode")
    intAdapter.toJson(writer, value_.reserveCode)
    writer.name("reserveDate")
    nullableDateAdapter.toJson(writer, value_.reserveDate)
    writer.name("routeId")
    nullableStringAdapter.toJson(writer, value_.routeId)
    writer.name("searchCondition")
    nullableSearchConditionAdapter.toJson(writer, value_.searchCondition)
    writer.name("specifiedDepartureAddress")
    stringAdapter.toJson(writer, value_.specifiedDepartureAddress)
    writer.name("totalFare")
    intAdapter.toJson(writer, value_.totalFare)
    writer.name("updateDate")
    nullableDateAdapter.toJson(writer, value_.updateDate)
    // Closes the object opened above; each name written in between has been followed by exactly
    // one value.
    writer.endObject()
  }
}
