/*
 * Holds the decoded car list reply as nested mutable classes: the response holds a list of cars,
 * each car wraps one parameter block, and that block holds a point with a latitude and longitude
 * location plus status, driver and plate fields. Every class is Serializable and marked for
 * generated Moshi adapters.
 */
package jp.soldario.userapp.model.datastore.remote.api.v1.drive

import com.squareup.moshi.JsonClass
import java.io.Serializable
import java.util.Date

@JsonClass(generateAdapter = true)
class GetCarInfoResponse: Serializable {
    @JsonClass(generateAdapter = true)
    class Car: Serializable {
        @JsonClass(generateAdapter = true)
        class CarParam: Serializable {
            @JsonClass(generateAdapter = true)
            class Point: Serializable {
                var location: Location? = null
                @JsonClass(generateAdapter = true)
                class Location: Serializable {
                    var lat: Double = 0.0
                    var lon: Double = 0.0
                }
            }

            var carPoint: Point? = null
            var carStatus: Int = 0
            var description: String? = null
            var directionDegree: Int = 0
            var driverAbilites: String? = null
            var driverName: String? = null
            var driverRating: Float = 0f
            var imageUrl: String? = null
            var timeStamp: Date? = null
            /**
             * Non-null strings default to empty strings, so a reply missing these keys yields
             * empty text rather than null.
             */
            var companyCode: String = ""
            var radioNo: String = ""
            var plateNoUpper: String = ""
            var plateNoBottom: String = ""
            var carTypeCode: String = ""
            var driverCode: String = ""
        }

        var car: CarParam? = null
    }

    /**
     * Stays an empty list when the reply has no cars key.
     */
    var cars: List<Car> = emptyList()

}
