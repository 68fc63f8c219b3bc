/*
 * Request body for SetDriverRate, with all rating fields nested under one nullable setDriverRate
 * key. generateAdapter tells Moshi to use the generated adapters for each of the three classes.
 */
package jp.soldario.userapp.model.datastore.remote.api.v1

import com.squareup.moshi.JsonClass

@JsonClass(generateAdapter = true)
class SetDriverRateRequestParam {
    var setDriverRate: SetDriverRateParam? = null

    @JsonClass(generateAdapter = true)
    class SetDriverRateParam {
        var appKey: String = ""
        var orderNo: String = ""
        var companyCode: String = ""
        var driverCode: String = ""
        /**
         * Free-form key/value pairs, serialised as a JSON array of objects.
         */
        var details: List<Detail> = emptyList()
        var driverRating: Int = 0

        @JsonClass(generateAdapter = true)
        class Detail {
            var key: String = ""
            var value: String = ""
        }
    }
}
