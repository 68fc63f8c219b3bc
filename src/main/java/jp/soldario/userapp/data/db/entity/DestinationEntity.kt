/*
 * Holds one destination built from a DestinationResponse by fromResponse, which takes the point's
 * coordinate as a LatLng, turns null text fields into empty strings and reduces the landmark code
 * to a Boolean. equals and hashCode walk the same seven fields, so equal entities always hash
 * alike.
 */
package jp.soldario.userapp.data.db.entity

import com.google.android.gms.maps.model.LatLng
import jp.soldario.userapp.data.api.base_system.response.DestinationResponse

data class DestinationEntity(
    val index: Int,
    val specifiedDestinationAddress: String,
    val destinationPoint: LatLng,
    val memo: String,
    val isLandmark: Boolean,
    val landmarkId: String,
    val transitInfo: String,
) {
    /**
     * Two entities are equal only when all seven fields match, with destinationPoint compared
     * through LatLng's own equals.
     */
    override fun equals(other: Any?): Boolean {
        if (this === other) return true
        if (other !is DestinationEntity) return false
        if (index != other.index) return false
        if (specifiedDestinationAddress != other.specifiedDestinationAddress) return false
        if (destinationPoint != other.destinationPoint) return false
        if (memo != other.memo) return false
        if (isLandmark != other.isLandmark) return false
        if (landmarkId != other.landmarkId) return false
        if (transitInfo != other.transitInfo) return false
        return true
    }

    /**
     * Folds each field's hash in declaration order with the multiplier 31, wrapping on overflow;
     * for example, index 0 with isLandmark true and every other hash 0 gives 961.
     */
    override fun hashCode(): Int {
        var result = index.hashCode()
        result = 31 * result + specifiedDestinationAddress.hashCode()
        result = 31 * result + destinationPoint.hashCode()
        result = 31 * result + memo.hashCode()
        result = 31 * result + (if (isLandmark) 1 else 0)
        result = 31 * result + landmarkId.hashCode()
        result = 31 * result + transitInfo.hashCode()
        return result
    }

    companion object {

        /**
         * index and address are copied unchanged, while a null memo, landmarkId or transitInfo
         * becomes an empty string through orEmpty.
         */
        fun fromResponse(response: DestinationResponse): DestinationEntity {
            return DestinationEntity(
                index = response.index,
                specifiedDestinationAddress = response.specifiedDestinationAddress,
                destinationPoint = response.destinationPoint.coordinate,
                memo = response.memo.orEmpty(),
                // only the value 2 marks a landmark destination
                isLandmark = response.isLandmark == 2,
                landmarkId = response.landmarkId.orEmpty(),
                transitInfo = response.transitInfo.orEmpty(),
            )
        }
    }
}
