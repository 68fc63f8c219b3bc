/*
 * Converts between JSON objects and AttachResponse using Moshi. fromJson collects the three keys
 * in any order through per-field adapters built once from the Moshi instance. It checks for
 * missing values only after the object closes. toJson writes them back in a fixed order.
 */
package jp.soldario.userapp.data.api.soldario_business.response

import com.squareup.moshi.JsonAdapter
import com.squareup.moshi.JsonReader
import com.squareup.moshi.Moshi
import com.squareup.moshi.JsonWriter
import com.squareup.moshi.`internal`.Util
import jp.soldario.userapp.domain.model.business.BusinessAccountId
import jp.soldario.userapp.domain.model.business.BusinessPaymentId

public class AttachResponseJsonAdapter(
  moshi: Moshi
) : JsonAdapter<AttachResponse>() {
  /**
   * selectName returns the position in this list, which the when branches in fromJson use:
   * account_id 0, group_name 1, billing_payment_id 2.
   */
  private val options: JsonReader.Options = JsonReader.Options.of("account_id", "group_name",
      "billing_payment_id")

  private val accountIdAdapter: JsonAdapter<BusinessAccountId> =
      moshi.adapter<BusinessAccountId>(BusinessAccountId::class.java, emptySet(), "accountId")

  private val groupNameAdapter: JsonAdapter<String> =
      moshi.adapter<String>(String::class.java, emptySet(), "groupName")

  private val billingPaymentIdAdapter: JsonAdapter<BusinessPaymentId> =
      moshi.adapter<BusinessPaymentId>(BusinessPaymentId::class.java, emptySet(), "billingPaymentId")

  public override fun fromJson(reader: JsonReader): AttachResponse {
    // null here means the key has not appeared yet. An explicit JSON null is rejected in its
    // branch with unexpectedNull.
    var accountId: BusinessAccountId? = null
    var groupName: String? = null
    var billingPaymentId: BusinessPaymentId? = null
    reader.beginObject()
    while (reader.hasNext()) {
      when (reader.selectName(options)) {
        0 -> accountId = accountIdAdapter.fromJson(reader) ?: throw Util.unexpectedNull("accountId",
            "account_id", reader)
        1 -> groupName = groupNameAdapter.fromJson(reader) ?: throw Util.unexpectedNull("groupName",
            "group_name", reader)
        // All three fields are required, so each branch fails on a JSON null instead of storing
        // it.
        2 -> billingPaymentId = billingPaymentIdAdapter.fromJson(reader) ?:
            throw Util.unexpectedNull("billingPaymentId", "billing_payment_id", reader)
        -1 -> {
          // Unknown name, skip it.
          reader.skipName()
          // Skipping both name and value keeps unknown keys from breaking the parse.
          reader.skipValue()
        }
      }
    }
    // Checks come after endObject, so a repeated key keeps its last value. An absent key throws
    // missingProperty, naming both the Kotlin property and the JSON key.
    reader.endObject()
    return AttachResponse(
        accountId = accountId ?: throw Util.missingProperty("accountId", "account_id", reader),
        groupName = groupName ?: throw Util.missingProperty("groupName", "group_name", reader),
        billingPaymentId = billingPaymentId ?: throw Util.missingProperty("billingPaymentId",
            "billing_payment_id", reader)
    )
  }

  /**
   * A null AttachResponse is refused here; Moshi's nullSafe wrapper is the way to write a null.
   */
  public override fun toJson(writer: JsonWriter, value_: AttachResponse?) {
    if (value_ == null) {
      throw NullPointerException("value_ was null! Wrap in .nullSafe() to write nullable values.")
    }
    writer.beginObject()
    writer.name("account_id")
    accountIdAdapter.toJson(writer, value_.accountId)
    writer.name("group_name")
    groupNameAdapter.toJson(writer, value_.groupName)
    writer.name("billing_payment_id")
    billingPaymentIdAdapter.toJson(writer, value_.billingPaymentId)
    writer.endObject()
  }

  /**
   * The capacity 36 matches the result: 21 prefix characters, 14 for "AttachResponse" and 1
   * closing parenthesis.
   */
  public override fun toString(): String = buildString(36) {
      append("GeneratedJsonAdapter(").append("AttachResponse").append(')') }
}
