/*
 * Converts ReserveOrder values to and from JSON objects with snake_case keys, using Moshi. The
 * constructor asks the given Moshi for one delegate adapter per value type, and both directions
 * reuse these delegates. fromJson matches each incoming key against a fixed name table and decodes
 * its value into a local variable. It builds the ReserveOrder only after the object closes and
 * every required key has been seen. toJson writes all twenty keys in one fixed order.
 */
package jp.soldario.userapp.domain.model.persist.api.soldario.reserve

import com.squareup.moshi.JsonAdapter
import com.squareup.moshi.JsonReader
import com.squareup.moshi.JsonWriter
import com.squareup.moshi.Moshi
import com.squareup.moshi.Types
import com.squareup.moshi.`internal`.Util
import jp.soldario.userapp.domain.model.car.CarTypeCode
import jp.soldario.userapp.domain.model.ReserveOrder

/**
 * Needs a Moshi that can supply adapters for DeparturePoint, DestinationPoint,
 * SubscriptionDiscount, ReservePayment and CarTypeCode; if any lookup in the field initializers
 * fails, construction fails.
 */
class ReserveOrderJsonAdapter(moshi: Moshi) : JsonAdapter<ReserveOrder>() {
  /**
   * The position of each name is the index that selectName returns and that the when branches in
   * fromJson switch on. For example, car_type_list sits at position 19 and lands in branch 19, so
   * reordering or inserting names without renumbering those branches sends values to the wrong
   * fields.
   */
  private val options: JsonReader.Options = JsonReader.Options.of("reserve_order_id",
      "reserve_no", "order_no", "reserve_datetime", "departure_point", "destination_point",
      "company_code_list", "reserve_type_id", "system_fee", "coupon_reserve_discount_fee",
      "coupon_history_id", "user_subscription_id_list", "subscription_discount_list",
      "payment_type", "payment_status", "encrypted_payment_value", "reserve_status",
      "reserve_payment_list", "message_key", "car_type_list")

  /**
   * Shared by reserve_order_id and reserve_type_id; the string argument only names the field in
   * Moshi's lookup errors, so one adapter can serve both keys.
   */
  private val longAdapter: JsonAdapter<Long> = moshi.adapter(Long::class.java, emptySet(),
      "reserveOrderId")

  /**
   * Reused for every required string key: reserve_no, reserve_datetime, payment_type,
   * payment_status, encrypted_payment_value and message_key.
   */
  private val stringAdapter: JsonAdapter<String> = moshi.adapter(String::class.java, emptySet(),
      "reserveNo")

  /**
   * Serves order_no and reserve_status, whose null or missing values are kept as null instead of
   * rejected.
   */
  private val nullableStringAdapter: JsonAdapter<String?> = moshi.adapter(String::class.java,
      emptySet(), "orderNo")

  private val departurePointAdapter: JsonAdapter<DeparturePoint> = moshi.adapter(DeparturePoint::class.java, emptySet(), "departurePoint")

  private val destinationPointAdapter: JsonAdapter<DestinationPoint?> = moshi.adapter(DestinationPoint::class.java, emptySet(), "destinationPoint")

  private val companyCodeListAdapter: JsonAdapter<List<String>> = moshi.adapter(Types.newParameterizedType(List::class.java, String::class.java), emptySet(), "companyCodeList")

  private val intAdapter: JsonAdapter<Int> = moshi.adapter(Int::class.java, emptySet(), "systemFee")

  /**
   * javaObjectType asks for the boxed Integer type so the decoded value may be null; the next
   * adapter does the same for Long.
   */
  private val nullableIntAdapter: JsonAdapter<Int?> = moshi.adapter(Int::class.javaObjectType,
      emptySet(), "couponReserveDiscountFee")

  private val nullableLongAdapter: JsonAdapter<Long?> = moshi.adapter(Long::class.javaObjectType,
      emptySet(), "couponHistoryId")

  private val userSubscriptionIdListAdapter: JsonAdapter<List<Long>?> = moshi.adapter(Types.newParameterizedType(List::class.java, Long::class.javaObjectType), emptySet(), "userSubscriptionIdList")

  private val subscriptionDiscountListAdapter: JsonAdapter<List<SubscriptionDiscount>?> = moshi.adapter(Types.newParameterizedType(List::class.java, SubscriptionDiscount::class.java), emptySet(), "subscriptionDiscountList")

  private val reservePaymentListAdapter: JsonAdapter<List<ReservePayment>?> = moshi.adapter(Types.newParameterizedType(List::class.java, ReservePayment::class.java), emptySet(), "reservePaymentList")

  /**
   * Serves the car_type_list key in both directions, although its lookup label differs from that
   * key.
   */
  private val carTypeListAdapter: JsonAdapter<List<CarTypeCode>?> = moshi.adapter(Types.newParameterizedType(List::class.java, CarTypeCode::class.java), emptySet(), "carTypeCodes")

  /**
   * Reads one JSON object in a single pass. Every key is optional while scanning, so each value
   * lands in a nullable local, and if a key appears twice the later value replaces the earlier
   * one. Required keys are checked in two places: an explicit JSON null throws at once through
   * unexpectedNull, while an absent key is caught only after the object ends, through
   * missingProperty.
   */
  override fun fromJson(reader: JsonReader): ReserveOrder {
    var reserveOrderId: Long? = null
    var reserveNo: String? = null
    var orderNo: String? = null
    var reserveDatetime: String? = null
    var departurePoint: DeparturePoint? = null
    var destinationPoint: DestinationPoint? = null
    var companyCodeList: List<String>? = null
    var reserveTypeId: Long? = null
    var systemFee: Int? = null
    var couponReserveDiscountFee: Int? = null
    var couponHistoryId: Long? = null
    var userSubscriptionIdList: List<Long>? = null
    var subscriptionDiscountList: List<SubscriptionDiscount>? = null
    var paymentType: String? = null
    var paymentStatus: String? = null
    var encryptedPaymentValue: String? = null
    var reserveStatus: String? = null
    var reservePaymentList: List<ReservePayment>? = null
    var messageKey: String? = null
    var carTypeList: List<CarTypeCode>? = null
    // Throws if the next token is not the start of an object, so a top-level array or null is
    // rejected here.
    reader.beginObject()
    while (reader.hasNext()) {
      when (reader.selectName(options)) {
        -1 -> {
          // Unknown name: skip it and its value
          reader.skipName()
          // The name is consumed first because selectName leaves an unmatched name in place;
          // skipValue then drops the whole value, including any nested object or array.
          reader.skipValue()
        }
        0 -> {
          reserveOrderId = longAdapter.fromJson(reader)
          // Example: {"reserve_order_id": null} stops here, and the error names both the Kotlin
          // property and the JSON key.
          if (reserveOrderId == null) {
            throw Util.unexpectedNull("reserveOrderId", "reserve_order_id", reader)
          }
        }
        1 -> {
          reserveNo = stringAdapter.fromJson(reader)
          if (reserveNo == null) {
            throw Util.unexpectedNull("reserveNo", "reserve_no", reader)
          }
        }
        2 -> {
          // Optional: a null or absent order_no leaves orderNo null, and it goes to the
          // constructor unchanged.
          orderNo = nullableStringAdapter.fromJson(reader)
        }
        3 -> {
          reserveDatetime = stringAdapter.fromJson(reader)
          if (reserveDatetime == null) {
            throw Util.unexpectedNull("reserveDatetime", "reserve_datetime", reader)
          }
        }
        4 -> {
          departurePoint = departurePointAdapter.fromJson(reader)
          if (departurePoint == null) {
            throw Util.unexpectedNull("departurePoint", "departure_point", reader)
          }
        }
        5 -> {
          // A null or missing destination_point is accepted and passed on as null.
          destinationPoint = destinationPointAdapter.fromJson(reader)
        }
        6 -> {
          companyCodeList = companyCodeListAdapter.fromJson(reader)
          if (companyCodeList == null) {
            throw Util.unexpectedNull("companyCodeList", "company_code_list", reader)
          }
        }
        7 -> {
          reserveTypeId = longAdapter.fromJson(reader)
          if (reserveTypeId == null) {
            throw Util.unexpectedNull("reserveTypeId", "reserve_type_id", reader)
          }
        }
        8 -> {
          systemFee = intAdapter.fromJson(reader)
          if (systemFee == null) {
            throw Util.unexpectedNull("systemFee", "system_fee", reader)
          }
        }
        9 -> {
          couponReserveDiscountFee = nullableIntAdapter.fromJson(reader)
        }
        10 -> {
          couponHistoryId = nullableLongAdapter.fromJson(reader)
        }
        11 -> {
          // Absent and JSON null both leave this list null; an empty array gives an empty list, so
          // callers can tell the cases apart.
          userSubscriptionIdList = userSubscriptionIdListAdapter.fromJson(reader)
        }
        12 -> {
          subscriptionDiscountList = subscriptionDiscountListAdapter.fromJson(reader)
        }
        13 -> {
          paymentType = stringAdapter.fromJson(reader)
          if (paymentType == null) {
            throw Util.unexpectedNull("paymentType", "payment_type", reader)
          }
        }
        14 -> {
          paymentStatus = stringAdapter.fromJson(reader)
          if (paymentStatus == null) {
            throw Util.unexpectedNull("paymentStatus", "payment_status", reader)
          }
        }
        15 -> {
          encryptedPaymentValue = stringAdapter.fromJson(reader)
          if (encryptedPaymentValue == null) {
            throw Util.unexpectedNull("encryptedPaymentValue", "encrypted_payment_value", reader)
          }
        }
        16 -> {
          reserveStatus = nullableStringAdapter.fromJson(reader)
        }
        17 -> {
          reservePaymentList = reservePaymentListAdapter.fromJson(reader)
        }
        18 -> {
          messageKey = stringAdapter.fromJson(reader)
          if (messageKey == null) {
            throw Util.unexpectedNull("messageKey", "message_key", reader)
          }
        }
        19 -> {
          // Optional like the other lists; it becomes the last constructor argument.
          carTypeList = carTypeListAdapter.fromJson(reader)
        }
      }
    }
    reader.endObject()
    // These checks run only after endObject, once the whole object has been read. Example: an
    // object holding every key except message_key passes each check above and throws at the last
    // one.
    if (reserveOrderId == null) {
      throw Util.missingProperty("reserveOrderId", "reserve_order_id", reader)
    }
    if (reserveNo == null) {
      throw Util.missingProperty("reserveNo", "reserve_no", reader)
    }
    if (reserveDatetime == null) {
      throw Util.missingProperty("reserveDatetime", "reserve_datetime", reader)
    }
    if (departurePoint == null) {
      throw Util.missingProperty("departurePoint", "departure_point", reader)
    }
    if (companyCodeList == null) {
      throw Util.missingProperty("companyCodeList", "company_code_list", reader)
    }
    if (reserveTypeId == null) {
      throw Util.missingProperty("reserveTypeId", "reserve_type_id", reader)
    }
    if (systemFee == null) {
      throw Util.missingProperty("systemFee", "system_fee", reader)
    }
    if (paymentType == null) {
      throw Util.missingProperty("paymentType", "payment_type", reader)
    }
    if (paymentStatus == null) {
      throw Util.missingProperty("paymentStatus", "payment_status", reader)
    }
    if (encryptedPaymentValue == null) {
      throw Util.missingProperty("encryptedPaymentValue", "encrypted_payment_value", reader)
    }
    if (messageKey == null) {
      throw Util.missingProperty("messageKey", "message_key", reader)
    }
    // toLong and toInt only unbox the smart-cast values. Arguments are passed by position, so
    // their order must follow the ReserveOrder constructor's parameter order.
    return ReserveOrder(reserveOrderId.toLong(), reserveNo, orderNo,
        reserveDatetime, departurePoint, destinationPoint, companyCodeList, reserveTypeId.toLong(),
        systemFee.toInt(), couponReserveDiscountFee, couponHistoryId, userSubscriptionIdList,
        subscriptionDiscountList, paymentType, paymentStatus, encryptedPaymentValue,
        reserveStatus, reservePaymentList, messageKey, carTypeList)
  }

  /**
   * Rejects a null model instead of writing JSON null; callers that need null output must wrap
   * this adapter with nullSafe.
   */
  override fun toJson(writer: JsonWriter, nullableModel: ReserveOrder?) {
    val model = nullableModel
        ?: throw NullPointerException("value_ was null! Wrap in .nullSafe() to write nullable values.")
    // Every key is written, nullable ones included; whether a null value keeps its key in the
    // output depends on the writer's serializeNulls setting.
    writer.beginObject()
    writer.name("reserve_order_id")
    this.longAdapter.toJson(writer, model.reserveOrderId)
    writer.name("reserve_no")
    this.stringAdapter.toJson(writer, model.reserveNo)
    writer.name("order_no")
    this.nullableStringAdapter.toJson(writer, model.orderNo)
    writer.name("reserve_datetime")
    this.stringAdapter.toJson(writer, model.reserveDatetime)
    writer.name("departure_point")
    this.departurePointAdapter.toJson(writer, model.departurePoint)
    writer.name("destination_point")
    this.destinationPointAdapter.toJson(writer, model.destinationPoint)
    writer.name("company_code_list")
    this.companyCodeListAdapter.toJson(writer, model.companyCodeList)
    writer.name("reserve_type_id")
    this.longAdapter.toJson(writer, model.reserveTypeId)
    writer.name("system_fee")
    this.intAdapter.toJson(writer, model.systemFee)
    writer.name("coupon_reserve_discount_fee")
    this.nullableIntAdapter.toJson(writer, model.couponReserveDiscountFee)
    writer.name("coupon_history_id")
    this.nullableLongAdapter.toJson(writer, model.couponHistoryId)
    writer.name("user_subscription_id_list")
    this.userSubscriptionIdListAdapter.toJson(writer, model.userSubscriptionIdList)
    writer.name("subscription_discount_list")
    this.subscriptionDiscountListAdapter.toJson(writer, model.subscriptionDiscountList)
    writer.name("payment_type")
    this.stringAdapter.toJson(writer, model.paymentType)
    writer.name("payment_status")
    this.stringAdapter.toJson(writer, model.paymentStatus)
    writer.name("encrypted_payment_value")
    this.stringAdapter.toJson(writer, model.encryptedPaymentValue)
    writer.name("reserve_status")
    this.nullableStringAdapter.toJson(writer, model.reserveStatus)
    writer.name("reserve_payment_list")
    this.reservePaymentListAdapter.toJson(writer, model.reservePaymentList)
    writer.name("message_key")
    this.stringAdapter.toJson(writer, model.messageKey)
    writer.name("car_type_list")
    // Reads carTypeCodes from the model, while fromJson puts this key's value into the last
    // constructor argument.
    this.carTypeListAdapter.toJson(writer, model.carTypeCodes)
    writer.endObject()
  }

  override fun toString(): String {
    // The capacity is 34 because the text built below, GeneratedJsonAdapter(ReserveOrder), is 21 +
    // 12 + 1 characters long.
    val sb = StringBuilder(34)
    sb.append("GeneratedJsonAdapter(").append("ReserveOrder").append(')')
    return sb.toString()
  }
}
