/*
 * Translates JSON objects to and from GetRouteStatusResponse. The constructor fetches four Moshi
 * adapters once, and the two Int adapters are shared by every integer field. fromJson keeps each
 * recognized value in a nullable local while it scans keys in any order. After endObject it builds
 * the response and rejects absent required fields. toJson writes all nine keys in a fixed order.
 */
package jp.soldario.userapp.data.api.base_system.response

import com.squareup.moshi.JsonAdapter
import com.squareup.moshi.JsonReader
import com.squareup.moshi.JsonWriter
import com.squareup.moshi.Moshi
import com.squareup.moshi.internal.Util
import jp.soldario.userapp.domain.model.persist.api.basesystem.itsumo_navi.RoutePath

class GetRouteStatusResponseJsonAdapter(
  moshi: Moshi
) : JsonAdapter<GetRouteStatusResponse>() {
  /**
   * selectName returns a position in this list, from 0 for routeId to 8 for distanceDiscount, and
   * the when branches in fromJson depend on those positions. Reordering this list without
   * renumbering the branches would send values into the wrong fields.
   */
  private val options: JsonReader.Options = JsonReader.Options.of("routeId", "routePath",
      "estimateFare", "roadFee", "pickupFee", "carTypeFee", "routeDistance", "requireTime",
      "distanceDiscount")

  private val routeIdAdapter: JsonAdapter<String> = moshi.adapter(String::class.java, emptySet(),
      "routeId")

  private val routePathAdapter: JsonAdapter<RoutePath> = moshi.adapter(RoutePath::class.java,
      emptySet(), "routePath")

  /**
   * One non-null Int adapter serves estimateFare, roadFee, routeDistance, requireTime and
   * distanceDiscount. The estimateFare label is only the name passed with the lookup.
   */
  private val intAdapter: JsonAdapter<Int> = moshi.adapter(Int::class.java, emptySet(),
      "estimateFare")

  /**
   * This adapter is built on the boxed Integer type so that JSON null can pass through. It is used
   * only for pickupFee and carTypeFee.
   */
  private val nullableIntAdapter: JsonAdapter<Int?> = moshi.adapter(Int::class.javaObjectType,
      emptySet(), "pickupFee")

  override fun fromJson(reader: JsonReader): GetRouteStatusResponse {
    // Each local stays null until its key is seen, which is how a missing required field is
    // detected at the end. If a key repeats, the last value wins.
    var routeId: String? = null
    var routePath: RoutePath? = null
    var estimateFare: Int? = null
    var roadFee: Int? = null
    var pickupFee: Int? = null
    var carTypeFee: Int? = null
    var routeDistance: Int? = null
    var requireTime: Int? = null
    var distanceDiscount: Int? = null
    reader.beginObject()
    while (reader.hasNext()) {
      when (reader.selectName(options)) {
        0 -> {
            routeId = routeIdAdapter.fromJson(reader) ?: throw Util.unexpectedNull("routeId",
                "routeId", reader)
        }
        1 -> {
            routePath = routePathAdapter.fromJson(reader) ?: throw Util.unexpectedNull("routePath",
                "routePath", reader)
        }
        2 -> {
            estimateFare = intAdapter.fromJson(reader) ?: throw Util.unexpectedNull("estimateFare",
                "estimateFare", reader)
        }
        3 -> {
            roadFee = intAdapter.fromJson(reader) ?: throw Util.unexpectedNull("roadFee", "roadFee",
                reader)
        }
        4 -> {
            // There is no null check here, so an absent pickupFee and a null pickupFee both become
            // null in the response.
            pickupFee = nullableIntAdapter.fromJson(reader)
        }
        5 -> {
            carTypeFee = nullableIntAdapter.fromJson(reader)
        }
        6 -> {
            // Both the property name routeDistanceMeters and the JSON key routeDistance are
            // passed, so the error can cite either.
            routeDistance = intAdapter.fromJson(reader) ?: throw Util.unexpectedNull(
                "routeDistanceMeters", "routeDistance", reader)
        }
        7 -> {
            requireTime = intAdapter.fromJson(reader) ?: throw Util.unexpectedNull(
                "requireTimeMinutes", "requireTime", reader)
        }
        8 -> {
            distanceDiscount = intAdapter.fromJson(reader) ?: throw Util.unexpectedNull("distanceDiscount", "distanceDiscount", reader)
        }
        -1 -> {
          // Unknown name, skip it.
          reader.skipName()
          reader.skipValue()
        }
      }
    }
    reader.endObject()
    // Example: a body with every key except roadFee parses all its values, then fails here on
    // roadFee before any later field is checked.
    return GetRouteStatusResponse(
        routeId = routeId ?: throw Util.missingProperty("routeId", "routeId", reader),
        routePath = routePath ?: throw Util.missingProperty("routePath", "routePath", reader),
        estimateFare = estimateFare ?: throw Util.missingProperty("estimateFare", "estimateFare",
            reader),
        roadFee = roadFee ?: throw Util.missingProperty("roadFee", "roadFee", reader),
        pickupFee = pickupFee,
        carTypeFee = carTypeFee,
        routeDistanceMeters = routeDistance ?: throw Util.missingProperty("routeDistanceMeters",
            "routeDistance", reader),
        requireTimeMinutes = requireTime ?: throw Util.missingProperty("requireTimeMinutes",
            "requireTime", reader),
        distanceDiscount = distanceDiscount ?: throw Util.missingProperty("distanceDiscount", "distanceDiscount", reader)
    )
  }

  override fun toJson(writer: JsonWriter, value_: GetRouteStatusResponse?) {
    if (value_ == null) {
      throw NullPointerException("value_ was null! Wrap in .nullSafe() to write nullable values.")
    }
    writer.beginObject()
    writer.name("routeId")
    routeIdAdapter.toJson(writer, value_.routeId)
    writer.name("routePath")
    routePathAdapter.toJson(writer, value_.routePath)
    writer.name("estimateFare")
    intAdapter.toJson(writer, value_.estimateFare)
    writer.name("roadFee")
    intAdapter.toJson(writer, value_.roadFee)
    writer.name("pickupFee")
    // The key is always named, and the nullable adapter decides how a null fee is written.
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

  /**
   * 44 characters: 21 for the prefix, 22 for the type name and 1 for the closing parenthesis.
   */
  override fun toString(): String = buildString(44) {
    append("GeneratedJsonAdapter(").append("GetRouteStatusResponse").append(')')
  }
}
