/*
 * Converts between JSON objects and AccountsResponse.Account using Moshi. The constructor asks the
 * Moshi instance for one adapter per field. fromJson reads the object's entries in any order: it
 * matches each name against options by index and passes the value to that field's adapter. Only
 * after the whole object is consumed does it check that the required fields arrived, and then it
 * builds the account. toJson writes the five names in a fixed order through the same adapters. The
 * order of options and the indexes of the when branches must stay in step.
 */
package jp.soldario.userapp.data.api.soldario_business.response

import com.squareup.moshi.JsonAdapter
import com.squareup.moshi.JsonReader
import com.squareup.moshi.Moshi
import com.squareup.moshi.JsonWriter
import com.squareup.moshi.`internal`.Util
import jp.soldario.userapp.domain.model.UserSubscriptionId
import jp.soldario.userapp.domain.model.business.BusinessAccountId
import jp.soldario.userapp.domain.model.business.BusinessPaymentId

public class AccountsResponse_AccountJsonAdapter(
  moshi: Moshi
) : JsonAdapter<AccountsResponse.Account>() {
  /**
   * A name's position in this list is the index selectName returns, so "account_id" is 0 and
   * "user_subscription_id" is 4. Inserting a name shifts every later branch in fromJson.
   */
  private val options: JsonReader.Options = JsonReader.Options.of("account_id", "group_name",
      "billing_payment_id", "premium_service_settlement_target", "user_subscription_id")

  private val accountIdAdapter: JsonAdapter<BusinessAccountId> =
      moshi.adapter<BusinessAccountId>(BusinessAccountId::class.java, emptySet(), "accountId")

  private val groupNameAdapter: JsonAdapter<String> =
      moshi.adapter<String>(String::class.java, emptySet(), "groupName")

  private val billingPaymentIdAdapter: JsonAdapter<BusinessPaymentId> =
      moshi.adapter<BusinessPaymentId>(BusinessPaymentId::class.java, emptySet(), "billingPaymentId")

  private val premiumServiceSettlementTargetAdapter: JsonAdapter<Boolean> =
      moshi.adapter<Boolean>(Boolean::class.javaPrimitiveType, emptySet(),
      "premiumServiceSettlementTarget")

  private val userSubscriptionIdAdapter: JsonAdapter<UserSubscriptionId> =
      moshi.adapter<UserSubscriptionId>(UserSubscriptionId::class.java, emptySet(),
      "userSubscriptionId")

  public override fun fromJson(reader: JsonReader): AccountsResponse.Account {
    // Each field starts as null, so after the loop null means the key was never seen. The checks
    // inside the branches separately reject an explicit JSON null.
    var accountId: BusinessAccountId? = null
    var groupName: String? = null
    var billingPaymentId: BusinessPaymentId? = null
    var premiumServiceSettlementTarget: Boolean? = null
    var userSubscriptionId: UserSubscriptionId? = null
    reader.beginObject()
    while (reader.hasNext()) {
      when (reader.selectName(options)) {
        // An explicit null for account_id fails here with the reader's JSON path, instead of
        // failing later as a missing property.
        0 -> accountId = accountIdAdapter.fromJson(reader) ?: throw Util.unexpectedNull("accountId",
            "account_id", reader)
        1 -> groupName = groupNameAdapter.fromJson(reader) ?: throw Util.unexpectedNull("groupName",
            "group_name", reader)
        2 -> billingPaymentId = billingPaymentIdAdapter.fromJson(reader) ?:
            throw Util.unexpectedNull("billingPaymentId", "billing_payment_id", reader)
        3 -> premiumServiceSettlementTarget = premiumServiceSettlementTargetAdapter.fromJson(reader)
            ?: throw Util.unexpectedNull("premiumServiceSettlementTarget",
            "premium_service_settlement_target", reader)
        // user_subscription_id has no null check. A JSON null and an absent key both leave the
        // field null, and the account accepts that.
        4 -> userSubscriptionId = userSubscriptionIdAdapter.fromJson(reader)
        -1 -> {
          // Unknown name, skip it.
          reader.skipName()
          // Skipping the value as well as the name leaves the reader on the next name, so unknown
          // keys are tolerated rather than rejected.
          reader.skipValue()
        }
      }
    }
    // The required-field checks run only after endObject. A duplicate key therefore just
    // overwrites the earlier value, and the last one wins.
    reader.endObject()
    // Example: an object with account_id, group_name and billing_payment_id but no
    // premium_service_settlement_target throws missingProperty naming
    // premiumServiceSettlementTarget and its JSON key.
    return AccountsResponse.Account(
        accountId = accountId ?: throw Util.missingProperty("accountId", "account_id", reader),
        groupName = groupName ?: throw Util.missingProperty("groupName", "group_name", reader),
        billingPaymentId = billingPaymentId ?: throw Util.missingProperty("billingPaymentId",
            "billing_payment_id", reader),
        premiumServiceSettlementTarget = premiumServiceSettlementTarget ?:
            throw Util.missingProperty("premiumServiceSettlementTarget",
            "premium_service_settlement_target", reader),
        userSubscriptionId = userSubscriptionId
    )
  }

  public override fun toJson(writer: JsonWriter, value_: AccountsResponse.Account?) {
    if (value_ == null) {
      throw NullPointerException("value_ was null! Wrap in .nullSafe() to write nullable values.")
    }
    // Names are written in the same order as options, whatever order they had when read.
    writer.beginObject()
    writer.name("account_id")
    accountIdAdapter.toJson(writer, value_.accountId)
    writer.name("group_name")
    groupNameAdapter.toJson(writer, value_.groupName)
    writer.name("billing_payment_id")
    billingPaymentIdAdapter.toJson(writer, value_.billingPaymentId)
    writer.name("premium_service_settlement_target")
    premiumServiceSettlementTargetAdapter.toJson(writer, value_.premiumServiceSettlementTarget)
    writer.name("user_subscription_id")
    userSubscriptionIdAdapter.toJson(writer, value_.userSubscriptionId)
    writer.endObject()
  }

  /**
   * The capacity 46 is exactly the length of the finished string: 21 for the prefix, 24 for the
   * type name and 1 for the parenthesis. The builder never grows.
   */
  public override fun toString(): String = buildString(46) {
      append("GeneratedJsonAdapter(").append("AccountsResponse.Account").append(')') }
}
