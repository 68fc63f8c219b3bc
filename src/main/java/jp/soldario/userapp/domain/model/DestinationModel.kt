package jp.soldario.userapp.domain.model

import android.os.Parcelable
import com.google.android.gms.maps.model.LatLng
import jp.soldario.userapp.data.api.base_system.response.DestinationResponse
import jp.soldario.userapp.data.db.entity.DestinationEntity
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
