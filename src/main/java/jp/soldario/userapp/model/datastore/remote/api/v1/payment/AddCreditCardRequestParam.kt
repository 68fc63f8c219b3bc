/*
 * Request body model whose single "AddCreditCard" key wraps the card registration fields. Moshi
 * reads and writes it through the generated adapters in this package.
 */
package jp.soldario.userapp.model.datastore.remote.api.v1.payment

import com.squareup.moshi.Json
import com.squareup.moshi.JsonClass

@JsonClass(generateAdapter = true)
class AddCreditCardRequestParam {
    @Json(name = "AddCreditCard")
    var AddCreditCard: AddCreditCardParam? = null

    @JsonClass(generateAdapter = true)
    class AddCreditCardParam {

        /**
         * When a key is missing from parsed JSON, the adapter leaves that property at the default
         * declared here.
         */
        @Json(name = "isDefault")
        var isDefault: Boolean = false

        @Json(name = "appKey")
        var appKey: String = ""

        @Json(name = "zenmedexToken")
        var zenmedexToken: String = ""

        @Json(name = "description")
        var description: String = ""
    }
}
