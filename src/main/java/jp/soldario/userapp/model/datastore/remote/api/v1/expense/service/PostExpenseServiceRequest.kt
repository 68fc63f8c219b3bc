/*
 * Holds a request body with an app key and a config of a language and target payment methods; a
 * method's type defaults to empty, while its detail may stay null.
 */
package jp.soldario.userapp.model.datastore.remote.api.v1.expense.service

import com.squareup.moshi.JsonClass
import java.io.Serializable

@JsonClass(generateAdapter = true)
class PostExpenseServiceRequest : Serializable{

    var appKey: String = ""
    var config: Config = Config()

    @JsonClass(generateAdapter = true)
    class Config: Serializable {
        var lang: String = ""
        var targetPaymentMethods: List<TargetPaymentMethod> = emptyList()

        @JsonClass(generateAdapter = true)
        class TargetPaymentMethod: Serializable {
            var detail: String? = null
            var type: String = ""
        }
    }
}
