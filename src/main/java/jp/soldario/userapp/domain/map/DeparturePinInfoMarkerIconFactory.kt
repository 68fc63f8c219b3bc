/*
 * Turns a departure pin into a map marker icon by inflating a data-bound layout, binding the pin
 * to it and rendering the root view to a bitmap. Bulk creation and the icons flow are handed to
 * the shared MarkerIconFactory defaults, which receive this factory as an argument.
 */
package jp.soldario.userapp.domain.map

import android.content.Context
import android.view.LayoutInflater
import app.databinding.PriceSummaryBinding2
import app.map.pin.MapPin
import app.map.pin.MarkerDataList
import com.google.android.gms.maps.model.BitmapDescriptor
import com.google.android.gms.maps.model.BitmapDescriptorFactory
import jp.soldario.userapp.util.extentions.toBitmap

/**
 *
 * Creates the marker icon to be used for a [MapPin.DeparturePinInfo].
 */
class DeparturePinInfoMarkerIconFactory(
    private val context: Context,
): MarkerIconFactory {
    val layoutInflater: LayoutInflater by lazy {
        LayoutInflater.from(context)
    }

    override fun iconsFlow() = MarkerIconFactory.MarkerIconDefaults.iconsFlowDefault(this)

    override fun createIcons(markerDataList: MarkerDataList) =
        MarkerIconFactory.MarkerIconDefaults.createIconsDefault(this, markerDataList)

    override fun createIcon(data: MapPin): BitmapDescriptor {

        // Any other pin type is rejected with IllegalArgumentException instead of being drawn with
        // this layout.
        if(data !is MapPin.DeparturePinInfo)
            throw IllegalArgumentException("Supplied data must be an instance of \"MarkerData.DeparturePinInfo\".")

        val binding = PriceSummaryBinding2.inflate(layoutInflater)
                       .apply {
                           item = data
                           // Applies the bound pin to the views now, so the bitmap is not drawn
                           // before the binding has run.
                           executePendingBindings()
                       }

        val mapBitmap =
            binding.root.toBitmap()

        return BitmapDescriptorFactory.fromBitmap(mapBitmap)
    }
}
