/*
 * Holds the total distance from the reply, 0 until a value is read.
 */
package jp.soldario.userapp.model.datastore.remote.api.v1.user

import com.squareup.moshi.JsonClass
import java.io.Serializable

@JsonClass(generateAdapter = true)
class GetUserTotalDistanceResponse : Serializable {
    var totalDistance : Int = 0
}
