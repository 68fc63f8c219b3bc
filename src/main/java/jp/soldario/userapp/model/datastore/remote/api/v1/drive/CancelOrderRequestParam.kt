/*
 * Models the cancel-order request body, whose property names are the JSON keys: {"CancelOrder":
 * {"appKey", "orderNo", "cars": [{"carIndex"}]}}. cars is null by default.
 */
package jp.soldario.userapp.model.datastore.remote.api.v1.drive

import com.squareup.moshi.JsonClass

@JsonClass(generateAdapter = true)
class CancelOrderRequestParam {
    var CancelOrder: CancelOrderParam = CancelOrderParam()
    @JsonClass(generateAdapter = true)
    class CancelOrderParam {
        var appKey: String = ""
        var orderNo: String = ""
        var cars: List<Car>? = null
        @JsonClass(generateAdapter = true)
        class Car {
            var carIndex: Int = 0
        }
    }
}
