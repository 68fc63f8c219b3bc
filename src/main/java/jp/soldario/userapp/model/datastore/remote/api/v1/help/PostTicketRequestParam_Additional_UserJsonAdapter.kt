/*
 * Reads and writes the User part of a ticket request's additional data, a JSON object whose only
 * recognised key is user_id, holding a Long. Any other key is skipped while reading. A user_id
 * that was seen, even a null one, replaces the default of User(). Writing always emits user_id for
 * a non-null User.
 */
package jp.soldario.userapp.model.datastore.remote.api.v1.help

import com.squareup.moshi.JsonAdapter
import com.squareup.moshi.JsonReader
import com.squareup.moshi.JsonWriter
import com.squareup.moshi.Moshi

class PostTicketRequestParam_Additional_UserJsonAdapter(
  moshi: Moshi
) : JsonAdapter<PostTicketRequestParam.Additional.User>() {
  private val options: JsonReader.Options = JsonReader.Options.of("user_id")

  /**
   * Built from the boxed Long class so the adapter's result may be null.
   */
  private val nullableLongAdapter: JsonAdapter<Long?> = moshi.adapter(Long::class.javaObjectType,
      emptySet(), "userId")

  override fun fromJson(reader: JsonReader): PostTicketRequestParam.Additional.User? {
    var userId: Long? = null

    // This flag stays 0 when user_id is absent, so {} yields User() unchanged.
    var userIdSet = 0

    reader.beginObject()
    while (reader.hasNext()) {
      when (reader.selectName(options)) {
        0 -> {
            userId = nullableLongAdapter.fromJson(reader)
            userIdSet = 1
        }
        -1 -> {
          // Unknown name, skip it.
          reader.skipName()
          reader.skipValue()
        }
      }
    }
    reader.endObject()
    return PostTicketRequestParam.Additional.User().apply {
      if (userIdSet != 0) {
        this.userId = userId
      }
    }
  }

  override fun toJson(writer: JsonWriter, value_: PostTicketRequestParam.Additional.User?) {
    if (value_ == null) {
      throw NullPointerException("value_ was null! Wrap in .nullSafe() to write nullable values.")
    }
    writer.beginObject()
    writer.name("user_id")
    nullableLongAdapter.toJson(writer, value_.userId)
    writer.endObject()
  }

  /**
   * The capacity 60 is 21 characters of prefix, 38 of type name and one parenthesis.
   */
  override fun toString(): String = buildString(60) {
      append("GeneratedJsonAdapter(").append("PostTicketRequestParam.Additional.User")
          .append(')') }
}
