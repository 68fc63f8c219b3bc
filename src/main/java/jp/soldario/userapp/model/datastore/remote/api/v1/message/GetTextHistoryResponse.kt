/*
 * Models the parsed text history reply: a list of messages, each carrying sender codes, a send
 * date, text and a list of indexed parameters with values.
 */
package jp.soldario.userapp.model.datastore.remote.api.v1.message

import java.util.Date

import jp.soldario.userapp.util.MTDateFormat

import com.squareup.moshi.JsonClass

/** レスポンス.  */
@JsonClass(generateAdapter = true)
class GetTextHistoryResponse {

    /**
     * Defaults to an empty list, which the response adapter keeps when the key is missing.
     */
    var messages : List<Message> = listOf()

    @JsonClass(generateAdapter = true)
    class Message{

        /** 会社コード  */
        var fromCode : Int = 0

        /** 受信日時  */
        var sendDate : Date = Date()

        /** 送信元の会社コード  */
        var companyCode : String = ""

        /** 送信元の無線番号  */
        var radioNo : String = ""

        /** メッセージID  */
        var messageId : String = ""

        /** 表示するメッセージのメッセージテキスト  */
        var messageText : String = ""

        /** パラメータ  */
        var parameters : List<Param> = listOf()

        /** 表示用受信日時（常に sendDate から整形される） */
        var displaySendData : String = ""
            get() = MTDateFormat.timeFormat.format(sendDate)
            set(value) {
                // The assigned value is stored but never read back, because the getter always
                // formats sendDate instead.
                field = value
            }
    }

    @JsonClass(generateAdapter = true)
    class Param {

        var parameter: Parameter = Parameter()

        @JsonClass(generateAdapter = true)
        class Parameter{
            var index: Int = 0

            /** 置換する値  */
            var value: String = ""
        }
    }
}
