/*
 * Converts FriendCodeListResponse.FriendCode to and from a JSON object with snake_case keys
 * through Moshi. fromJson accepts the keys in any order, collecting values into nullable locals.
 * It builds the object only after the closing brace, and fails if any field is absent or null.
 * toJson writes all six fields in a fixed order. Both directions use the same three delegate
 * adapters, and intAdapter and stringAdapter each serve several fields.
 */
package jp.soldario.userapp.domain.model.persist.api.soldario

import com.squareup.moshi.JsonAdapter
import com.squareup.moshi.JsonDataException
import com.squareup.moshi.JsonReader
import com.squareup.moshi.JsonWriter
import com.squareup.moshi.Moshi
import com.squareup.moshi.internal.Util
import jp.soldario.userapp.domain.model.ReserveDateTimeString

class FriendCodeListResponse_FriendCodeJsonAdapter(moshi: Moshi) : JsonAdapter<FriendCodeListResponse.FriendCode>() {
  /**
   * Each name's position here is the branch number in fromJson's when, so reordering or inserting
   * names means renumbering those branches.
   */
  private val options: JsonReader.Options = JsonReader.Options.of("friend_code_id", "code",
      "referrer_total_price", "referee_total_price", "expire_datetime", "expire_status")

  /**
   * The trailing string is the property name Moshi uses in error messages, not a JSON key.
   */
  private val intAdapter: JsonAdapter<Int> = moshi.adapter<Int>(Int::class.javaPrimitiveType,
      emptySet(), "friendCodeId")

  private val stringAdapter: JsonAdapter<String> = moshi.adapter<String>(String::class.java,
      emptySet(), "code")

  private val reserveDateTimeStringAdapter: JsonAdapter<ReserveDateTimeString> =
      moshi.adapter<ReserveDateTimeString>(ReserveDateTimeString::class.java, emptySet(),
      "expireDateTime")

  override fun fromJson(reader: JsonReader): FriendCodeListResponse.FriendCode {
    // Locals start null so that after the loop null means the key never appeared; an explicit JSON
    // null already failed inside the loop via unexpectedNull.
    var friendCodeId: Int? = null
    var code: String? = null
    var referrerTotalPrice: Int? = null
    var refereeTotalPrice: Int? = null
    var expireDateTime: ReserveDateTimeString? = null
    var expireStatus: String? = null
    reader.beginObject()
    while (reader.hasNext()) {
      // selectName returns -1 for any key not in options.
      when (reader.selectName(options)) {
        // A repeated key simply overwrites the earlier value, so the last occurrence wins.
        0 -> friendCodeId = intAdapter.fromJson(reader) ?: throw Util.unexpectedNull("friendCodeId",
            "friend_code_id", reader)
        1 -> code = stringAdapter.fromJson(reader) ?: throw Util.unexpectedNull("code", "code",
            reader)
        2 -> referrerTotalPrice = intAdapter.fromJson(reader) ?: throw
            Util.unexpectedNull("referrerTotalPrice", "referrer_total_price", reader)
        3 -> refereeTotalPrice = intAdapter.fromJson(reader) ?: throw
            Util.unexpectedNull("refereeTotalPrice", "referee_total_price", reader)
        4 -> expireDateTime = reserveDateTimeStringAdapter.fromJson(reader) ?: throw
            Util.unexpectedNull("expireDateTime", "expire_datetime", reader)
        5 -> expireStatus = stringAdapter.fromJson(reader) ?: throw
            Util.unexpectedNull("expireStatus", "expire_status", reader)
        -1 -> {
          // Unknown name, skip it.
          reader.skipName()
          reader.skipValue()
        }
      }
    }
    reader.endObject()
    // For example, an input of only {"code":"A"} throws missingProperty for friendCodeId, the
    // first argument checked.
    return FriendCodeListResponse.FriendCode(
        friendCodeId = friendCodeId ?: throw Util.missingProperty("friendCodeId",
            "friend_code_id", reader),
        code = code ?: throw Util.missingProperty("code", "code", reader),
        referrerTotalPrice = referrerTotalPrice ?: throw Util.missingProperty("referrerTotalPrice",
            "referrer_total_price", reader),
        refereeTotalPrice = refereeTotalPrice ?: throw Util.missingProperty("refereeTotalPrice",
            "referee_total_price", reader),
        expireDateTime = expireDateTime ?: throw Util.missingProperty("expireDateTime",
            "expire_datetime", reader),
        expireStatus = expireStatus ?: throw Util.missingProperty("expireStatus", "expire_status",
            reader)
    )
  }

  override fun toJson(writer: JsonWriter, value: FriendCodeListResponse.FriendCode?) {
    // Null is rejected here; wrapping this adapter with nullSafe() writes JSON null instead.
    if (value  == null) {
      throw NullPointerException("value_ was null! Wrap in .nullSafe() to write nullable values.")
    }
    writer.beginObject()
    writer.name("friend_code_id")
    intAdapter.toJson(writer, value.friendCodeId)
    writer.name("code")
    stringAdapter.toJson(writer, value.code)
    writer.name("referrer_total_price")
    intAdapter.toJson(writer, value.referrerTotalPrice)
    writer.name("referee_total_price")
    intAdapter.toJson(writer, value.refereeTotalPrice)
    writer.name("expire_datetime")
    reserveDateTimeStringAdapter.toJson(writer, value.expireDateTime)
    writer.name("expire_status")
    stringAdapter.toJson(writer, value.expireStatus)
    writer.endObject()
  }

  /**
   * 55 is only the builder's initial capacity and does not limit the string's length.
   */
  override fun toString(): String = buildString(55) {
      append("GeneratedJsonAdapter(").append("FriendCodeListResponse.FriendCode").append(')') }
}
