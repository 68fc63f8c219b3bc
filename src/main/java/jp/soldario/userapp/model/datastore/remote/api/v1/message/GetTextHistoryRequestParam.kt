/*
 * Models the request body: the single GetTextHistory property becomes the top-level JSON key,
 * nesting the app key, optional minimum send date, order number and language code, which defaults
 * to "ja".
 */
package jp.soldario.userapp.model.datastore.remote.api.v1.message

import com.squareup.moshi.JsonClass

import java.util.Date

/** リクエストパラメータ.  */
@JsonClass(generateAdapter = true)
class GetTextHistoryRequestParam {

    var GetTextHistory : GetTextHistoryParam? = null

    @JsonClass(generateAdapter = true)
    class GetTextHistoryParam{

        /** アプリキー  */
        var appKey : String = ""

        /** 取得対処となる最小限の送信日時  */
        var minSendDate : Date? = null

        /** 配車番号  */
        var orderNo : String = ""

        /** 言語コード  */
        var languageCode : String = "ja"

    }
}
