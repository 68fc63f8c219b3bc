/*
 * Converts GetOrderHistoryRequestParams.Body to and from a JSON object with ten keys. fromJson
 * matches each name against the options table, sends the value to the adapter for that field's
 * type and collects the results in nullable locals. Only after endObject does it check the two
 * required fields and build the Body. toJson writes the same ten names in the same order, so the
 * Kotlin property offset becomes pagingIndex both ways.
 */
package jp.soldario.userapp.domain.model.persist.api.basesystem

import com.squareup.moshi.JsonAdapter
import com.squareup.moshi.JsonReader
import com.squareup.moshi.JsonWriter
import com.squareup.moshi.Moshi
import com.squareup.moshi.Types
import com.squareup.moshi.`internal`.Util.missingProperty
import com.squareup.moshi.`internal`.Util.unexpectedNull
import jp.soldario.userapp.domain.model.CarStatus
import jp.soldario.userapp.domain.model.OrderNo
import jp.soldario.userapp.domain.model.ReserveCode
import jp.soldario.userapp.model.datastore.local.config.OrderStatus

class GetOrderHistoryRequestParams_BodyJsonAdapter(
  moshi: Moshi
) : JsonAdapter<GetOrderHistoryRequestParams.Body>() {
  /**
   * Each position in this list is the branch number used in fromJson, from 0 for appKey to 9 for
   * excludeSearchingCancel, so reordering it means renumbering the when branches as well.
   */
  private val options: JsonReader.Options = JsonReader.Options.of("appKey", "orderNo",
      "carStatusList", "orderStatusList", "reserveCode", "fixFareCode", "unfinishedOrderOnly",
      "pagingIndex", "maxCount", "excludeSearchingCancel")

  private val appKeyAdapter: JsonAdapter<AppKey> = moshi.adapter(AppKey::class.java, emptySet(),
      "appKey")

  private val orderNoAdapter: JsonAdapter<OrderNo?> =
      moshi.adapter(OrderNo::class.java, emptySet(), "orderNo")

  private val carStatusListAdapter: JsonAdapter<List<CarStatus>?> =
      moshi.adapter(Types.newParameterizedType(List::class.java, CarStatus::class.java), emptySet(),
      "carStatusList")

  private val orderStatusListAdapter: JsonAdapter<List<OrderStatus>?> =
      moshi.adapter(Types.newParameterizedType(List::class.java, OrderStatus::class.java),
      emptySet(), "orderStatusList")

  private val reserveCodeAdapter: JsonAdapter<ReserveCode?> =
      moshi.adapter(ReserveCode::class.java, emptySet(), "reserveCode")

  /**
   * This one Int? adapter is shared by fixFareCode, pagingIndex and maxCount because they have the
   * same type.
   */
  private val nullableIntAdapter: JsonAdapter<Int?> = moshi.adapter(Int::class.javaObjectType,
      emptySet(), "fixFareCode")

  private val booleanAdapter: JsonAdapter<Boolean> = moshi.adapter(Boolean::class.java, emptySet(),
      "unfinishedOrderOnly")

  private val nullableBooleanAdapter: JsonAdapter<Boolean?> =
      moshi.adapter(Boolean::class.javaObjectType, emptySet(), "excludeSearchingCancel")

  override fun fromJson(reader: JsonReader): GetOrderHistoryRequestParams.Body {
    var appKey: AppKey? = null
    var orderNo: OrderNo? = null
    var carStatusList: List<CarStatus>? = null
    var orderStatusList: List<OrderStatus>? = null
    var reserveCode: ReserveCode? = null
    var fixFareCode: Int? = null
    // Held as Boolean? even though the property is a non-null Boolean, so that a missing key can
    // be detected after the loop.
    var unfinishedOrderOnly: Boolean? = null
    // Named after the wire key; its value goes to the constructor as offset.
    var pagingIndex: Int? = null
    var maxCount: Int? = null
    var excludeSearchingCancel: Boolean? = null
    reader.beginObject()
    while (reader.hasNext()) {
      when (reader.selectName(options)) {
        0 -> {
          // A JSON null for appKey fails at once, while a missing appKey only fails when the Body
          // is built.
          appKey = appKeyAdapter.fromJson(reader) ?: throw unexpectedNull("appKey", "appKey", reader)
        }
        1 -> {
          // For the optional fields, a JSON null and an absent key both leave the local null, so
          // the two cases cannot be told apart.
          orderNo = orderNoAdapter.fromJson(reader)
        }
        2 -> {
          carStatusList = carStatusListAdapter.fromJson(reader)
        }
        3 -> {
          orderStatusList = orderStatusListAdapter.fromJson(reader)
        }
        4 -> {
          reserveCode = reserveCodeAdapter.fromJson(reader)
        }
        5 -> {
          fixFareCode = nullableIntAdapter.fromJson(reader)
        }
        6 -> {
          unfinishedOrderOnly = booleanAdapter.fromJson(reader) ?: throw unexpectedNull("unfinishedOrderOnly", "unfinishedOrderOnly", reader)
        }
        7 -> {
          pagingIndex = nullableIntAdapter.fromJson(reader)
        }
        8 -> {
          maxCount = nullableIntAdapter.fromJson(reader)
        }
        9 -> {
          excludeSearchingCancel = nullableBooleanAdapter.fromJson(reader)
        }
        -1 -> {
          // Unknown name, skip it.
          reader.skipName()
          reader.skipValue()
        }
      }
    }
    reader.endObject()
    // For example, {"appKey": …, "unfinishedOrderOnly": false} yields a Body with the other eight
    // fields null. Note that excludeSearchingCancel is null here, unlike the true set by the
    // secondary constructor.
    return GetOrderHistoryRequestParams.Body(
        appKey = appKey ?: throw missingProperty("appKey", "appKey", reader),
        orderNo = orderNo,
        carStatusList = carStatusList,
        orderStatusList = orderStatusList,
        reserveCode = reserveCode,
        fixFareCode = fixFareCode,
        unfinishedOrderOnly = unfinishedOrderOnly ?: throw
            missingProperty("unfinishedOrderOnly", "unfinishedOrderOnly", reader),
        offset = pagingIndex,
        maxCount = maxCount,
        excludeSearchingCancel = excludeSearchingCancel
    )
  }

  override fun toJson(writer: JsonWriter, value_: GetOrderHistoryRequestParams.Body?) {
    if (value_ == null) {
      throw NullPointerException("value_ was null! Wrap in .nullSafe() to write nullable values.")
    }
    // All ten names are written, including those with null values; whether a null entry actually
    // appears in the output depends on the writer's serializeNulls setting.
    writer.beginObject()
    writer.name("appKey")
    appKeyAdapter.toJson(writer, value_.appKey)
    writer.name("orderNo")
    orderNoAdapter.toJson(writer, value_.orderNo)
    writer.name("carStatusList")
    carStatusListAdapter.toJson(writer, value_.carStatusList)
    writer.name("orderStatusList")
    orderStatusListAdapter.toJson(writer, value_.orderStatusList)
    writer.name("reserveCode")
    reserveCodeAdapter.toJson(writer, value_.reserveCode)
    writer.name("fixFareCode")
    nullableIntAdapter.toJson(writer, value_.fixFareCode)
    writer.name("unfinishedOrderOnly")
    booleanAdapter.toJson(writer, value_.unfinishedOrderOnly)
    writer.name("pagingIndex")
    // offset is written under pagingIndex, the key that branch 7 of fromJson reads back.
    nullableIntAdapter.toJson(writer, value_.offset)
    writer.name("maxCount")
    nullableIntAdapter.toJson(writer, value_.maxCount)
    writer.name("excludeSearchingCancel")
    nullableBooleanAdapter.toJson(writer, value_.excludeSearchingCancel)
    writer.endObject()
  }

  override fun toString(): String = buildString(55) {
      append("GeneratedJsonAdapter(").append("GetOrderHistoryRequestParams.Body").append(')')
    }
}
