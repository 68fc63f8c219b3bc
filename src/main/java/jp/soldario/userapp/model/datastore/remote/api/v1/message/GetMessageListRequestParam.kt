/*
 * Request body model whose property name GetMessageList doubles as the JSON key, so its spelling
 * must stay.
 */
package jp.soldario.userapp.model.datastore.remote.api.v1.message

import com.squareup.moshi.JsonClass

@JsonClass(generateAdapter = true)
class GetMessageListRequestParam {
    @JsonClass(generateAdapter = true)
    class GetMessageListParam{
        var appKey: String = ""
    }
    var GetMessageList: GetMessageListParam? = null
}
