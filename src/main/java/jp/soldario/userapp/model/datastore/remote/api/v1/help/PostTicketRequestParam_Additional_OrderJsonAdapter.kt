/*
 * Reads and writes the Order part of a ticket request's additional data as a JSON object with
 * eight snake_case keys. Each value goes to an adapter obtained once from Moshi when this adapter
 * is built. fromJson walks the object key by key and keeps each decoded value with a flag saying
 * its key was seen. Only after the object closes does it copy the seen values onto a new Order, so
 * keys missing from the JSON leave that object's own defaults in place. toJson works in reverse,
 * in the fixed key order of options, and needs a non-null Order.
 */
package jp.soldario.userapp.model.datastore.remote.api.v1.help

import com.squareup.moshi.JsonAdapter
import com.squareup.moshi.JsonReader
import com.squareup.moshi.JsonWriter
import com.squareup.moshi.Moshi

class PostTicketRequestParam_Additional_OrderJsonAdapter(
  moshi: Moshi
) : JsonAdapter<PostTicketRequestParam.Additional.Order>() {
  /**
   * selectName returns the index of a name in this list, so the order must match the numbered
   * branches in fromJson, from car_status at 0 to radio_no at 7. Reordering this list without
   * renumbering the branches would store values in the wrong properties.
   */
  private val options: JsonReader.Options = JsonReader.Options.of("car_status", "company_name",
      "dropoff", "order_no", "order_status", "payment", "pickup", "radio_no")

  /**
   * This one instance serves both integer keys, car_status and order_status.
   */
  private val nullableIntAdapter: JsonAdapter<Int?> = moshi.adapter(Int::class.javaObjectType,
      emptySet(), "carStatus")

  /**
   * This one instance serves company_name, order_no and radio_no.
   */
  private val nullableStringAdapter: JsonAdapter<String?> = moshi.adapter(String::class.java,
      emptySet(), "companyName")

  /**
   * This one instance serves both dropoff and pickup, which share the Address shape.
   */
  private val nullableAddressAdapter: JsonAdapter<PostTicketRequestParam.Additional.Order.Address?> =
      moshi.adapter(PostTicketRequestParam.Additional.Order.Address::class.java,
      emptySet(), "dropOff")

  private val nullablePaymentAdapter: JsonAdapter<PostTicketRequestParam.Additional.Order.Payment?> =
      moshi.adapter(PostTicketRequestParam.Additional.Order.Payment::class.java, emptySet(), "payment")

  override fun fromJson(reader: JsonReader): PostTicketRequestParam.Additional.Order {
    var carStatus: Int? = null
    var companyName: String? = null
    var dropOff: PostTicketRequestParam.Additional.Order.Address? = null
    var orderNo: String? = null
    var orderStatus: Int? = null
    var payment: PostTicketRequestParam.Additional.Order.Payment? = null
    var pickup: PostTicketRequestParam.Additional.Order.Address? = null
    var radioNo: String? = null

    // A flag of 1 means the key appeared, even with a null value, which separates an explicit null
    // from an absent key. For example, {"order_no": null} sets orderNo to null, while {} leaves
    // orderNo at whatever Order() starts with.
    var carStatusSet = 0
    var companyNameSet = 0
    var dropOffSet = 0
    var orderNoSet = 0
    var orderStatusSet = 0
    var paymentSet = 0
    var pickupSet = 0
    var radioNoSet = 0

    reader.beginObject()
    while (reader.hasNext()) {
      // If a key repeats, its branch runs again and the last value wins: car_status 1 then
      // car_status 2 yields 2.
      when (reader.selectName(options)) {
        0 -> {
          carStatus = nullableIntAdapter.fromJson(reader)
          carStatusSet = 1
        }
        1 -> {
          companyName = nullableStringAdapter.fromJson(reader)
          companyNameSet = 1
        }
        2 -> {
          dropOff = nullableAddressAdapter.fromJson(reader)
          dropOffSet = 1
        }
        3 -> {
          orderNo = nullableStringAdapter.fromJson(reader)
          orderNoSet = 1
        }
        4 -> {
          orderStatus = nullableIntAdapter.fromJson(reader)
          orderStatusSet = 1
        }
        5 -> {
          payment = nullablePaymentAdapter.fromJson(reader)
          paymentSet = 1
        }
        6 -> {
          pickup = nullableAddressAdapter.fromJson(reader)
          pickupSet = 1
        }
        7 -> {
          radioNo = nullableStringAdapter.fromJson(reader)
          radioNoSet = 1
        }
        -1 -> {
          // Unknown name, skip it.
          reader.skipName()
          // Both calls are needed. skipName drops the unmatched key and skipValue consumes its
          // whole value, including nested objects or arrays, so the loop resumes at the next key.
          reader.skipValue()
        }
      }
    }
    reader.endObject()
    // The Order is built only after endObject, so a malformed object throws before any Order is
    // returned.
    return PostTicketRequestParam.Additional.Order().apply {
      if (carStatusSet != 0) {
        this.carStatus = carStatus
      }
      if (companyNameSet != 0) {
        this.companyName = companyName
      }
      if (dropOffSet != 0) {
        this.dropOff = dropOff
      }
      if (orderNoSet != 0) {
        this.orderNo = orderNo
      }
      if (orderStatusSet != 0) {
        this.orderStatus = orderStatus
      }
      if (paymentSet != 0) {
        this.payment = payment
      }
      if (pickupSet != 0) {
        this.pickup = pickup
      }
      if (radioNoSet != 0) {
        this.radioNo = radioNo
      }
    }
  }

  /**
   * Every call writes all eight keys in options order, handing null properties to their adapters
   * rather than dropping the key here.
   */
  override fun toJson(writer: JsonWriter, value_: PostTicketRequestParam.Additional.Order?) {
    if (value_ == null) {
      throw NullPointerException("value_ was null! Wrap in .nullSafe() to write nullable values.")
    }
    writer.beginObject()
    writer.name("car_status")
    nullableIntAdapter.toJson(writer, value_.carStatus)
    writer.name("company_name")
    nullableStringAdapter.toJson(writer, value_.companyName)
    writer.name("dropoff")
    nullableAddressAdapter.toJson(writer, value_.dropOff)
    writer.name("order_no")
    nullableStringAdapter.toJson(writer, value_.orderNo)
    writer.name("order_status")
    nullableIntAdapter.toJson(writer, value_.orderStatus)
    writer.name("payment")
    nullablePaymentAdapter.toJson(writer, value_.payment)
    writer.name("pickup")
    nullableAddressAdapter.toJson(writer, value_.pickup)
    writer.name("radio_no")
    nullableStringAdapter.toJson(writer, value_.radioNo)
    writer.endObject()
  }

  /**
   * The capacity 61 is the exact length of the result: 21 characters of prefix, 39 of type name
   * and one closing parenthesis.
   */
  override fun toString(): String = buildString(61) {
      append("GeneratedJsonAdapter(").append("PostTicketRequestParam.Additional.Order")
          .append(')') }
}
