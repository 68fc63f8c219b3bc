/*
 * Payload for the update-user API: one nullable UpdateUser object holding the fields to send. The
 * generated adapters serialize it using these property names as JSON keys.
 */
package jp.soldario.userapp.model.datastore.remote.api.v1.user

import com.squareup.moshi.JsonClass
import jp.soldario.userapp.model.datastore.local.config.LanguageCode

/**
 * ユーザー情報更新APIパラメータ
 */
@JsonClass(generateAdapter = true)
class UpdateUserRequestParam {
    /**
     * Stays null unless assigned; the capitalized name becomes the JSON key "UpdateUser".
     */
    var UpdateUser: UpdateUserParam? = null

    @JsonClass(generateAdapter = true)
    class UpdateUserParam {
        //言語設定
        var languageCode = LanguageCode.JAPANESE

        /**
         * Non-nullable with an empty default; the generated adapter rejects JSON null for it.
         */
        var passengerName: String = ""

        //パスワード
        var password: String? = null

        //誕生日
        var birthday: String? = null

        //メールアドレス
        var email: String? = null

        //性別
        var gender: Int? = null

        /**
         * Like passengerName, defaults to "" and cannot be set from JSON null.
         */
        var appKey = ""
    }
}
