/*
 * Reads and writes GetRatingResponse as a JSON object keyed order_no and rating. fromJson walks
 * the object's names, matches each against the options table by index, hands the value to that
 * field's adapter and skips names it does not know. Both keys are required, but their order in the
 * input does not matter. toJson writes the two keys in a fixed order, order_no first.
 */
package jp.soldario.userapp.data.api.soldario.response

import com.squareup.moshi.JsonAdapter
import com.squareup.moshi.JsonReader
import com.squareup.moshi.JsonWriter
import com.squareup.moshi.Moshi
import com.squareup.moshi.`internal`.Util
import jp.soldario.userapp.domain.model.OrderNo

class GetRatingResponseJsonAdapter(
  moshi: Moshi
) : JsonAdapter<GetRatingResponse>() {
  /**
   * The index of each name here must match the when branches in fromJson: 0 is order_no and 1 is
   * rating.
   */
  private val options: JsonReader.Options = JsonReader.Options.of("order_no",
      "rating")

  private val orderNoAdapter: JsonAdapter<OrderNo> = moshi.adapter(OrderNo::class.java, emptySet(),
      "orderNo")

  private val ratingAdapter: JsonAdapter<Double> = moshi.adapter(Double::class.javaPrimitiveType,
      emptySet(), "rating")

  public override fun fromJson(reader: JsonReader): GetRatingResponse {
    // A null local means the key has not been seen yet; a key that appears twice keeps its last
    // value.
    var orderNo: OrderNo? = null
    var rating: Double? = null
    reader.beginObject()
    while (reader.hasNext()) {
      when (reader.selectName(options)) {
        0 -> orderNo = orderNoAdapter.fromJson(reader) ?: throw Util.unexpectedNull("orderNo", "order_no",
            reader)
        1 -> rating = ratingAdapter.fromJson(reader) ?: throw Util.unexpectedNull("rating", "rating",
            reader)
        -1 -> {
          // Unknown name, skip it.
          reader.skipName()
          reader.skipValue()
        }
      }
    }
    reader.endObject()
    // Missing keys are detected only here, after the whole object is read, so {"rating": 4.5}
    // fails on orderNo.
    return GetRatingResponse(
        orderNo = orderNo ?: throw Util.missingProperty("orderNo", "order_no", reader),
        rating = rating ?: throw Util.missingProperty("rating", "rating", reader)
    )
  }

  /**
   * A null value is refused; callers that need to write null must wrap this adapter with
   * nullSafe().
   */
  public override fun toJson(writer: JsonWriter, value_: GetRatingResponse?) {
    if (value_ == null) {
      throw NullPointerException("value_ was null! Wrap in .nullSafe() to write nullable values.")
    }
    writer.beginObject()
    writer.name("order_no")
    orderNoAdapter.toJson(writer, value_.orderNo)
    writer.name("rating")
    ratingAdapter.toJson(writer, value_.rating)
    writer.endObject()
  }

  /**
   * The capacity 39 is the exact length of the result: 21 prefix characters, 17 for the class name
   * and the closing parenthesis.
   */
  public override fun toString(): String = buildString(39) {
      append("GeneratedJsonAdapter(").append("GetRatingResponse").append(')')
  }
}
