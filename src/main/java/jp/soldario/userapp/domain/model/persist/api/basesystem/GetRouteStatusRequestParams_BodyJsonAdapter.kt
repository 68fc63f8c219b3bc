/*
 * Converts the body of a route-status request between JSON and GetRouteStatusRequestParams.Body,
 * with six fields that must all be present and non-null. The constructor asks Moshi once for one
 * adapter per field type, and fromJson and toJson then hand each field's value to those adapters.
 * Reading gathers values into nullable locals and checks that each is present only after the
 * object closes. Writing emits all six names in the same order as options.
 */
package jp.soldario.userapp.domain.model.persist.api.basesystem

import com.squareup.moshi.JsonAdapter
import com.squareup.moshi.JsonReader
import com.squareup.moshi.JsonWriter
import com.squareup.moshi.Moshi
import com.squareup.moshi.Types
import com.squareup.moshi.`internal`.Util.missingProperty
import com.squareup.moshi.`internal`.Util.unexpectedNull
import jp.soldario.userapp.domain.model.BaseSystemDateTimeString

@Suppress("DEPRECATION", "UNCHECKED_CAST", "PLATFORM_CLASS_MAPPED_TO_KOTLIN",
    "RedundantVisibilityModifier", "LocalVariableName", "MemberVisibilityCanBePrivate",
    "RemoveExplicitTypeArguments", "unused")
public class GetRouteStatusRequestParams_BodyJsonAdapter(moshi: Moshi) :
    JsonAdapter<GetRouteStatusRequestParams.Body>() {
  /**
   * The position of each name here is the index that selectName returns, and it must match the
   * when branches in fromJson: appKey is 0 and useDiscount is 5. Adding a key needs both an entry
   * here and a branch there.
   */
  private val options: JsonReader.Options = JsonReader.Options.of("appKey", "departurePoint",
      "destinations", "pickupDate", "useTollRoad", "useDiscount")

  private val appKeyAdapter: JsonAdapter<AppKey> = moshi.adapter(AppKey::class.java, emptySet(),
      "appKey")

  private val departurePointAdapter: JsonAdapter<Point> = moshi.adapter(Point::class.java,
      emptySet(), "departurePoint")

  /**
   * A parameterized List<Destination> type is built because List::class.java alone loses the
   * element type, so Moshi could not pick the Destination adapter for each item.
   */
  private val destinationsAdapter: JsonAdapter<List<Destination>> =
      moshi.adapter(Types.newParameterizedType(List::class.java, Destination::class.java),
      emptySet(), "destinations")

  private val pickupDateAdapter: JsonAdapter<BaseSystemDateTimeString> =
      moshi.adapter(BaseSystemDateTimeString::class.java, emptySet(), "pickupDate")

  /**
   * Serves both useTollRoad and useDiscount, since both are plain non-null Int fields.
   */
  private val useTollRoadAdapter: JsonAdapter<Int> = moshi.adapter(Int::class.java, emptySet(),
      "useTollRoad")

  /**
   * The capacity is exactly the length of the result (21 + 32 + 1 = 54 characters), so the builder
   * never has to grow.
   */
  override fun toString(): String = buildString(54) {
      append("GeneratedJsonAdapter(").append("GetRouteStatusRequestParams.Body").append(')')
    }

  override fun fromJson(reader: JsonReader): GetRouteStatusRequestParams.Body {
    // Each field starts as null so that the checks after endObject can tell a key that never
    // appeared from one that was read.
    var appKey: AppKey? = null
    var departurePoint: Point? = null
    var destinations: List<Destination>? = null
    var pickupDate: BaseSystemDateTimeString? = null
    var useTollRoad: Int? = null
    var useDiscount: Int? = null
    reader.beginObject()
    while (reader.hasNext()) {
      // selectName returns the key's index in options, or -1 for a name not listed. A repeated key
      // simply overwrites the earlier value.
      when (reader.selectName(options)) {
        0 -> {
          // An explicit JSON null fails at once with unexpectedNull. A key that is absent is
          // caught later by missingProperty.
          appKey = appKeyAdapter.fromJson(reader) ?: throw unexpectedNull("appKey", "appKey",
              reader)
        }
        1 -> {
          departurePoint = departurePointAdapter.fromJson(reader) ?: throw unexpectedNull(
              "departurePoint", "departurePoint", reader)
        }
        2 -> {
          destinations = destinationsAdapter.fromJson(reader) ?: throw unexpectedNull("destinations",
              "destinations", reader)
        }
        3 -> {
          pickupDate = pickupDateAdapter.fromJson(reader) ?: throw unexpectedNull("pickupDate",
              "pickupDate", reader)
        }
        4 -> {
          useTollRoad = useTollRoadAdapter.fromJson(reader) ?: throw unexpectedNull("useTollRoad",
              "useTollRoad", reader)
        }
        5 -> {
          // useDiscount reuses the Int adapter that was looked up for useTollRoad, because the two
          // fields have the same type.
          useDiscount = useTollRoadAdapter.fromJson(reader) ?: throw unexpectedNull("useDiscount",
              "useDiscount", reader)
        }
        -1 -> {
          // Unknown name, skip it.
          reader.skipName()
          // skipValue discards the whole value, including any nested object or array, so the loop
          // resumes at the next key.
          reader.skipValue()
        }
      }
    }
    reader.endObject()
    var result0 = appKey
    // Presence is checked in declaration order once the whole object has been consumed. For
    // example, input holding only appKey throws here for departurePoint, the first missing key.
    if (result0 == null) throw missingProperty("appKey", "appKey", reader)
    var result1 = departurePoint
    if (result1 == null) throw missingProperty("departurePoint", "departurePoint", reader)
    var result2 = destinations
    if (result2 == null) throw missingProperty("destinations", "destinations", reader)
    var result3 = pickupDate
    if (result3 == null) throw missingProperty("pickupDate", "pickupDate", reader)
    var result4 = useTollRoad
    if (result4 == null) throw missingProperty("useTollRoad", "useTollRoad", reader)
    var result5 = useDiscount
    if (result5 == null) throw missingProperty("useDiscount", "useDiscount", reader)
    return GetRouteStatusRequestParams.Body(
        appKey = result0,
        departurePoint = result1,
        destinations = result2,
        pickupDate = result3,
        useTollRoad = result4,
        useDiscount = result5
    )
  }

  /**
   * A null value is rejected rather than written as JSON null. Callers that need null output wrap
   * this adapter with nullSafe().
   */
  override fun toJson(writer: JsonWriter, value_: GetRouteStatusRequestParams.Body?) {
    if (value_ == null) {
      throw NullPointerException("value_ was null! Wrap in .nullSafe() to write nullable values.")
    }
    writer.beginObject()
    writer.name("appKey")
    appKeyAdapter.toJson(writer, value_.appKey)
    writer.name("departurePoint")
    departurePointAdapter.toJson(writer, value_.departurePoint)
    writer.name("destinations")
    destinationsAdapter.toJson(writer, value_.destinations)
    writer.name("pickupDate")
    pickupDateAdapter.toJson(writer, value_.pickupDate)
    writer.name("useTollRoad")
    useTollRoadAdapter.toJson(writer, value_.useTollRoad)
    writer.name("useDiscount")
    useTollRoadAdapter.toJson(writer, value_.useDiscount)
    writer.endObject()
  }
}
