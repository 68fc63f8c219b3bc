/*
 * Reads and writes GetRouteStatusResponse as a JSON object with nine keys. The constructor obtains
 * four adapters from Moshi, and fields of the same type share one. fromJson gathers values into
 * nullable locals and, once the object closes, requires every key except pickupFee and carTypeFee.
 * toJson writes the fields in a fixed order, passing the two optional fees through the nullable
 * Int adapter.
 */
package jp.soldario.userapp.domain.model.persist.api.basesystem

import com.squareup.moshi.JsonAdapter
import com.squareup.moshi.JsonReader
import com.squareup.moshi.JsonWriter
import com.squareup.moshi.Moshi
import com.squareup.moshi.`internal`.Util.missingProperty
import com.squareup.moshi.`internal`.Util.unexpectedNull
import jp.soldario.userapp.domain.model.persist.api.basesystem.itsumo_navi.RoutePath

@Suppress("DEPRECATION", "UNCHECKED_CAST", "PLATFORM_CLASS_MAPPED_TO_KOTLIN",
    "RedundantVisibilityModifier", "LocalVariableName", "MemberVisibilityCanBePrivate",
    "RemoveExplicitTypeArguments", "unused")
public class GetRouteStatusResponseJsonAdapter(moshi: Moshi) :
    JsonAdapter<GetRouteStatusResponse>() {
  /**
   * The order sets the indices that the when in fromJson matches on. The JSON names routeDistance
   * and requireTime differ from the property names routeDistanceMeters and requireTimeMinutes.
   */
  private val options: JsonReader.Options = JsonReader.Options.of("routeId", "routePath",
      "estimateFare", "roadFee", "pickupFee", "carTypeFee", "routeDistance", "requireTime",
      "distanceDiscount")

  private val stringAdapter: JsonAdapter<String> = moshi.adapter(String::class.java, emptySet(),
      "routeId")

  private val routePathAdapter: JsonAdapter<RoutePath> = moshi.adapter(RoutePath::class.java,
      emptySet(), "routePath")

  /**
   * One Int adapter serves all six non-null Int fields, not only estimateFare.
   */
  private val intAdapter: JsonAdapter<Int> = moshi.adapter(Int::class.java, emptySet(),
      "estimateFare")

  /**
   * Int::class.javaObjectType requests the boxed Integer adapter, which accepts JSON null. It is
   * shared by pickupFee and carTypeFee.
   */
  private val nullableIntAdapter: JsonAdapter<Int?> = moshi.adapter(Int::class.javaObjectType,
      emptySet(), "pickupFee")

  /**
   * The capacity equals the result's length: 21 + 22 + 1 = 44 characters.
   */
  override fun toString(): String = buildString(44) {
      append("GeneratedJsonAdapter(").append("GetRouteStatusResponse").append(')')
    }

  override fun fromJson(reader: JsonReader): GetRouteStatusResponse {
    var routeId: String? = null
    var routePath: RoutePath? = null
    var estimateFare: Int? = null
    var roadFee: Int? = null
    // pickupFee and carTypeFee stay null both when the key is absent and when its value is JSON
    // null. Nothing after the loop tells those two cases apart.
    var pickupFee: Int? = null
    var carTypeFee: Int? = null
    var routeDistanceMeters: Int? = null
    var requireTimeMinutes: Int? = null
    var distanceDiscount: Int? = null
    reader.beginObject()
    while (reader.hasNext()) {
      when (reader.selectName(options)) {
        0 -> {
          routeId = stringAdapter.fromJson(reader) ?: throw unexpectedNull("routeId", "routeId",
              reader)
        }
        1 -> {
          routePath = routePathAdapter.fromJson(reader) ?: throw unexpectedNull("routePath",
              "routePath", reader)
        }
        2 -> {
          estimateFare = intAdapter.fromJson(reader) ?: throw unexpectedNull("estimateFare",
              "estimateFare", reader)
        }
        3 -> {
          roadFee = intAdapter.fromJson(reader) ?: throw unexpectedNull("roadFee", "roadFee",
              reader)
        }
        // There is no null check here, so a JSON null is stored as is and passed on to the
        // constructor.
        4 -> pickupFee = nullableIntAdapter.fromJson(reader)
        5 -> carTypeFee = nullableIntAdapter.fromJson(reader)
        6 -> {
          // Errors give the property name first and the JSON key second, because the two differ
          // for this field.
          routeDistanceMeters = intAdapter.fromJson(reader) ?: throw
              unexpectedNull("routeDistanceMeters", "routeDistance", reader)
        }
        7 -> {
          requireTimeMinutes = intAdapter.fromJson(reader) ?: throw
              unexpectedNull("requireTimeMinutes", "requireTime", reader)
        }
        8 -> {
          distanceDiscount = intAdapter.fromJson(reader) ?: throw
              unexpectedNull("distanceDiscount", "distanceDiscount", reader)
        }
        -1 -> {
          // Unknown name, skip it.
          reader.skipName()
          // Unlisted keys in the reply are dropped, so extra server fields never cause an error.
          reader.skipValue()
        }
      }
    }
    reader.endObject()
    var result0 = routeId
    if (result0 == null) throw missingProperty("routeId", "routeId", reader)
    var result1 = routePath
    if (result1 == null) throw missingProperty("routePath", "routePath", reader)
    var result2 = estimateFare
    if (result2 == null) throw missingProperty("estimateFare", "estimateFare", reader)
    var result3 = roadFee
    if (result3 == null) throw missingProperty("roadFee", "roadFee", reader)
    var result5 = routeDistanceMeters
    // A reply without routeDistance throws here, naming both routeDistanceMeters and
    // routeDistance.
    if (result5 == null) throw missingProperty("routeDistanceMeters", "routeDistance", reader)
    var result6 = requireTimeMinutes
    if (result6 == null) throw missingProperty("requireTimeMinutes", "requireTime", reader)
    var result7 = distanceDiscount
    if (result7 == null) throw missingProperty("distanceDiscount", "distanceDiscount", reader)
    // The optional fees are passed straight from the loop variables without a presence check.
    return GetRouteStatusResponse(
        routeId = result0,
        routePath = result1,
        estimateFare = result2,
        roadFee = result3,
        pickupFee = pickupFee,
        carTypeFee = carTypeFee,
        routeDistanceMeters = result5,
        requireTimeMinutes = result6,
        distanceDiscount = result7
    )
  }

  /**
   * A null response object is rejected rather than written as JSON null.
   */
  override fun toJson(writer: JsonWriter, value_: GetRouteStatusResponse?) {
    if (value_ == null) {
      throw NullPointerException("value_ was null! Wrap in .nullSafe() to write nullable values.")
    }
    writer.beginObject()
    writer.name("routeId")
    stringAdapter.toJson(writer, value_.routeId)
    writer.name("routePath")
    routePathAdapter.toJson(writer, value_.routePath)
    writer.name("estimateFare")
    intAdapter.toJson(writer, value_.estimateFare)
    writer.name("roadFee")
    intAdapter.toJson(writer, value_.roadFee)
    // A null fee is written through the nullable adapter as a null value. Whether the pickupFee
    // key then appears depends on the writer's serializeNulls setting.
    writer.name("pickupFee")
    nullableIntAdapter.toJson(writer, value_.pickupFee)
    writer.name("carTypeFee")
    nullableIntAdapter.toJson(writer, value_.carTypeFee)
    writer.name("routeDistance")
    intAdapter.toJson(writer, value_.routeDistanceMeters)
    writer.name("requireTime")
    intAdapter.toJson(writer, value_.requireTimeMinutes)
    writer.name("distanceDiscount")
    intAdapter.toJson(writer, value_.distanceDiscount)
    writer.endObject()
  }
}
