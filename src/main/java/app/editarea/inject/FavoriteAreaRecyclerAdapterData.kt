/*
 * Carries one row's data for a list adapter, where viewType is the only required value.
 */
package app.editarea.inject

import com.google.android.gms.maps.model.LatLng
import jp.soldario.userapp.view.edit_area.FavoriteAreaRecyclerAdapterViewType
import app.di2.ResourceIds2

/**
 * Every property is var, so a row can be edited in place; other fields default to empty text, null
 * latLng or ResourceIds2.u.
 */
data class FavoriteAreaRecyclerAdapterData (
    var viewType: FavoriteAreaRecyclerAdapterViewType,
    var titleText: String = "",
    var subText: String = "",
    var sectionText: String = "",
    var latLng: LatLng? = null,
    var drawableId: Int = ResourceIds2.u,
    var pickupLocation: String = "",
    var displayDepartureAddress: String = "",
    var displayDestinationAddress: String = ""
)
