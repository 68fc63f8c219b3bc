package jp.soldario.userapp.domain.model

import android.os.Parcelable
import com.google.android.gms.maps.model.LatLng
import jp.soldario.userapp.data.api.base_system.response.DestinationResponse
import jp.soldario.userapp.data.db.entity.DestinationEntity
import jp.soldario.userapp.domain.model.place.AnyDestinationPlace
import jp.soldario.userapp.domain.model.place.DestinationPlace
import kotlinx.parcelize.Parcelize

/**
 * The destination of an order, as [OrderModel] and the order history hand it on. Only the value 2
 * of the response's isLandmark marks a landmark destination, as in [DestinationEntity].
 */
@Parcelize
data class DestinationModel(
    val index: Int,
    val specifiedDestinationAddress: String,
    val destinationPoint: LatLng,
    val isLandmark: Boolean
) : Parcelable {

    val latLng: LatLng
        get() = destinationPoint

    /**
     * The destination as a place; the address doubles as both display names, as for a restored
     * destination (places.DestinationPlaceKt).
     */
    fun toPlace(): DestinationPlace =
        AnyDestinationPlace(destinationPoint, DisplayNames(specifiedDestinationAddress, specifiedDestinationAddress))

    companion object {
        fun fromResponse(response: DestinationResponse): DestinationModel = DestinationModel(
            index = response.index,
            specifiedDestinationAddress = response.specifiedDestinationAddress,
            destinationPoint = response.destinationPoint.coordinate,
            isLandmark = response.isLandmark == 2
        )

        fun fromEntity(entity: DestinationEntity): DestinationModel = DestinationModel(
            index = entity.index,
            specifiedDestinationAddress = entity.specifiedDestinationAddress,
            destinationPoint = entity.destinationPoint,
            isLandmark = entity.isLandmark
        )
    }
}
