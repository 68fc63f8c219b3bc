/*
 * Builds a custom Google Maps info window for markers tagged with a SuggestedPlace, showing its
 * landmark and taxi-stop names above a fixed unresolved-portal notice.
 */
package app.ride.map

import android.content.Context
import jp.soldario.userapp.R
import android.view.LayoutInflater
import android.view.View
import app.databinding.ThreeTextBinding
import com.google.android.gms.maps.GoogleMap
import com.google.android.gms.maps.model.Marker
import jp.soldario.userapp.domain.model.place.SuggestedPlace

internal class PlaceInfoWindowAdapter constructor(private val context:Context) :GoogleMap.InfoWindowAdapter {
    override fun getInfoContents(marker:Marker):View? = null
    /**
     * Markers tagged with anything else return null here, and getInfoContents also returns null,
     * so Maps shows its default window.
     */
    override fun getInfoWindow(marker:Marker):View? =  if  (marker.tag is SuggestedPlace)  infoWindow(marker)
    else null
    /**
     * Inflates a fresh three-text layout on every call and makes its root non-clickable.
     */
    private fun infoWindow(marker:Marker):View = ThreeTextBinding.inflate(LayoutInflater.from(context)
    ).apply({
        thirdText.text = context.getString(R.string.destination_portal_unresolved)
        firstText.text = (marker.tag as SuggestedPlace).name.landmark.toText().resolve(context.resources)
        secondText.text = (marker.tag as SuggestedPlace).name.taxiStop.toText().resolve(context.resources)
        
    }).root.apply { isClickable = false }
}
