/*
 * Maps a JSON object to CarParam and back. Five child adapters come from Moshi at construction,
 * and the String adapter is shared by companyCode and radioNo. fromJson accepts the keys in any
 * order and stores each in a nullable local. Only after endObject does it check that the five
 * required values were seen; directionDegree stays null when absent. toJson always writes all six
 * names in declaration order.
 */
package jp.soldario.userapp.data.api.base_system.response

import com.squareup.moshi.JsonAdapter
import com.squareup.moshi.JsonReader
import com.squareup.moshi.JsonWriter
import com.squareup.moshi.Moshi
import com.squareup.moshi.internal.Util
import jp.soldario.userapp.domain.model.BaseSystemDateTimeString

class CarParamJsonAdapter(
        moshi: Moshi
) : JsonAdapter<CarParam>() {

  /**
   * Positions 0 to 5 are the selectName results handled in fromJson. Inserting or reordering a
   * name means renumbering the when branches to match.
   */
  private val options: JsonReader.Options =
      JsonReader.Options.of("companyCode",
          "timeStamp",
          "radioNo",
          "carStatus",
          "directionDegree",
          "carPoint")

  private val stringAdapter: JsonAdapter<String> = moshi.adapter(String::class.java, emptySet(),
      "companyCode")

  private val baseSystemDateTimeStringAdapter: JsonAdapter<BaseSystemDateTimeString> =
          moshi.adapter(BaseSystemDateTimeString::class.java, emptySet(), "timeStamp")

  /**
   * Int::class.java is the primitive int type, so this adapter is requested for a non-null int.
   * The nullable adapter below asks for the boxed Integer class instead.
   */
  private val intAdapter: JsonAdapter<Int> = moshi.adapter(Int::class.java, emptySet(),
      "carStatus")

  private val nullableIntAdapter: JsonAdapter<Int?> = moshi.adapter(Int::class.javaObjectType, emptySet(),
      "directionDegree")

  private val carPointAdapter: JsonAdapter<CarPoint> = moshi.adapter(CarPoint::class.java,
      emptySet(), "carPoint")

  override fun toString(): String = "GeneratedJsonAdapter(CarParam)"

  override fun fromJson(reader: JsonReader): CarParam {
    var companyCode: String? = null
    var timeStamp: BaseSystemDateTimeString? = null
    var radioNo: String? = null
    var carStatus: Int? = null
    var directionDegree: Int? = null
    var carPoint: CarPoint? = null
    reader.beginObject()
    while (reader.hasNext()) {
      when (reader.selectName(options)) {
        0 -> companyCode = stringAdapter.fromJson(reader) ?: throw
            Util.unexpectedNull("companyCode", "companyCode", reader)
        1 -> timeStamp = baseSystemDateTimeStringAdapter.fromJson(reader) ?: throw
                Util.unexpectedNull("timeStamp", "timeStamp", reader)
        2 -> radioNo = stringAdapter.fromJson(reader) ?: throw
            Util.unexpectedNull("radioNo", "radioNo", reader)
        // The local is Int? so that a key never seen can be told apart from a real value. A
        // carStatus of 0 is kept and passes the missing-property check.
        3 -> carStatus = intAdapter.fromJson(reader) ?: throw
            Util.unexpectedNull("carStatus", "carStatus", reader)
        // There is no null check here. A JSON null and an absent key both leave directionDegree
        // null, and a later duplicate key holding null resets it.
        4 -> directionDegree = nullableIntAdapter.fromJson(reader) 
        5 -> carPoint = carPointAdapter.fromJson(reader) ?: throw
            Util.unexpectedNull("carPoint", "carPoint", reader)
        -1 -> {
          // Unknown name, skip it.
          reader.skipName()
          reader.skipValue()
        }
      }
    }
    reader.endObject()
    return CarParam(
        companyCode = companyCode ?: throw
            Util.missingProperty("companyCode", "companyCode", reader),
        timeStamp = timeStamp ?: throw
                Util.missingProperty("timeStamp", "timeStamp", reader),
        radioNo = radioNo ?: throw
            Util.missingProperty("radioNo", "radioNo", reader),
        carStatus = carStatus ?: throw
            Util.missingProperty("carStatus", "carStatus", reader),
        directionDegree = directionDegree,
        carPoint = carPoint ?: throw
            Util.missingProperty("carPoint", "carPoint", reader)
    )
  }

  override fun toJson(writer: JsonWriter, value_: CarParam?) {
    if (value_ == null) {
      throw NullPointerException("value_ was null! Wrap in .nullSafe() to write nullable values.")
    }
    writer.beginObject()
    writer.name("companyCode")
    stringAdapter.toJson(writer, value_.companyCode)
    writer.name("timeStamp")
    baseSystemDateTimeStringAdapter.toJson(writer, value_.timeStamp)
    writer.name("radioNo")
    stringAdapter.toJson(writer, value_.radioNo)
    writer.name("carStatus")
    intAdapter.toJson(writer, value_.carStatus)
    writer.name("directionDegree")
    // toJson has no special case for directionDegree: a null value is handed to the nullable
    // adapter right after its name.
    nullableIntAdapter.toJson(writer, value_.directionDegree)
    writer.name("carPoint")
    carPointAdapter.toJson(writer, value_.carPoint)
    writer.endObject()
  }
}
