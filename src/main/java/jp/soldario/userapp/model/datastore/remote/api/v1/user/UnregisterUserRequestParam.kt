/*
 * Request body whose JSON key UnregisterUser, taken from the property name, wraps a nested object
 * holding appKey.
 */
package jp.soldario.userapp.model.datastore.remote.api.v1.user

import com.squareup.moshi.JsonClass

@JsonClass(generateAdapter = true)
class UnregisterUserRequestParam {
    var UnregisterUser : UntegisterUserParam? = null

    @JsonClass(generateAdapter = true)
    class UntegisterUserParam {
        var appKey = ""
    }
}
