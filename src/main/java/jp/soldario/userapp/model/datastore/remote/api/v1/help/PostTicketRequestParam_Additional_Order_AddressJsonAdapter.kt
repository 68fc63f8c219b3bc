/*
 * Converts the Address value used for an order's pickup and dropoff between the Address object and
 * a JSON object holding address and date strings. Reading notes which keys were present and
 * assigns only those after the object closes, so absent keys keep the defaults of Address().
 * Writing always emits both keys and rejects a null Address.
 */
package jp.soldario.userapp.model.datastore.remote.api.v1.help

import com.squareup.moshi.JsonAdapter
import com.squareup.moshi.JsonReader
import com.squareup.moshi.JsonWriter
import com.squareup.moshi.Moshi

class PostTicketRequestParam_Additional_Order_AddressJsonAdapter(
  moshi: Moshi
) : JsonAdapter<PostTicketRequestParam.Additional.Order.Address>() {
  /**
   * Index 0 is address and index 1 is date, matching the branches in fromJson.
   */
  private val options: JsonReader.Options = JsonReader.Options.of("address", "date")

  /**
   * This one string adapter reads and writes both keys.
   */
  private val nullableStringAdapter: JsonAdapter<String?> = moshi.adapter(String::class.java,
      emptySet(), "address")

  override fun fromJson(reader: JsonReader): PostTicketRequestParam.Additional.Order.Address? {
    var address: String? = null
    var date: String? = null

    // A flag is set to 1 once its key is read, so an explicit null still overwrites the default
    // while a missing key does not.
    var addressSet = 0
    var dateSet = 0

    reader.beginObject()
    while (reader.hasNext()) {
      when (reader.selectName(options)) {
        0 -> {
            address = nullableStringAdapter.fromJson(reader)
            addressSet = 1
        }
        1 -> {
            date = nullableStringAdapter.fromJson(reader)
            dateSet = 1
        }
        -1 -> {
          // Unknown name, skip it.
          reader.skipName()
          reader.skipValue()
        }
      }
    }
    reader.endObject()
    return PostTicketRequestParam.Additional.Order.Address().apply {
      if (addressSet != 0) {
        this.address = address
      }
      if (dateSet != 0) {
        this.date = date
      }
    }
  }

  override fun toJson(writer: JsonWriter, value_: PostTicketRequestParam.Additional.Order.Address?) {
    if (value_ == null) {
      throw NullPointerException("value_ was null! Wrap in .nullSafe() to write nullable values.")
    }
    writer.beginObject()
    writer.name("address")
    nullableStringAdapter.toJson(writer, value_.address)
    writer.name("date")
    nullableStringAdapter.toJson(writer, value_.date)
    writer.endObject()
  }

  /**
   * The capacity 69 is 21 characters of prefix, 47 of type name and one parenthesis.
   */
  override fun toString(): String = buildString(69) {
      append("GeneratedJsonAdapter(").append("PostTicketRequestParam.Additional.Order.Address")
          .append(')') }
}
