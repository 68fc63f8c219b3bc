/*
 * Converts between the JSON object of an empty-car response and EmptyCarResponse in both
 * directions through Moshi. The constructor asks the given Moshi once for one adapter per property
 * and keeps each in a field, so fromJson and toJson only hand each value to the matching adapter.
 * fromJson collects values into nullable local variables while walking the object's keys, then
 * builds the result after endObject. toJson writes all nine keys in a fixed order. companyCode,
 * radioNo, carPoint and distance are required, while the other five may be null or absent.
 */
package jp.soldario.userapp.data.api.base_system.response

import com.squareup.moshi.JsonAdapter
import com.squareup.moshi.JsonReader
import com.squareup.moshi.Moshi
import com.squareup.moshi.JsonWriter
import com.squareup.moshi.internal.Util
import jp.soldario.userapp.domain.model.BaseSystemDateTimeString
import jp.soldario.userapp.domain.model.CompanyCode
import jp.soldario.userapp.domain.model.RadioNo
import jp.soldario.userapp.domain.model.car.CarTypeCode
import jp.soldario.userapp.domain.model.persist.api.basesystem.Point

// ************************************************************
//
// 空車レスポンスのJSON変換用アダプター
//
// ************************************************************

@Suppress("RedundantVisibilityModifier")
class EmptyCarResponseJsonAdapter(moshi: Moshi) : JsonAdapter<EmptyCarResponse>() {
  /**
   * The position of each key in this list is the index that selectName returns and that the when
   * branches in fromJson match on, so adding or reordering a name means renumbering those
   * branches.
   */
  @Suppress("ConstantConditionIf")
  private val options: JsonReader.Options = JsonReader.Options.of("companyCode", "radioNo",
      "carTypeCode", "carColorRgb", "driverRating", "directionDegree", "carPoint", "distance",
      "predictedArrivalDate")

  private val companyCodeAdapter: JsonAdapter<CompanyCode> =
      moshi.adapter(CompanyCode::class.java, setOf(), "companyCode")
  private val radioNoAdapter: JsonAdapter<RadioNo> = moshi.adapter(RadioNo::class.java, setOf(),
      "radioNo")
  private val carTypeCodeAdapter: JsonAdapter<CarTypeCode?> =
      moshi.adapter(CarTypeCode::class.java, setOf(), "carTypeCode")
  private val carColorRgbAdapter: JsonAdapter<String?> =
      moshi.adapter(String::class.java, setOf(), "carColorRgb")
  private val driverRatingAdapter: JsonAdapter<Double?> =
      moshi.adapter(Double::class.javaObjectType, setOf(), "driverRating")
  private val directionDegreeAdapter: JsonAdapter<Int?> =
      moshi.adapter(Int::class.javaObjectType, setOf(), "directionDegree")
  private val carPointAdapter: JsonAdapter<Point> = moshi.adapter(Point::class.java, setOf(),
      "carPoint")
  private val distanceAdapter: JsonAdapter<Int> = moshi.adapter(Int::class.java,
      setOf(), "distance")
  private val predictedArrivalDateAdapter: JsonAdapter<BaseSystemDateTimeString?> =
      moshi.adapter(BaseSystemDateTimeString::class.java, setOf(), "predictedArrivalDate")

  /**
   * Keys are handled in whatever order they arrive. If a key appears twice, the later value
   * overwrites the earlier one.
   */
  override fun fromJson(reader_: JsonReader): EmptyCarResponse {
    var companyCode: CompanyCode? = null
    var radioNo: RadioNo? = null
    var carTypeCode: CarTypeCode? = null
    var carColorRgb: String? = null
    var driverRating: Double? = null
    var directionDegree: Int? = null
    var carPoint: Point? = null
    var distance: Int? = null
    var predictedArrivalDate: BaseSystemDateTimeString? = null
    reader_.beginObject()
    while (reader_.hasNext()) {
      when (reader_.selectName(options)) {
        0 -> {
          companyCode = companyCodeAdapter.fromJson(reader_)
          // A JSON null for a required key fails here at once, before the rest of the object is
          // read. The error names both the property and the JSON key.
          if (companyCode == null) {
            throw Util.unexpectedNull("companyCode", "companyCode", reader_)
          }
        }
        1 -> {
          radioNo = radioNoAdapter.fromJson(reader_)
          if (radioNo == null) {
            throw Util.unexpectedNull("radioNo", "radioNo", reader_)
          }
        }
        2 -> {
          carTypeCode = carTypeCodeAdapter.fromJson(reader_)
          // carTypeCode can be null
        }
        3 -> {
          carColorRgb = carColorRgbAdapter.fromJson(reader_)
          // carColorRgb can be null
        }
        4 -> {
          driverRating = driverRatingAdapter.fromJson(reader_)
          // driverRating can be null
        }
        5 -> {
          directionDegree = directionDegreeAdapter.fromJson(reader_)
          // directionDegree can be null
        }
        6 -> {
          carPoint = carPointAdapter.fromJson(reader_)
          if (carPoint == null) {
            throw Util.unexpectedNull("carPoint", "carPoint", reader_)
          }
        }
        7 -> {
          distance = distanceAdapter.fromJson(reader_)
          if (distance == null) {
            throw Util.unexpectedNull("distance", "distance", reader_)
          }
        }
        8 -> {
          predictedArrivalDate = predictedArrivalDateAdapter.fromJson(reader_)
          // predictedArrivalDate can be null
        }
        -1 -> {
          // Unknown name, skip it.
          reader_.skipName()
          // The value must be skipped after the name, or the next selectName would start on this
          // key's value. An extra key such as "extra": {...} is therefore consumed whole and
          // ignored.
          reader_.skipValue()
        }
      }
    }
    // Required keys are checked for absence only after the object closes, because they may come in
    // any order. For example, an object without distance ends the loop with distance still null
    // and fails in the elvis below with a missing-property error, while absent optional keys just
    // stay null.
    reader_.endObject()
    var result = EmptyCarResponse(
        companyCode = companyCode ?: throw Util.missingProperty("companyCode", "companyCode", reader_),
        radioNo = radioNo ?: throw Util.missingProperty("radioNo", "radioNo", reader_),
        carTypeCode = carTypeCode,
        carColorRgb = carColorRgb,
        driverRating = driverRating,
        directionDegree = directionDegree,
        carPoint = carPoint ?: throw Util.missingProperty("carPoint", "carPoint", reader_),
        distance = distance ?: throw Util.missingProperty("distance", "distance", reader_),
        predictedArrivalDate = predictedArrivalDate
    )
    return result
  }

  /**
   * A null value is rejected rather than written as JSON null, and nullSafe() is the route for
   * nullable values. Every property name is written, including the nullable ones.
   */
  override fun toJson(writer_: JsonWriter, value_: EmptyCarResponse?) {
    if (value_ == null) {
      throw NullPointerException("value_ was null! Wrap in .nullSafe() to write nullable values.")
    }
    writer_.beginObject()
    writer_.name("companyCode")
    companyCodeAdapter.toJson(writer_, value_.companyCode)
    writer_.name("radioNo")
    radioNoAdapter.toJson(writer_, value_.radioNo)
    writer_.name("carTypeCode")
    carTypeCodeAdapter.toJson(writer_, value_.carTypeCode)
    writer_.name("carColorRgb")
    carColorRgbAdapter.toJson(writer_, value_.carColorRgb)
    writer_.name("driverRating")
    driverRatingAdapter.toJson(writer_, value_.driverRating)
    writer_.name("directionDegree")
    directionDegreeAdapter.toJson(writer_, value_.directionDegree)
    writer_.name("carPoint")
    carPointAdapter.toJson(writer_, value_.carPoint)
    writer_.name("distance")
    distanceAdapter.toJson(writer_, value_.distance)
    writer_.name("predictedArrivalDate")
    predictedArrivalDateAdapter.toJson(writer_, value_.predictedArrivalDate)
    writer_.endObject()
  }

  /**
   * Capacity 38 is the exact length of the text: 21 characters for "GeneratedJsonAdapter(", 16 for
   * the class name and 1 for the closing parenthesis.
   */
  override fun toString(): String = buildString(38) {
    append("GeneratedJsonAdapter(").append("EmptyCarResponse").append(')')
  }
}
