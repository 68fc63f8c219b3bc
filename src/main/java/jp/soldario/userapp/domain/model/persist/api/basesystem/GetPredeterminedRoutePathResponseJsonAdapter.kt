/*
 * Maps GetPredeterminedRoutePathResponse to and from a JSON object of eight keys. fromJson reads
 * keys in any order into nullable locals and skips unknown keys, then builds the response after
 * endObject, when every field except routeExpireDate must be present. Only routeExpireDate accepts
 * an explicit null or an absent key, both giving null. The four Int fields share one primitive Int
 * adapter, and each nested type uses the adapter Moshi supplies for it. toJson writes all eight
 * keys in the same order as the options list.
 */
package jp.soldario.userapp.domain.model.persist.api.basesystem

import com.squareup.moshi.JsonAdapter
import com.squareup.moshi.JsonReader
import com.squareup.moshi.Moshi
import com.squareup.moshi.JsonWriter
import com.squareup.moshi.`internal`.Util

import jp.soldario.userapp.domain.model.BaseSystemDateTimeString

/**
 *
 *
 *  このクラスはMoshiによって実装されました.
 */
class GetPredeterminedRoutePathResponseJsonAdapter(
    moshi: Moshi
) : JsonAdapter<GetPredeterminedRoutePathResponse>() {
  /**
   * The position of each name here is the index selectName returns, so reordering this list means
   * renumbering the branches in fromJson.
   */
  private val options: JsonReader.Options = JsonReader.Options.of("routeExpireDate", "routePath", "predeterminedFare",
      "additionalFee", "discountInfo", "estimatedFare", "routeDistance", "requireTime")

  private val nullableBaseSystemDateTimeStringAdapter: JsonAdapter<BaseSystemDateTimeString> =
      moshi.adapter(BaseSystemDateTimeString::class.java, emptySet(), "routeExpireDate")

  private val predeterminedRoutePathAdapter: JsonAdapter<PredeterminedRoutePath> =
      moshi.adapter(PredeterminedRoutePath::class.java, emptySet(), "routePath")

  /**
   * Shared by predeterminedFare, estimatedFare, routeDistance and requireTime, though its lookup
   * names only predeterminedFare.
   */
  private val intAdapter: JsonAdapter<Int> = moshi.adapter(Int::class.javaPrimitiveType!!, emptySet(),
      "predeterminedFare")

  private val additionalFeeAdapter: JsonAdapter<AdditionalFee> = moshi.adapter(AdditionalFee::class.java,
      emptySet(), "additionalFee")

  private val discountInfoAdapter: JsonAdapter<DiscountInfo> = moshi.adapter(DiscountInfo::class.java, emptySet(),
      "discountInfo")

  override fun fromJson(reader: JsonReader): GetPredeterminedRoutePathResponse {
    reader.beginObject()
    var routeExpireDate: BaseSystemDateTimeString? = null
    var routePath: PredeterminedRoutePath? = null
    var predeterminedFare: Int? = null
    var additionalFee: AdditionalFee? = null
    var discountInfo: DiscountInfo? = null
    var estimatedFare: Int? = null
    var routeDistance: Int? = null
    var requireTime: Int? = null
    // A key that appears twice is read twice, and the later value overwrites the earlier one.
    while (reader.hasNext()) {
      when (reader.selectName(options)) {
        // There is no null check here: a JSON null simply leaves routeExpireDate null, the same as
        // an absent key.
        0 -> routeExpireDate = nullableBaseSystemDateTimeStringAdapter.fromJson(reader)
        1 -> {
          routePath = predeterminedRoutePathAdapter.fromJson(reader) ?: throw Util.unexpectedNull("routePath", "routePath",
              reader)
        }
        2 -> {
          predeterminedFare = intAdapter.fromJson(reader) ?: throw Util.unexpectedNull("predeterminedFare",
              "predeterminedFare", reader)
        }
        3 -> {
          additionalFee = additionalFeeAdapter.fromJson(reader) ?: throw Util.unexpectedNull("additionalFee",
              "additionalFee", reader)
        }
        4 -> {
          discountInfo = discountInfoAdapter.fromJson(reader) ?: throw Util.unexpectedNull("discountInfo", "discountInfo",
              reader)
        }
        5 -> {
          estimatedFare = intAdapter.fromJson(reader) ?: throw Util.unexpectedNull("estimatedFare", "estimatedFare",
              reader)
        }
        6 -> {
          routeDistance = intAdapter.fromJson(reader) ?: throw Util.unexpectedNull("routeDistance", "routeDistance",
              reader)
        }
        7 -> {
          requireTime = intAdapter.fromJson(reader) ?: throw Util.unexpectedNull("requireTime", "requireTime", reader)
        }
        -1 -> {
          // 未知の項目名は値ごと読み飛ばす
          reader.skipName()
          reader.skipValue()
        }
      }
    }
    reader.endObject()
    // The checks run in argument order, so a body missing both routePath and requireTime reports
    // routePath.
    return GetPredeterminedRoutePathResponse(
        routeExpireDate = routeExpireDate,
        routePath = routePath ?: throw Util.missingProperty("routePath", "routePath", reader),
        predeterminedFare = predeterminedFare ?: throw Util.missingProperty("predeterminedFare", "predeterminedFare",
            reader),
        additionalFee = additionalFee ?: throw Util.missingProperty("additionalFee", "additionalFee", reader),
        discountInfo = discountInfo ?: throw Util.missingProperty("discountInfo", "discountInfo", reader),
        estimatedFare = estimatedFare ?: throw Util.missingProperty("estimatedFare", "estimatedFare", reader),
        routeDistance = routeDistance ?: throw Util.missingProperty("routeDistance", "routeDistance", reader),
        requireTime = requireTime ?: throw Util.missingProperty("requireTime", "requireTime", reader)
    )
  }

  override fun toJson(writer: JsonWriter, value: GetPredeterminedRoutePathResponse?) {
    // Null is refused here instead of being written; a caller that needs null support wraps this
    // adapter with nullSafe(), as the message says.
    if (value == null) {
      throw NullPointerException("value_ was null! Wrap in .nullSafe() to write nullable values.")
    }
    writer.beginObject()
    writer.name("routeExpireDate")
    // Unlike the other fields, this value may be null here, so what is written for it depends on
    // that adapter and on the writer.
    nullableBaseSystemDateTimeStringAdapter.toJson(writer, value.routeExpireDate)
    writer.name("routePath")
    predeterminedRoutePathAdapter.toJson(writer, value.routePath)
    writer.name("predeterminedFare")
    intAdapter.toJson(writer, value.predeterminedFare)
    writer.name("additionalFee")
    additionalFeeAdapter.toJson(writer, value.additionalFee)
    writer.name("discountInfo")
    discountInfoAdapter.toJson(writer, value.discountInfo)
    writer.name("estimatedFare")
    intAdapter.toJson(writer, value.estimatedFare)
    writer.name("routeDistance")
    intAdapter.toJson(writer, value.routeDistance)
    writer.name("requireTime")
    intAdapter.toJson(writer, value.requireTime)
    writer.endObject()
  }

  /**
   * 55 is the exact length of the result: 21 for the prefix, 33 for the type name and 1 for the
   * closing parenthesis.
   */
  override fun toString(): String = buildString(55) {
    append("GeneratedJsonAdapter(")
    append("GetPredeterminedRoutePathResponse")
    append(')')
  }
}
