/*
 * Holds one entry of a text message history as read from JSON. When read through its adapter,
 * every field except messageId must be present and non-null.
 */
package jp.soldario.userapp.data.api.base_system.response

import com.squareup.moshi.JsonClass
import jp.soldario.userapp.domain.model.BaseSystemDateTimeString
import jp.soldario.userapp.domain.model.CompanyCode
import jp.soldario.userapp.domain.model.MessageId
import jp.soldario.userapp.domain.model.RadioNo

@JsonClass(generateAdapter = true)
data class TextHistoryMessage(
    var fromCode: Int, // 送信元種別
    var sendDate: BaseSystemDateTimeString, // 送信日
    var companyCode: CompanyCode, // 連絡事業所
    var radioNo: RadioNo, // 無線機No
    var messageId: MessageId?, // 文章コード Nullなりうる
    var messageText: String, // 文章テキスト メッセージ文
    var parameters: List<TextHistoryMessageParam>, // メッセージパラメータ
)

/**
 * Wraps a single TextHistoryMessageParameter under the key parameter.
 */
@JsonClass(generateAdapter = true)
data class TextHistoryMessageParam(
    val parameter: TextHistoryMessageParameter
)
