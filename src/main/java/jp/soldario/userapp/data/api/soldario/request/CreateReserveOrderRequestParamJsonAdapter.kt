/*
 * Converts CreateReserveOrderRequestParam to and from a JSON object with Moshi. Delegate adapters
 * for each property type are fetched once from the Moshi instance at construction, and both
 * directions reuse them. fromJson matches each key against a fixed options table and collects
 * values into nullable locals, then builds the data class, throwing when a required value is null
 * or absent. toJson writes all thirteen keys in one fixed order, passing optional nulls on to
 * their adapters.
 */
package jp.soldario.userapp.data.api.soldario.request

import com.squareup.moshi.JsonAdapter
import com.squareup.moshi.JsonReader
import com.squareup.moshi.JsonWriter
import com.squareup.moshi.Moshi
import com.squareup.moshi.Types
import com.squareup.moshi.internal.Util
import jp.soldario.userapp.domain.model.car.CarTypeCode

class CreateReserveOrderRequestParamJsonAdapter(
  moshi: Moshi
) : JsonAdapter<CreateReserveOrderRequestParam>() {
  /**
   * A name's index in this table is what selectName returns, so the order must stay in step with
   * the numbered branches in fromJson; for example, "reserve_slot_id" is index 6 and lands in the
   * reserveSlotId branch.
   */
  private val options: JsonReader.Options = JsonReader.Options.of("encrypted_app_key",
      "encrypted_refresh_token", "payment_type", "car_type_list", "encrypted_payment_value",
      "encrypted_reserve_fee_id", "reserve_slot_id", "reserve_datetime", "departure_point",
      "destination_point", "company_code_list", "reserve_type_id", "coupon_history_id")

  /**
   * One String adapter serves all six string properties; the last argument only names the property
   * in error messages.
   */
  private val stringAdapter: JsonAdapter<String> = moshi.adapter(String::class.java,
      emptySet(), "encryptedAppKey")

  /**
   * The parameterized List<CarTypeCode> type makes Moshi supply a list adapter that decodes each
   * element with CarTypeCode's own adapter.
   */
  private val carTypeCodesAdapter: JsonAdapter<List<CarTypeCode>?> =
      moshi.adapter(Types.newParameterizedType(List::class.java, CarTypeCode::class.java),
      emptySet(), "carTypeCodes")

  /**
   * Long::class.java is the primitive long type; both reserveSlotId and reserveTypeId share this
   * adapter.
   */
  private val longAdapter: JsonAdapter<Long> = moshi.adapter(Long::class.java,
      emptySet(), "reserveSlotId")

  private val departurePointAdapter: JsonAdapter<DeparturePointRequestParam> =
      moshi.adapter(DeparturePointRequestParam::class.java, emptySet(), "departurePoint")

  private val destinationPointAdapter: JsonAdapter<DestinationPointRequestParam?> =
      moshi.adapter(DestinationPointRequestParam::class.java, emptySet(), "destinationPoint")

  private val companyCodeListAdapter: JsonAdapter<List<String>?> =
      moshi.adapter(Types.newParameterizedType(List::class.java, String::class.java),
      emptySet(), "companyCodeList")

  /**
   * javaObjectType gives the boxed java.lang.Long, so this adapter can carry the nullable coupon
   * id, unlike longAdapter.
   */
  private val couponHistoryIdAdapter: JsonAdapter<Long?> =
      moshi.adapter(Long::class.javaObjectType, emptySet(), "couponHistoryId")

  /**
   * Reads one JSON object. A required key given as JSON null throws unexpectedNull at once, and a
   * required key that never appears throws missingProperty after the object closes. Optional keys
   * accept both null and absence. If a key repeats, its last value wins.
   */
  @Suppress("DEPRECATION")
  override fun fromJson(reader: JsonReader): CreateReserveOrderRequestParam {
    reader.beginObject()
    // Every local starts as null, so after the loop a null in a required slot means the key was
    // never read.
    var encryptedAppKey: String? = null
    var encryptedRefreshToken: String? = null
    var paymentType: String? = null
    var carTypeCodes: List<CarTypeCode>? = null
    var encryptedPaymentValue: String? = null
    var encryptedReserveFeeId: String? = null
    var reserveSlotId: Long? = null
    var reserveDatetime: String? = null
    var departurePoint: DeparturePointRequestParam? = null
    var destinationPoint: DestinationPointRequestParam? = null
    var companyCodeList: List<String>? = null
    var reserveTypeId: Long? = null
    var couponHistoryId: Long? = null
    while (reader.hasNext()) {
      when (reader.selectName(options)) {
        0 -> encryptedAppKey = stringAdapter.fromJson(reader) ?:
          throw Util.unexpectedNull("encryptedAppKey", "encrypted_app_key", reader)
        1 -> encryptedRefreshToken = stringAdapter.fromJson(reader) ?:
          throw Util.unexpectedNull("encryptedRefreshToken", "encrypted_refresh_token",
              reader)
        2 -> paymentType = stringAdapter.fromJson(reader) ?:
          throw Util.unexpectedNull("paymentType", "payment_type", reader)
        // Optional, so there is no null check: a JSON null and a missing key both leave
        // carTypeCodes null.
        3 -> carTypeCodes = carTypeCodesAdapter.fromJson(reader)
        4 -> encryptedPaymentValue = stringAdapter.fromJson(reader) ?:
          throw Util.unexpectedNull("encryptedPaymentValue", "encrypted_payment_value",
              reader)
        5 -> encryptedReserveFeeId = stringAdapter.fromJson(reader) ?:
          throw Util.unexpectedNull("encryptedReserveFeeId", "encrypted_reserve_fee_id",
              reader)
        6 -> reserveSlotId = longAdapter.fromJson(reader) ?:
          throw Util.unexpectedNull("reserveSlotId", "reserve_slot_id", reader)
        7 -> reserveDatetime = stringAdapter.fromJson(reader) ?:
          throw Util.unexpectedNull("reserveDatetime", "reserve_datetime", reader)
        8 -> departurePoint = departurePointAdapter.fromJson(reader) ?:
          throw Util.unexpectedNull("departurePoint", "departure_point", reader)
        9 -> destinationPoint = destinationPointAdapter.fromJson(reader)
        10 -> companyCodeList = companyCodeListAdapter.fromJson(reader)
        11 -> reserveTypeId = longAdapter.fromJson(reader) ?:
          throw Util.unexpectedNull("reserveTypeId", "reserve_type_id", reader)
        // Optional like indices 3, 9 and 10; the boxed adapter lets a JSON null through as null.
        12 -> couponHistoryId = couponHistoryIdAdapter.fromJson(reader)
        -1 -> {
          // Unknown name, skip it.
          reader.skipName()
          // Index -1 means the name matched no option. Skipping both the name and its value drops
          // extra keys such as "note" instead of failing the parse.
          reader.skipValue()
        }
      }
    }
    // Consumes the closing brace before construction, so the reader sits after this object even
    // when a missingProperty error follows.
    reader.endObject()
    // Required values are unwrapped here. For example, a body without "reserve_type_id" gets
    // through the loop and then throws missingProperty naming reserveTypeId.
    return CreateReserveOrderRequestParam(
        encryptedAppKey = encryptedAppKey ?:
            throw Util.missingProperty("encryptedAppKey", "encrypted_app_key", reader),
        encryptedRefreshToken = encryptedRefreshToken ?:
            throw Util.missingProperty("encryptedRefreshToken", "encrypted_refresh_token",
            reader),
        paymentType = paymentType ?: throw Util.missingProperty("paymentType", "payment_type",
            reader),
        carTypeCodes = carTypeCodes,
        encryptedPaymentValue = encryptedPaymentValue
                ?: throw Util.missingProperty("encryptedPaymentValue",
                "encrypted_payment_value", reader),
        encryptedReserveFeeId = encryptedReserveFeeId ?:
            throw Util.missingProperty("encryptedReserveFeeId", "encrypted_reserve_fee_id",
            reader),
        reserveSlotId = reserveSlotId ?:
            throw Util.missingProperty("reserveSlotId", "reserve_slot_id", reader),
        reserveDatetime = reserveDatetime
                ?: throw Util.missingProperty("reserveDatetime", "reserve_datetime",
                reader),
        departurePoint = departurePoint ?:
            throw Util.missingProperty("departurePoint", "departure_point", reader),
        destinationPoint = destinationPoint,
        companyCodeList = companyCodeList,
        reserveTypeId = reserveTypeId ?:
            throw Util.missingProperty("reserveTypeId", "reserve_type_id", reader),
        couponHistoryId = couponHistoryId
    )
  }

  /**
   * This adapter refuses a null root value; callers that need null written must wrap it with
   * nullSafe().
   */
  override fun toJson(writer: JsonWriter, value_: CreateReserveOrderRequestParam?) {
    if (value_ == null) {
      throw NullPointerException("value_ was null! Wrap in .nullSafe() to write nullable values.")
    }
    // Keys are written in the same order as the options table and the data class. Whether a null
    // optional value appears in the output depends on the writer's serializeNulls setting.
    writer.beginObject()
    writer.name("encrypted_app_key")
    stringAdapter.toJson(writer, value_.encryptedAppKey)
    writer.name("encrypted_refresh_token")
    stringAdapter.toJson(writer, value_.encryptedRefreshToken)
    writer.name("payment_type")
    stringAdapter.toJson(writer, value_.paymentType)
    writer.name("car_type_list")
    carTypeCodesAdapter.toJson(writer, value_.carTypeCodes)
    writer.name("encrypted_payment_value")
    stringAdapter.toJson(writer, value_.encryptedPaymentValue)
    writer.name("encrypted_reserve_fee_id")
    stringAdapter.toJson(writer, value_.encryptedReserveFeeId)
    writer.name("reserve_slot_id")
    longAdapter.toJson(writer, value_.reserveSlotId)
    writer.name("reserve_datetime")
    stringAdapter.toJson(writer, value_.reserveDatetime)
    writer.name("departure_point")
    departurePointAdapter.toJson(writer, value_.departurePoint)
    writer.name("destination_point")
    destinationPointAdapter.toJson(writer, value_.destinationPoint)
    writer.name("company_code_list")
    companyCodeListAdapter.toJson(writer, value_.companyCodeList)
    writer.name("reserve_type_id")
    longAdapter.toJson(writer, value_.reserveTypeId)
    writer.name("coupon_history_id")
    couponHistoryIdAdapter.toJson(writer, value_.couponHistoryId)
    writer.endObject()
  }

  /**
   * A fixed label for debugging; 52 is only the StringBuilder's initial capacity.
   */
  override fun toString(): String = buildString(52) {
      append("GeneratedJsonAdapter(").append("CreateReserveOrderRequestParam").append(')') }
}
