/*
 * Holds the request body for SetDestinations: a wrapper object whose single field contains an app
 * key, an order number and a list of destinations. Each destination carries an index, an address,
 * a point with lat/lon, and a landmark flag. The generated adapters keep these defaults for any
 * key that the JSON omits.
 */
package jp.soldario.userapp.model.datastore.remote.api.v1.drive

import com.squareup.moshi.JsonClass

@JsonClass(generateAdapter = true)
class SetDestinationsRequestParam {
    /**
     * Null until assigned; the nullable adapter then writes "SetDestinations" as JSON null.
     */
    var SetDestinations: SetDestinationsParam? = null


    @JsonClass(generateAdapter = true)
    class SetDestinationsParam{
        var appKey: String = ""
        var destinations: List<Destination> = listOf()
        var orderNo: String = ""

        @JsonClass(generateAdapter = true)
        class Destination {
            var index: Int = 0
            var destinationAddress: String = ""
            var destinationPoint: Point = Point()
            /**
             * Defaults to 1, so a destination built without setting it is sent with isLandmark 1.
             */
            var isLandmark: Int = 1

            @JsonClass(generateAdapter = true)
            class Point {
                var location: Location = Location()

                @JsonClass(generateAdapter = true)
                class Location {
                    var lat: Double = 0.0
                    var lon: Double = 0.0
                }
            }
        }
    }



}
