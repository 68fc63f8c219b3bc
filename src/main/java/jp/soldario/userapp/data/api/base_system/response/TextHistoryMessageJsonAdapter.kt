/*
 * Reads and writes TextHistoryMessage as a JSON object with seven keys, passing each value to an
 * adapter taken from the supplied Moshi instance, including a list adapter for parameters.
 * fromJson walks the object once and stores each recognised key in a nullable local, then builds
 * the message after endObject. Six fields are required, so a null or absent value for any of them
 * throws, while messageId may be null or missing. toJson writes all seven keys in a fixed order,
 * and writes messageId even when it is null.
 */
package jp.soldario.userapp.data.api.base_system.response

import com.squareup.moshi.JsonAdapter
import com.squareup.moshi.JsonReader
import com.squareup.moshi.JsonWriter
import com.squareup.moshi.Moshi
import com.squareup.moshi.Types
import com.squareup.moshi.internal.Util
import jp.soldario.userapp.domain.model.BaseSystemDateTimeString
import jp.soldario.userapp.domain.model.CompanyCode
import jp.soldario.userapp.domain.model.MessageId
import jp.soldario.userapp.domain.model.RadioNo

class TextHistoryMessageJsonAdapter(
  moshi: Moshi,
) : JsonAdapter<TextHistoryMessage>() {
  /**
   * The position of each name is the index that selectName returns, so branches 0 to 6 in fromJson
   * must follow this order, and adding or reordering keys means updating both.
   */
  private val options: JsonReader.Options = JsonReader.Options.of("fromCode", "sendDate",
      "companyCode", "radioNo", "messageId", "messageText", "parameters")

  private val fromCodeAdapter: JsonAdapter<Int> = moshi.adapter(Int::class.java, emptySet(),
      "fromCode")

  private val sendDateAdapter: JsonAdapter<BaseSystemDateTimeString> =
      moshi.adapter(BaseSystemDateTimeString::class.java, emptySet(), "sendDate")

  private val companyCodeAdapter: JsonAdapter<CompanyCode> = moshi.adapter(CompanyCode::class.java,
      emptySet(), "companyCode")

  private val radioNoAdapter: JsonAdapter<RadioNo> = moshi.adapter(RadioNo::class.java, emptySet(),
      "radioNo")

  /**
   * Typed as nullable because messageId is the one field that is allowed to be JSON null.
   */
  private val messageIdAdapter: JsonAdapter<MessageId?> = moshi.adapter(MessageId::class.java,
      emptySet(), "messageId")

  private val messageTextAdapter: JsonAdapter<String> = moshi.adapter(String::class.java,
      emptySet(), "messageText")

  /**
   * Built for List<TextHistoryMessageParam>, so each element is read through whatever adapter
   * Moshi supplies for that class.
   */
  private val parametersAdapter: JsonAdapter<List<TextHistoryMessageParam>> =
      moshi.adapter(Types.newParameterizedType(List::class.java,
      TextHistoryMessageParam::class.java), emptySet(), "parameters")

  override fun fromJson(reader: JsonReader): TextHistoryMessage {
    var fromCode: Int? = null
    var sendDate: BaseSystemDateTimeString? = null
    var companyCode: CompanyCode? = null
    var radioNo: RadioNo? = null
    var messageId: MessageId? = null
    var messageText: String? = null
    var parameters: List<TextHistoryMessageParam>? = null
    reader.beginObject()
    while (reader.hasNext()) {
      // A repeated key overwrites its earlier value, since each branch only reassigns its local.
      when (reader.selectName(options)) {
        0 -> fromCode = fromCodeAdapter.fromJson(reader) ?: throw Util.unexpectedNull("fromCode",
            "fromCode", reader)
        1 -> sendDate = sendDateAdapter.fromJson(reader) ?: throw Util.unexpectedNull("sendDate",
            "sendDate", reader)
        2 -> companyCode = companyCodeAdapter.fromJson(reader) ?: throw Util.unexpectedNull("companyCode",
            "companyCode", reader)
        3 -> radioNo = radioNoAdapter.fromJson(reader) ?: throw Util.unexpectedNull("radioNo",
            "radioNo", reader)
        // There is no null check here, so an explicit null leaves messageId null, the same as when
        // the key never appears.
        4 -> messageId = messageIdAdapter.fromJson(reader)
        5 -> messageText = messageTextAdapter.fromJson(reader) ?: throw Util.unexpectedNull("messageText",
            "messageText", reader)
        6 -> parameters = parametersAdapter.fromJson(reader) ?: throw Util.unexpectedNull("parameters",
            "parameters", reader)
        -1 -> {
          // Unknown name, skip it.
          reader.skipName()
          reader.skipValue()
        }
      }
    }
    reader.endObject()
    // Required fields are checked only here, after the whole object is read, so a missing key is
    // reported after every other key has been consumed.
    return TextHistoryMessage(
        fromCode = fromCode ?: throw Util.missingProperty("fromCode", "fromCode", reader),
        sendDate = sendDate ?: throw Util.missingProperty("sendDate", "sendDate", reader),
        companyCode = companyCode ?: throw Util.missingProperty("companyCode", "companyCode",
            reader),
        radioNo = radioNo ?: throw Util.missingProperty("radioNo", "radioNo", reader),
        messageId = messageId,
        messageText = messageText ?: throw Util.missingProperty("messageText", "messageText", reader),
        parameters = parameters ?: throw Util.missingProperty("parameters", "parameters", reader)
    )
  }

  /**
   * A null message throws instead of writing JSON null, so callers that need nulls must use
   * nullSafe().
   */
  override fun toJson(writer: JsonWriter, value_: TextHistoryMessage?) {
    if (value_ == null) {
      throw NullPointerException("value_ was null! Wrap in .nullSafe() to write nullable values.")
    }
    writer.beginObject()
    writer.name("fromCode")
    fromCodeAdapter.toJson(writer, value_.fromCode)
    writer.name("sendDate")
    sendDateAdapter.toJson(writer, value_.sendDate)
    writer.name("companyCode")
    companyCodeAdapter.toJson(writer, value_.companyCode)
    writer.name("radioNo")
    radioNoAdapter.toJson(writer, value_.radioNo)
    writer.name("messageId")
    messageIdAdapter.toJson(writer, value_.messageId)
    writer.name("messageText")
    messageTextAdapter.toJson(writer, value_.messageText)
    writer.name("parameters")
    parametersAdapter.toJson(writer, value_.parameters)
    writer.endObject()
  }

  override fun toString(): String = "GeneratedJsonAdapter(TextHistoryMessage)"
}
