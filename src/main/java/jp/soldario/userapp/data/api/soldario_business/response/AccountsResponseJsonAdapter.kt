/*
 * Converts AccountsResponse to and from a JSON object with Moshi. Only the accounts key is
 * recognised and any other key is skipped. The list itself is handled by a collection adapter that
 * Moshi builds for List of Account, and that adapter decodes each element. The object is
 * constructed after the closing brace, and it fails there if accounts never appeared.
 */
package jp.soldario.userapp.data.api.soldario_business.response

import com.squareup.moshi.JsonAdapter
import com.squareup.moshi.JsonReader
import com.squareup.moshi.Moshi

import com.squareup.moshi.JsonWriter
import com.squareup.moshi.Types

import com.squareup.moshi.`internal`.Util

class AccountsResponseJsonAdapter(
  moshi: Moshi
) : JsonAdapter<AccountsResponse>() {
  private val options: JsonReader.Options = JsonReader.Options.of("accounts")

  /**
   * The type is built as a parameterized List of Account so Moshi can choose a list adapter that
   * delegates each element to the Account type's adapter.
   */
  private val accountsAdapter: JsonAdapter<List<AccountsResponse.Account>> =
      moshi.adapter(Types.newParameterizedType(List::class.java, AccountsResponse.Account::class.java),
      emptySet(), "accounts")

  override fun fromJson(reader: JsonReader): AccountsResponse {
    var accounts: List<AccountsResponse.Account>? = null
    reader.beginObject()
    while (reader.hasNext()) {
      when (reader.selectName(options)) {
        0 -> {
          // A JSON null for accounts is rejected, while an empty array gives an empty list, which
          // is accepted.
          accounts = accountsAdapter.fromJson(reader) ?: throw Util.unexpectedNull("accounts",
              "accounts", reader)
        }
        -1 -> {
          // Unknown name, skip it.
          reader.skipName()
          reader.skipValue()
        }
      }
    }
    reader.endObject()
    // If the accounts key was absent, the local variable is still null and the missing-property
    // error is thrown.
    return AccountsResponse(
        accounts = accounts ?: throw Util.missingProperty("accounts", "accounts", reader)
        )
  }

  /**
   * Writes a single accounts key whose array is produced element by element by the list adapter.
   */
  override fun toJson(writer: JsonWriter, value_: AccountsResponse?) {
    if (value_ == null) {
      throw NullPointerException("value_ was null! Wrap in .nullSafe() to write nullable values.")
    }
    writer.beginObject()
    writer.name("accounts")
    accountsAdapter.toJson(writer, value_.accounts)
    writer.endObject()
  }

  override fun toString(): String = buildString(38) {
      append("GeneratedJsonAdapter(").append("AccountsResponse").append(')') }
}
