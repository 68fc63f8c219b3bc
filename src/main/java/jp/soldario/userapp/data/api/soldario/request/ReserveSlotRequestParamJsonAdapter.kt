/*
 * Converts ReserveSlotRequestParam to and from a JSON object with snake_case keys. Delegate
 * adapters are fetched from the Moshi instance once, at construction, and held in fields. fromJson
 * reads the object in one pass, matching each key to its position in options, and checks required
 * values only after the object is closed. toJson always writes the four keys in one fixed order.
 * end_datetime is read and written through the same String adapter as start_datetime.
 */
package jp.soldario.userapp.data.api.soldario.request

import com.squareup.moshi.JsonAdapter
import com.squareup.moshi.JsonReader
import com.squareup.moshi.JsonWriter
import com.squareup.moshi.Moshi
import com.squareup.moshi.Types
import com.squareup.moshi.internal.Util

public class ReserveSlotRequestParamJsonAdapter(
  moshi: Moshi,
) : JsonAdapter<ReserveSlotRequestParam>() {
  /**
   * The order of these names fixes the index selectName returns, so the when branches 0 to 3 in
   * fromJson must keep this order.
   */
  private val options: JsonReader.Options = JsonReader.Options.of("departure_point",
      "company_select_list", "start_datetime", "end_datetime")

  private val departurePointAdapter: JsonAdapter<DeparturePointRequestParam> =
      moshi.adapter<DeparturePointRequestParam>(DeparturePointRequestParam::class.java, emptySet(),
      "departurePoint")

  private val companySelectListAdapter: JsonAdapter<List<String>?> =
      moshi.adapter<List<String>?>(Types.newParameterizedType(List::class.java,
      String::class.java), emptySet(), "companySelectList")

  /**
   * This one String adapter serves both start_datetime and end_datetime, in both directions.
   */
  private val startDatetimeAdapter: JsonAdapter<String> =
      moshi.adapter<String>(String::class.java, emptySet(), "startDatetime")

  public override fun fromJson(reader: JsonReader): ReserveSlotRequestParam {
    // Each local stays null until its key is read; if a key appears twice, the last value wins.
    var departurePoint: DeparturePointRequestParam? = null
    var companySelectList: List<String>? = null
    var startDatetime: String? = null
    var endDatetime: String? = null
    reader.beginObject()
    while (reader.hasNext()) {
      // Any name not listed in options yields -1.
      when (reader.selectName(options)) {
        // An explicit JSON null throws here, apart from a key that is absent, which is reported
        // only after the loop.
        0 -> departurePoint = departurePointAdapter.fromJson(reader) ?:
            throw Util.unexpectedNull("departurePoint", "departure_point", reader)

        // company_select_list is the only optional key: a null value or a missing key leaves the
        // list null.
        1 -> companySelectList = companySelectListAdapter.fromJson(reader)

        2 -> startDatetime = startDatetimeAdapter.fromJson(reader) ?:
            throw Util.unexpectedNull("startDatetime", "start_datetime", reader)

        3 -> endDatetime = startDatetimeAdapter.fromJson(reader) ?:
            throw Util.unexpectedNull("endDatetime", "end_datetime", reader)

        -1 -> {
          // Unknown name, skip it.
          reader.skipName()
          // Skipping the value as well as the name consumes the whole pair, even a nested object
          // or array, before the next hasNext.
          reader.skipValue()
        }
      }
    }
    reader.endObject()
    // Required values are checked in argument order, so the first missing one is reported:
    // {"departure_point":{},"start_datetime":"x"} fails on endDatetime.
    return ReserveSlotRequestParam(
        departurePoint = departurePoint ?: throw Util.missingProperty("departurePoint",
            "departure_point", reader),
        companySelectList = companySelectList,
        startDatetime = startDatetime ?: throw Util.missingProperty("startDatetime", "start_datetime",
            reader),
        endDatetime = endDatetime ?: throw Util.missingProperty("endDatetime", "end_datetime",
            reader)
    )
  }

  /**
   * A null value throws instead of writing JSON null, so callers that need null must wrap the
   * adapter with nullSafe().
   */
  public override fun toJson(writer: JsonWriter, value_: ReserveSlotRequestParam?) {
    if (value_ == null) {
      throw NullPointerException("value_ was null! Wrap in .nullSafe() to write nullable values.")
    }
    writer.beginObject()
    writer.name("departure_point")
    departurePointAdapter.toJson(writer, value_.departurePoint)
    writer.name("company_select_list")
    // A null list is still passed on; whether that writes null or drops the key depends on the
    // writer's serializeNulls setting.
    companySelectListAdapter.toJson(writer, value_.companySelectList)
    writer.name("start_datetime")
    startDatetimeAdapter.toJson(writer, value_.startDatetime)
    writer.name("end_datetime")
    startDatetimeAdapter.toJson(writer, value_.endDatetime)
    writer.endObject()
  }

  /**
   * The capacity of 45 is 21 characters for the prefix, plus 23 for the class name, plus 1 for the
   * closing parenthesis.
   */
  public override fun toString(): String = buildString(45) {
      append("GeneratedJsonAdapter(").append("ReserveSlotRequestParam").append(')') }
}
