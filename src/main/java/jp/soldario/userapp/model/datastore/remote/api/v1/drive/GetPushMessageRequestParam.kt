/*
 * Models the push message request body, serialized by its property names as {"GetPushMessage":
 * {"appKey": ...}}.
 */
package jp.soldario.userapp.model.datastore.remote.api.v1.drive

import com.squareup.moshi.JsonClass

@JsonClass(generateAdapter = true)
class GetPushMessageRequestParam {
    var GetPushMessage: GetPushMessageParam = GetPushMessageParam()
    @JsonClass(generateAdapter = true)
    class GetPushMessageParam {
        var appKey: String = ""
    }
}
