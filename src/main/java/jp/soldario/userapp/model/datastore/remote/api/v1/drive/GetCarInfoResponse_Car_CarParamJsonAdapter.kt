/*
 * Converts one parameter block between JSON and CarParam, field by field. Reading walks the object
 * once, matches each key against a fixed name table and sends its value to a typed adapter
 * obtained from Moshi. The results are held in local variables, and a CarParam is built and filled
 * only after endObject. Writing emits every property in the same alphabetical order as the name
 * table.
 */
package jp.soldario.userapp.model.datastore.remote.api.v1.drive

import com.squareup.moshi.JsonAdapter
import com.squareup.moshi.JsonReader
import com.squareup.moshi.Moshi
import com.squareup.moshi.JsonWriter
import com.squareup.moshi.internal.Util
import java.util.Date

class GetCarInfoResponse_Car_CarParamJsonAdapter(
    moshi: Moshi
) : JsonAdapter<GetCarInfoResponse.Car.CarParam>() {
  /**
   * Each name's position here is the index matched in the when branches of fromJson, so a new key
   * must be inserted with every later index shifted in both places.
   */
  private val options: JsonReader.Options = JsonReader.Options.of("carPoint",
      "carStatus",
      "carTypeCode",
      "companyCode",
      "description",
      "directionDegree",
      "driverAbilites",
      "driverCode",
      "driverName",
      "driverRating",
      "imageUrl",
      "plateNoBottom",
      "plateNoUpper",
      "radioNo",
      "timeStamp")

  private val nullablePointAdapter: JsonAdapter<GetCarInfoResponse.Car.CarParam.Point?> =
      moshi.adapter(GetCarInfoResponse.Car.CarParam.Point::class.java, emptySet(), "carPoint")

  /**
   * Each adapter is shared by every field of its type; for example, intAdapter reads both
   * carStatus and directionDegree, though it was created with the carStatus name.
   */
  private val intAdapter: JsonAdapter<Int> = moshi.adapter(Int::class.javaPrimitiveType,
      emptySet(), "carStatus")

  private val stringAdapter: JsonAdapter<String> = moshi.adapter(String::class.java, emptySet(),
      "carTypeCode")

  private val nullableStringAdapter: JsonAdapter<String?> = moshi.adapter(String::class.java,
      emptySet(), "description")

  private val floatAdapter: JsonAdapter<Float> = moshi.adapter(Float::class.javaPrimitiveType,
      emptySet(), "driverRating")

  private val nullableDateAdapter: JsonAdapter<Date?> = moshi.adapter(Date::class.java, emptySet(),
      "timeStamp")

  override fun fromJson(reader: JsonReader): GetCarInfoResponse.Car.CarParam {
    // Every local starts null so reads can be told apart from absent keys. Nullable properties
    // also need a Set flag, because null alone cannot tell a JSON null apart from a missing key.
    var carPoint: GetCarInfoResponse.Car.CarParam.Point? = null
    var carPointSet = false
    var carStatus: Int? = null
    var carTypeCode: String? = null
    var companyCode: String? = null
    var description: String? = null
    var descriptionSet = false
    var directionDegree: Int? = null
    var driverAbilites: String? = null
    var driverAbilitesSet = false
    var driverCode: String? = null
    var driverName: String? = null
    var driverNameSet = false
    var driverRating: Float? = null
    var imageUrl: String? = null
    var imageUrlSet = false
    var plateNoBottom: String? = null
    var plateNoUpper: String? = null
    var radioNo: String? = null
    var timeStamp: Date? = null
    var timeStampSet = false
    reader.beginObject()
    while (reader.hasNext()) {
      // A repeated key overwrites the earlier local, so the last occurrence wins.
      when (reader.selectName(options)) {
        0 -> {
          carPoint = nullablePointAdapter.fromJson(reader)
          carPointSet = true
        }
        // Required primitives and non-null strings reject a null result with an exception naming
        // the field and reader path, instead of falling back to a default.
        1 -> carStatus = intAdapter.fromJson(reader) ?: throw Util.unexpectedNull("carStatus",
            "carStatus", reader)
        2 -> carTypeCode = stringAdapter.fromJson(reader) ?: throw Util.unexpectedNull("carTypeCode", "carTypeCode", reader)
        3 -> companyCode = stringAdapter.fromJson(reader) ?: throw Util.unexpectedNull("companyCode", "companyCode", reader)
        4 -> {
          description = nullableStringAdapter.fromJson(reader)
          descriptionSet = true
        }
        5 -> directionDegree = intAdapter.fromJson(reader) ?: throw Util.unexpectedNull("directionDegree", "directionDegree", reader)
        6 -> {
          driverAbilites = nullableStringAdapter.fromJson(reader)
          driverAbilitesSet = true
        }
        7 -> driverCode = stringAdapter.fromJson(reader) ?: throw Util.unexpectedNull("driverCode", "driverCode", reader)
        8 -> {
          driverName = nullableStringAdapter.fromJson(reader)
          driverNameSet = true
        }
        9 -> driverRating = floatAdapter.fromJson(reader) ?: throw Util.unexpectedNull("driverRating", "driverRating", reader)
        10 -> {
          imageUrl = nullableStringAdapter.fromJson(reader)
          imageUrlSet = true
        }
        11 -> plateNoBottom = stringAdapter.fromJson(reader) ?: throw Util.unexpectedNull("plateNoBottom", "plateNoBottom", reader)
        12 -> plateNoUpper = stringAdapter.fromJson(reader) ?: throw Util.unexpectedNull("plateNoUpper", "plateNoUpper", reader)
        13 -> radioNo = stringAdapter.fromJson(reader) ?: throw Util.unexpectedNull("radioNo",
            "radioNo", reader)
        14 -> {
          timeStamp = nullableDateAdapter.fromJson(reader)
          timeStampSet = true
        }
        -1 -> {
          // Unknown name, skip it.
          reader.skipName()
          // skipValue also consumes nested objects or arrays, so an unknown key with a structured
          // value leaves the reader at the next key.
          reader.skipValue()
        }
      }
    }
    reader.endObject()
    // Values are applied only after the whole object has been read. For example,
    // {"carStatus":3,"description":null} gives carStatus 3 and description null with
    // descriptionSet true, while every other field keeps its constructor default, such as 0, 0f,
    // null or an empty string.
    return GetCarInfoResponse.Car.CarParam().apply {
      if (carPointSet) {
        this.carPoint = carPoint
      }
      // The default is kept only when the key never appeared, since a present null never gets here
      // because reading it throws.
      this.carStatus = carStatus ?: this.carStatus
      this.carTypeCode = carTypeCode ?: this.carTypeCode
      this.companyCode = companyCode ?: this.companyCode
      if (descriptionSet) {
        this.description = description
      }
      this.directionDegree = directionDegree ?: this.directionDegree
      if (driverAbilitesSet) {
        this.driverAbilites = driverAbilites
      }
      this.driverCode = driverCode ?: this.driverCode
      if (driverNameSet) {
        this.driverName = driverName
      }
      this.driverRating = driverRating ?: this.driverRating
      if (imageUrlSet) {
        this.imageUrl = imageUrl
      }
      this.plateNoBottom = plateNoBottom ?: this.plateNoBottom
      this.plateNoUpper = plateNoUpper ?: this.plateNoUpper
      this.radioNo = radioNo ?: this.radioNo
      if (timeStampSet) {
        this.timeStamp = timeStamp
      }
    }
  }

  /**
   * Writes all fifteen keys, including nullable ones holding null; whether those null pairs appear
   * in the output depends on the writer's serializeNulls setting.
   */
  override fun toJson(writer: JsonWriter, value_: GetCarInfoResponse.Car.CarParam?) {
    if (value_ == null) {
      throw NullPointerException("value_ was null! Wrap in .nullSafe() to write nullable values.")
    }
    writer.beginObject()
    writer.name("carPoint")
    nullablePointAdapter.toJson(writer, value_.carPoint)
    writer.name("carStatus")
    // Primitive fields are written as their current values, so once serialized, a default 0 cannot
    // be told apart from a received 0.
    intAdapter.toJson(writer, value_.carStatus)
    writer.name("carTypeCode")
    stringAdapter.toJson(writer, value_.carTypeCode)
    writer.name("companyCode")
    stringAdapter.toJson(writer, value_.companyCode)
    writer.name("description")
    nullableStringAdapter.toJson(writer, value_.description)
    writer.name("directionDegree")
    intAdapter.toJson(writer, value_.directionDegree)
    writer.name("driverAbilites")
    nullableStringAdapter.toJson(writer, value_.driverAbilites)
    writer.name("driverCode")
    stringAdapter.toJson(writer, value_.driverCode)
    writer.name("driverName")
    nullableStringAdapter.toJson(writer, value_.driverName)
    writer.name("driverRating")
    floatAdapter.toJson(writer, value_.driverRating)
    writer.name("imageUrl")
    nullableStringAdapter.toJson(writer, value_.imageUrl)
    writer.name("plateNoBottom")
    stringAdapter.toJson(writer, value_.plateNoBottom)
    writer.name("plateNoUpper")
    stringAdapter.toJson(writer, value_.plateNoUpper)
    writer.name("radioNo")
    stringAdapter.toJson(writer, value_.radioNo)
    writer.name("timeStamp")
    nullableDateAdapter.toJson(writer, value_.timeStamp)
    writer.endObject()
  }

  override fun toString(): String = buildString(53) {
      append("GeneratedJsonAdapter(").append("GetCarInfoResponse.Car.CarParam")
          .append(')')
  }
}
