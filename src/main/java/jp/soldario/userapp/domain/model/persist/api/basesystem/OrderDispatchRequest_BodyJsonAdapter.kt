/*
 * Converts OrderDispatchRequest.Body to and from a JSON object through Moshi, handing each
 * property's value to an adapter looked up once from the Moshi instance when the adapter is built.
 * Reading matches each incoming name against a fixed option list and keeps the value in a local.
 * It also records, in two 32-bit masks, which defaulted parameters actually appeared. If every
 * such parameter was seen, the body comes from its ordinary constructor; otherwise the Kotlin
 * defaults constructor is found once by reflection, cached, and called with the masks so absent
 * parameters take their declared defaults. Writing emits all forty names in the same fixed order.
 */
package jp.soldario.userapp.domain.model.persist.api.basesystem

import com.squareup.moshi.JsonAdapter
import com.squareup.moshi.JsonReader
import com.squareup.moshi.JsonWriter
import com.squareup.moshi.Moshi
import com.squareup.moshi.Types
import com.squareup.moshi.`internal`.Util
import jp.soldario.userapp.domain.model.BaseSystemDateTimeString
import jp.soldario.userapp.domain.model.CompanyCode
import java.lang.reflect.Constructor

/**
 * The only state kept between calls is the lazily cached constructor, so one instance can serve
 * every read and write of the body type.
 */
class OrderDispatchRequest_BodyJsonAdapter(
  moshi: Moshi,
) : JsonAdapter<OrderDispatchRequest.Body>() {
  /**
   * Each name's position here is the index selectName returns, and fromJson's when branches and
   * mask bits follow that index, so adding or reordering a name means renumbering the branches and
   * bit values to match.
   */
  private val options: JsonReader.Options = JsonReader.Options.of("appKey", "reserveCode",
      "reserveDate", "fixFareCode", "isToFixArea", "ensureCode", "fareType", "checkExistOrder",
      "routeId", "departureAddress", "departurePoint", "pickUpLocation", "carMemo", "orderMemo",
      "pickupIsLandmark", "destinations", "passenger", "paymentMethod", "zenmedexKaiinId",
      "applePayToken", "cabKaiinId", "businessPaymentId", "useTollRoad", "useDiscount",
      "couponHistoryId", "userSubscriptionId", "companyCodes", "radioNos", "carTypeSpecifyMode",
      "carTypes", "carTypeSpecifyReleaseTime", "numberCars", "maxCars", "languageCode", "radius",
      "searchTime", "searchRange", "timePerSearch", "searchRetryInterval",
      "webhookAddress")

  private val appKeyAdapter: JsonAdapter<AppKey> = moshi.adapter<AppKey>(AppKey::class.java,
      emptySet(), "appKey")

  /**
   * One adapter serves every non-null Int property; the property name given here is only the first
   * that uses it. A null coming back from it is turned into unexpectedNull naming the property
   * actually being read.
   */
  private val intAdapter: JsonAdapter<Int> = moshi.adapter<Int>(Int::class.java, emptySet(),
      "reserveCode")

  private val dateTimeAdapter: JsonAdapter<BaseSystemDateTimeString?> =
      moshi.adapter<BaseSystemDateTimeString?>(BaseSystemDateTimeString::class.java, emptySet(),
      "reserveDate")

  /**
   * Int::class.javaObjectType requests the boxed Integer type, so this adapter reads a JSON null
   * as null instead of failing the way the non-null Int branches do.
   */
  private val nullableIntAdapter: JsonAdapter<Int?> = moshi.adapter<Int?>(Int::class.javaObjectType,
      emptySet(), "isToFixArea")

  private val booleanAdapter: JsonAdapter<Boolean> = moshi.adapter<Boolean>(Boolean::class.java,
      emptySet(), "checkExistOrder")

  private val optionalStringAdapter: JsonAdapter<String?> = moshi.adapter<String?>(String::class.java,
      emptySet(), "routeId")

  /**
   * Same String type as optionalStringAdapter; only the declared nullability differs, and callers
   * using this one add their own null check after reading.
   */
  private val requiredStringAdapter: JsonAdapter<String> = moshi.adapter<String>(String::class.java,
      emptySet(), "departureAddress")

  private val pointAdapter: JsonAdapter<Point> = moshi.adapter<Point>(Point::class.java,
      emptySet(), "departurePoint")

  /**
   * Shared by carMemo and orderMemo; a JSON null list reads as null rather than failing.
   */
  private val memoListAdapter: JsonAdapter<List<Memo>?> =
      moshi.adapter<List<Memo>?>(Types.newParameterizedType(List::class.java, Memo::class.java),
      emptySet(), "carMemo")

  /**
   * Declared non-null, so the destinations branch treats a JSON null as an error rather than
   * storing null.
   */
  private val destinationListAdapter: JsonAdapter<List<Destination>> =
      moshi.adapter<List<Destination>>(Types.newParameterizedType(List::class.java,
      Destination::class.java), emptySet(), "destinations")

  private val passengerAdapter: JsonAdapter<Passenger?> = moshi.adapter<Passenger?>(Passenger::class.java,
      emptySet(), "passenger")

  private val companyCodeListAdapter: JsonAdapter<List<CompanyCode>?> =
      moshi.adapter<List<CompanyCode>?>(Types.newParameterizedType(List::class.java,
      CompanyCode::class.java), emptySet(), "companyCodes")

  private val radioNoListAdapter: JsonAdapter<List<RadioNo>?> =
      moshi.adapter<List<RadioNo>?>(Types.newParameterizedType(List::class.java,
      RadioNo::class.java), emptySet(), "radioNos")

  private val stringListAdapter: JsonAdapter<List<String>?> =
      moshi.adapter<List<String>?>(Types.newParameterizedType(List::class.java, String::class.java),
      emptySet(), "carTypes")

  @Volatile
  private var cachedConstructor: Constructor<OrderDispatchRequest.Body>? = null

  override fun fromJson(reader: JsonReader): OrderDispatchRequest.Body {
    // Placeholders such as 0 or false never reach the built body: the direct path runs only after
    // the property was read, and the defaults path swaps in the declared default for any argument
    // whose mask bit is still set.
    var appKey: AppKey? = null
    var reserveCode: Int? = 0
    var reserveDate: BaseSystemDateTimeString? = null
    var fixFareCode: Int? = 0
    var isToFixArea: Int? = null
    var ensureCode: Int? = 0
    var fareType: Int? = 0
    var checkExistOrder: Boolean? = false
    var routeId: String? = null
    var departureAddress: String? = null
    var departurePoint: Point? = null
    var pickUpLocation: String? = null
    var carMemo: List<Memo>? = null
    var orderMemo: List<Memo>? = null
    var pickupIsLandmark: Int? = 0
    var destinations: List<Destination>? = null
    var passenger: Passenger? = null
    var paymentMethod: Int? = null
    var zenmedexKaiinId: String? = null
    var applePayToken: String? = null
    var cabKaiinId: String? = null
    var businessPaymentId: String? = null
    var useTollRoad: Int? = 0
    var useDiscount: Int? = 0
    var couponHistoryId: Int? = null
    var userSubscriptionId: Int? = null
    var companyCodes: List<CompanyCode>? = null
    var radioNos: List<RadioNo>? = null
    var carTypeSpecifyMode: Int? = null
    var carTypes: List<String>? = null
    var carTypeSpecifyReleaseTime: Int? = null
    var numberCars: Int? = 0
    var maxCars: Int? = 0
    var languageCode: String? = null
    var radius: Int? = null
    var searchTime: Int? = null
    var searchRange: Int? = null
    var timePerSearch: Int? = null
    var searchRetryInterval: Int? = null
    var webhookAddress: String? = null
    // Both start as all ones (-1). Each read of a defaulted parameter clears the bit at its option
    // index modulo 32, so mask0 covers indices 0 to 31 and mask1 indices 32 to 63. A name repeated
    // in the JSON overwrites its local and clears the same bit again, so the last value wins.
    var mask0 = -1
    var mask1 = -1
    reader.beginObject()
    while (reader.hasNext()) {
      when (reader.selectName(this.options)) {
        -1 -> {
          // Unknown name, skip it.
          reader.skipName()
          // The value has to be consumed as well, otherwise the next selectName would land on the
          // skipped value instead of the following name.
          reader.skipValue()
        }
        0 -> {
          // This branch leaves both masks alone; an absent appKey is only caught after the loop,
          // through missingProperty.
          appKey = appKeyAdapter.fromJson(reader) ?: throw Util.unexpectedNull("appKey", "appKey",
              reader)
        }
        1 -> {
          reserveCode = intAdapter.fromJson(reader) ?: throw Util.unexpectedNull("reserveCode",
              "reserveCode", reader)
          // 0x2 is bit 1, matching option index 1; each branch that updates a mask follows this
          // rule, e.g. index 15 clears 0x8000.
          mask0 = mask0 and 0x2.inv()
        }
        2 -> {
          // A JSON null here still clears bit 2, so an explicit null is passed on as null, while
          // an absent key leaves the bit set and lets the constructor's default apply.
          reserveDate = dateTimeAdapter.fromJson(reader)
          mask0 = mask0 and 0x4.inv()
        }
        3 -> {
          fixFareCode = intAdapter.fromJson(reader) ?: throw Util.unexpectedNull("fixFareCode",
              "fixFareCode", reader)
          mask0 = mask0 and 0x8.inv()
        }
        4 -> {
          isToFixArea = nullableIntAdapter.fromJson(reader)
          mask0 = mask0 and 0x10.inv()
        }
        5 -> {
          ensureCode = intAdapter.fromJson(reader) ?: throw Util.unexpectedNull("ensureCode",
              "ensureCode", reader)
          mask0 = mask0 and 0x20.inv()
        }
        6 -> {
          fareType = intAdapter.fromJson(reader) ?: throw Util.unexpectedNull("fareType",
              "fareType", reader)
          mask0 = mask0 and 0x40.inv()
        }
        7 -> {
          checkExistOrder = booleanAdapter.fromJson(reader) ?: throw Util.unexpectedNull("checkExistOrder",
              "checkExistOrder", reader)
          mask0 = mask0 and 0x80.inv()
        }
        8 -> {
          routeId = optionalStringAdapter.fromJson(reader)
          mask0 = mask0 and 0x100.inv()
        }
        9 -> {
          departureAddress = requiredStringAdapter.fromJson(reader) ?:
              throw Util.unexpectedNull("departureAddress", "departureAddress", reader)
          mask0 = mask0 and 0x200.inv()
        }
        10 -> {
          // departurePoint leaves bit 10 (0x400) set; the value compared after the loop already
          // contains that bit.
          departurePoint = pointAdapter.fromJson(reader) ?: throw Util.unexpectedNull("departurePoint",
              "departurePoint", reader)
        }
        11 -> {
          pickUpLocation = optionalStringAdapter.fromJson(reader)
          mask0 = mask0 and 0x800.inv()
        }
        12 -> {
          carMemo = memoListAdapter.fromJson(reader)
          mask0 = mask0 and 0x1000.inv()
        }
        13 -> {
          orderMemo = memoListAdapter.fromJson(reader)
          mask0 = mask0 and 0x2000.inv()
        }
        14 -> {
          pickupIsLandmark = intAdapter.fromJson(reader) ?: throw Util.unexpectedNull("pickupIsLandmark",
              "pickupIsLandmark", reader)
          mask0 = mask0 and 0x4000.inv()
        }
        15 -> {
          destinations = destinationListAdapter.fromJson(reader) ?: throw Util.unexpectedNull("destinations",
              "destinations", reader)
          mask0 = mask0 and 0x8000.inv()
        }
        16 -> {
          passenger = passengerAdapter.fromJson(reader)
          mask0 = mask0 and 0x10000.inv()
        }
        17 -> {
          // Bit 17 (0x20000) also stays set here; if the key is absent, the missingProperty check
          // after the loop throws.
          paymentMethod = intAdapter.fromJson(reader) ?: throw Util.unexpectedNull("paymentMethod",
              "paymentMethod", reader)
        }
        18 -> {
          zenmedexKaiinId = optionalStringAdapter.fromJson(reader)
          mask0 = mask0 and 0x40000.inv()
        }
        19 -> {
          applePayToken = optionalStringAdapter.fromJson(reader)
          mask0 = mask0 and 0x80000.inv()
        }
        20 -> {
          cabKaiinId = optionalStringAdapter.fromJson(reader)
          mask0 = mask0 and 0x100000.inv()
        }
        21 -> {
          businessPaymentId = optionalStringAdapter.fromJson(reader)
          mask0 = mask0 and 0x200000.inv()
        }
        22 -> {
          useTollRoad = intAdapter.fromJson(reader) ?: throw Util.unexpectedNull("useTollRoad",
              "useTollRoad", reader)
          mask0 = mask0 and 0x400000.inv()
        }
        23 -> {
          useDiscount = intAdapter.fromJson(reader) ?: throw Util.unexpectedNull("useDiscount",
              "useDiscount", reader)
          mask0 = mask0 and 0x800000.inv()
        }
        24 -> {
          // This and the next branch clear no bit; bits 24 and 25 are part of the mask0 value
          // expected after the loop.
          couponHistoryId = nullableIntAdapter.fromJson(reader)
        }
        25 -> {
          userSubscriptionId = nullableIntAdapter.fromJson(reader)
        }
        26 -> {
          companyCodes = companyCodeListAdapter.fromJson(reader)
          mask0 = mask0 and 0x4000000.inv()
        }
        27 -> {
          radioNos = radioNoListAdapter.fromJson(reader)
          mask0 = mask0 and 0x8000000.inv()
        }
        28 -> {
          carTypeSpecifyMode = nullableIntAdapter.fromJson(reader)
          mask0 = mask0 and 0x10000000.inv()
        }
        29 -> {
          carTypes = stringListAdapter.fromJson(reader)
          mask0 = mask0 and 0x20000000.inv()
        }
        30 -> {
          carTypeSpecifyReleaseTime = nullableIntAdapter.fromJson(reader)
          mask0 = mask0 and 0x40000000.inv()
        }
        31 -> {
          numberCars = intAdapter.fromJson(reader) ?: throw Util.unexpectedNull("numberCars",
              "numberCars", reader)
          // In Kotlin 0x80000000 does not fit an Int and is typed as Long, so toInt() turns it
          // into the Int with only bit 31 set before inverting.
          mask0 = mask0 and 0x80000000.toInt().inv()
        }
        32 -> {
          maxCars = intAdapter.fromJson(reader) ?: throw Util.unexpectedNull("maxCars", "maxCars",
              reader)
          // Index 32 is the first to use mask1, landing on bit 32 - 32 = 0.
          mask1 = mask1 and 0x1.inv()
        }
        33 -> {
          // Clears no bit: an explicit null fails right here, while an absent key is reported by
          // missingProperty after the loop.
          languageCode = requiredStringAdapter.fromJson(reader) ?:
              throw Util.unexpectedNull("languageCode", "languageCode", reader)
        }
        34 -> {
          radius = nullableIntAdapter.fromJson(reader)
        }
        35 -> {
          searchTime = nullableIntAdapter.fromJson(reader)
        }
        36 -> {
          searchRange = nullableIntAdapter.fromJson(reader)
        }
        37 -> {
          timePerSearch = nullableIntAdapter.fromJson(reader)
        }
        38 -> {
          searchRetryInterval = nullableIntAdapter.fromJson(reader)
        }
        39 -> {
          webhookAddress = optionalStringAdapter.fromJson(reader)
          // Index 39 maps to mask1 bit 39 - 32 = 7, which is 0x80.
          mask1 = mask1 and 0x80.inv()
        }
      }
    }
    reader.endObject()
    // Bits still set in 0x3020401 are 0, 10, 17, 24 and 25, the indices whose branches never touch
    // mask0, so equality means every other parameter in the first 32 was read. 0xffffff7e is all
    // ones minus bits 0 and 7, so maxCars and webhookAddress were both read. Example: a body
    // lacking only "fareType" keeps 0x40 set, leaving mask0 at 0x3020441 and sending the read to
    // the defaults path. In the direct path each !! and as-cast is reached only after its property
    // was read and passed its null check.
    if (mask0 == 0x3020401 && mask1 == 0xffffff7e.toInt()) {
      // All parameters with defaults are set, invoke the constructor directly
      return OrderDispatchRequest.Body(
          appKey = appKey ?: throw Util.missingProperty("appKey", "appKey", reader),
          reserveCode = reserveCode!!,
          reserveDate = reserveDate,
          fixFareCode = fixFareCode!!,
          isToFixArea = isToFixArea,
          ensureCode = ensureCode!!,
          fareType = fareType!!,
          checkExistOrder = checkExistOrder!!,
          routeId = routeId,
          departureAddress = departureAddress as String,
          departurePoint = departurePoint ?: throw Util.missingProperty("departurePoint",
              "departurePoint", reader),
          pickUpLocation = pickUpLocation,
          carMemo = carMemo,
          orderMemo = orderMemo,
          pickupIsLandmark = pickupIsLandmark!!,
          destinations = destinations as List<Destination>,
          passenger = passenger,
          paymentMethod = paymentMethod ?: throw Util.missingProperty("paymentMethod",
              "paymentMethod", reader),
          zenmedexKaiinId = zenmedexKaiinId,
          applePayToken = applePayToken,
          cabKaiinId = cabKaiinId,
          businessPaymentId = businessPaymentId,
          useTollRoad = useTollRoad!!,
          useDiscount = useDiscount!!,
          couponHistoryId = couponHistoryId,
          userSubscriptionId = userSubscriptionId,
          companyCodes = companyCodes,
          radioNos = radioNos,
          carTypeSpecifyMode = carTypeSpecifyMode,
          carTypes = carTypes,
          carTypeSpecifyReleaseTime = carTypeSpecifyReleaseTime,
          numberCars = numberCars!!,
          maxCars = maxCars!!,
          languageCode = languageCode ?: throw Util.missingProperty("languageCode", "languageCode",
              reader),
          radius = radius,
          searchTime = searchTime,
          searchRange = searchRange,
          timePerSearch = timePerSearch,
          searchRetryInterval = searchRetryInterval,
          webhookAddress = webhookAddress
      )
    } else {
      // Reflectively invoke the synthetic defaults constructor; the masks mark which
      // parameters take their Kotlin defaults.
      @Suppress("UNCHECKED_CAST")
      val localConstructor: Constructor<OrderDispatchRequest.Body> = this.cachedConstructor
          ?: OrderDispatchRequest.Body::class.java.getDeclaredConstructor(AppKey::class.java,
          Int::class.java, BaseSystemDateTimeString::class.java, Int::class.java,
          Int::class.javaObjectType, Int::class.java, Int::class.java, Boolean::class.java,
          String::class.java, String::class.java, Point::class.java, String::class.java,
          List::class.java, List::class.java, Int::class.java, List::class.java, Passenger::class.java,
          Int::class.java, String::class.java, String::class.java, String::class.java,
          String::class.java, Int::class.java, Int::class.java, Int::class.javaObjectType,
          Int::class.javaObjectType, List::class.java, List::class.java,
          Int::class.javaObjectType, List::class.java, Int::class.javaObjectType,
          Int::class.java, Int::class.java, String::class.java, Int::class.javaObjectType,
          Int::class.javaObjectType, Int::class.javaObjectType, Int::class.javaObjectType,
          Int::class.javaObjectType, String::class.java, Int::class.java, Int::class.java,
          Util.DEFAULT_CONSTRUCTOR_MARKER).also {
        // The stored constructor lets later reads skip getDeclaredConstructor. Its parameter types
        // list the forty properties in option order, then the two Int masks and the marker type,
        // and must stay in step with that order.
        this.cachedConstructor = it
      }
      // The masks follow the forty values and null fills the marker slot. departureAddress and
      // destinations may be null here when absent, because their bits stay set and their defaults
      // replace the null. Any exception thrown inside the constructor arrives wrapped in
      // InvocationTargetException, as newInstance does for all reflective calls.
      return localConstructor.newInstance(
          appKey ?: throw Util.missingProperty("appKey", "appKey", reader),
          reserveCode,
          reserveDate,
          fixFareCode,
          isToFixArea,
          ensureCode,
          fareType,
          checkExistOrder,
          routeId,
          departureAddress,
          departurePoint ?: throw Util.missingProperty("departurePoint", "departurePoint", reader),
          pickUpLocation,
          carMemo,
          orderMemo,
          pickupIsLandmark,
          destinations,
          passenger,
          paymentMethod ?: throw Util.missingProperty("paymentMethod", "paymentMethod", reader),
          zenmedexKaiinId,
          applePayToken,
          cabKaiinId,
          businessPaymentId,
          useTollRoad,
          useDiscount,
          couponHistoryId,
          userSubscriptionId,
          companyCodes,
          radioNos,
          carTypeSpecifyMode,
          carTypes,
          carTypeSpecifyReleaseTime,
          numberCars,
          maxCars,
          languageCode ?: throw Util.missingProperty("languageCode", "languageCode", reader),
          radius,
          searchTime,
          searchRange,
          timePerSearch,
          searchRetryInterval,
          webhookAddress,
          mask0,
          mask1,
          null
      )
    }
  }

  override fun toJson(writer: JsonWriter, value: OrderDispatchRequest.Body?) {
    // A null body is rejected outright instead of being written as JSON null.
    if (value == null) {
      throw NullPointerException("value_ was null! Wrap in .nullSafe() to write nullable values.")
    }
    // Every name is written in option order. Moshi's JsonWriter drops a name whose value is null
    // unless serializeNulls is on, so the writer's settings decide whether null nullable
    // properties appear.
    writer.beginObject()
    writer.name("appKey")
    appKeyAdapter.toJson(writer, value.appKey)
    writer.name("reserveCode")
    intAdapter.toJson(writer, value.reserveCode)
    writer.name("reserveDate")
    dateTimeAdapter.toJson(writer, value.reserveDate)
    writer.name("fixFareCode")
    intAdapter.toJson(writer, value.fixFareCode)
    writer.name("isToFixArea")
    nullableIntAdapter.toJson(writer, value.isToFixArea)
    writer.name("ensureCode")
    intAdapter.toJson(writer, value.ensureCode)
    writer.name("fareType")
    intAdapter.toJson(writer, value.fareType)
    writer.name("checkExistOrder")
    booleanAdapter.toJson(writer, value.checkExistOrder)
    writer.name("routeId")
    optionalStringAdapter.toJson(writer, value.routeId)
    writer.name("departureAddress")
    requiredStringAdapter.toJson(writer, value.departureAddress)
    writer.name("departurePoint")
    pointAdapter.toJson(writer, value.departurePoint)
    writer.name("pickUpLocation")
    optionalStringAdapter.toJson(writer, value.pickUpLocation)
    writer.name("carMemo")
    memoListAdapter.toJson(writer, value.carMemo)
    writer.name("orderMemo")
    memoListAdapter.toJson(writer, value.orderMemo)
    writer.name("pickupIsLandmark")
    intAdapter.toJson(writer, value.pickupIsLandmark)
    writer.name("destinations")
    destinationListAdapter.toJson(writer, value.destinations)
    writer.name("passenger")
    passengerAdapter.toJson(writer, value.passenger)
    writer.name("paymentMethod")
    intAdapter.toJson(writer, value.paymentMethod)
    writer.name("zenmedexKaiinId")
    optionalStringAdapter.toJson(writer, value.zenmedexKaiinId)
    writer.name("applePayToken")
    optionalStringAdapter.toJson(writer, value.applePayToken)
    writer.name("cabKaiinId")
    optionalStringAdapter.toJson(writer, value.cabKaiinId)
    writer.name("businessPaymentId")
    optionalStringAdapter.toJson(writer, value.businessPaymentId)
    writer.name("useTollRoad")
    intAdapter.toJson(writer, value.useTollRoad)
    writer.name("useDiscount")
    intAdapter.toJson(writer, value.useDiscount)
    writer.name("couponHistoryId")
    nullableIntAdapter.toJson(writer, value.couponHistoryId)
    writer.name("userSubscriptionId")
    nullableIntAdapter.toJson(writer, value.userSubscriptionId)
    writer.name("companyCodes")
    companyCodeListAdapter.toJson(writer, value.companyCodes)
    writer.name("radioNos")
    radioNoListAdapter.toJson(writer, value.radioNos)
    writer.name("carTypeSpecifyMode")
    nullableIntAdapter.toJson(writer, value.carTypeSpecifyMode)
    writer.name("carTypes")
    stringListAdapter.toJson(writer, value.carTypes)
    writer.name("carTypeSpecifyReleaseTime")
    nullableIntAdapter.toJson(writer, value.carTypeSpecifyReleaseTime)
    writer.name("numberCars")
    intAdapter.toJson(writer, value.numberCars)
    writer.name("maxCars")
    intAdapter.toJson(writer, value.maxCars)
    writer.name("languageCode")
    requiredStringAdapter.toJson(writer, value.languageCode)
    writer.name("radius")
    nullableIntAdapter.toJson(writer, value.radius)
    writer.name("searchTime")
    nullableIntAdapter.toJson(writer, value.searchTime)
    writer.name("searchRange")
    nullableIntAdapter.toJson(writer, value.searchRange)
    writer.name("timePerSearch")
    nullableIntAdapter.toJson(writer, value.timePerSearch)
    writer.name("searchRetryInterval")
    nullableIntAdapter.toJson(writer, value.searchRetryInterval)
    writer.name("webhookAddress")
    optionalStringAdapter.toJson(writer, value.webhookAddress)
    writer.endObject()
  }

  /**
   * The capacity of 47 is the exact length of the built string, 21 + 25 + 1 characters, so the
   * builder never grows.
   */
  override fun toString(): String = buildString(47) {
      append("GeneratedJsonAdapter(").append("OrderDispatchRequest.Body").append(')') }
}
