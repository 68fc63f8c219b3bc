/*
 * Request body model for GetCarInfo: an optional GetCarInfo object holding appKey, languageCode
 * and a list of cars, each car wrapping an optional companyCode and radioNo pair.
 */
package jp.soldario.userapp.model.datastore.remote.api.v1.drive

import com.squareup.moshi.JsonClass
import jp.soldario.userapp.model.datastore.local.config.LanguageCode

@JsonClass(generateAdapter = true)
class GetCarInfoRequestParam {
    @JsonClass(generateAdapter = true)
    class GetCarInfoParam {
        @JsonClass(generateAdapter = true)
        class Car {
            @JsonClass(generateAdapter = true)
            class CarParam {
                var companyCode = ""
                var radioNo = ""
            }

            var car: CarParam? = null
        }

        var appKey = ""
        var languageCode = LanguageCode.JAPANESE.toString()
        var cars = emptyList<Car>()
    }

    /**
     * Named with a capital letter to match the JSON key GetCarInfo that its adapter reads and
     * writes.
     */
    var GetCarInfo: GetCarInfoParam? = null
}
