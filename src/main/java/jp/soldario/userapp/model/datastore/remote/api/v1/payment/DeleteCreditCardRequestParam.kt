/*
 * Holds the delete request body, which serializes as one object keyed DeleteCreditCard that wraps
 * appKey and zenmedexKaiinId.
 */
package jp.soldario.userapp.model.datastore.remote.api.v1.payment

import com.squareup.moshi.JsonClass

@JsonClass(generateAdapter = true)
class DeleteCreditCardRequestParam {
    var DeleteCreditCard: DeleteCreditCardParam? = null

    @JsonClass(generateAdapter = true)
    class DeleteCreditCardParam {
        var appKey: String = ""
        var zenmedexKaiinId: String = ""
    }
}
