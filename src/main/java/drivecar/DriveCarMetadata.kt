package drivecar

import android.graphics.Bitmap
import app.booking.DriveCarData
import jp.soldario.userapp.domain.model.CarAnimationType
import jp.soldario.userapp.util.Option

/**
 * A car on the map with what its marker is drawn from: the wrapping car's icon (none for the
 * plain car icon) and how the marker moves.
 */
data class DriveCarMetadata(
    val carData: DriveCarData,
    val markerIcon: Option<Bitmap>,
    val animationType: CarAnimationType,
)
