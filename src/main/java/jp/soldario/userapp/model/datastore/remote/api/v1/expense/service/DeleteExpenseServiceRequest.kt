/*
 * Mutable request body with an app key and a config listing target payment methods. Every property
 * starts with a default, so the adapters below can fill in only the keys present.
 */
package jp.soldario.userapp.model.datastore.remote.api.v1.expense.service

import com.squareup.moshi.JsonClass
import java.io.Serializable

@JsonClass(generateAdapter = true)
class DeleteExpenseServiceRequest: Serializable {
    var appKey = ""
    var config = Config()

    @JsonClass(generateAdapter = true)
    class Config: Serializable {
        var targetPaymentMethods = listOf<TargetPaymentMethod>()

        @JsonClass(generateAdapter = true)
        class TargetPaymentMethod: Serializable {
            var type = ""
            var detail = ""
        }
    }
}
