/*
 * Holds an expense service response with a service id, an error string and a config listing target
 * payment methods by type and detail, each defaulting to empty when absent.
 */
package jp.soldario.userapp.model.datastore.remote.api.v1.expense.service

import com.squareup.moshi.JsonClass
import java.io.Serializable

@JsonClass(generateAdapter = true)
class GetExpenseServiceResponse: Serializable {

    var serviceId: String = ""
    var error: String = ""
    var config: Config = Config()

    @JsonClass(generateAdapter = true)
    class Config: Serializable {

        var targetPaymentMethods: List<TargetPaymentMethod> = emptyList()

        @JsonClass(generateAdapter = true)
        class TargetPaymentMethod: Serializable {
            var type: String = ""
            var detail: String = ""
        }
    }
}
