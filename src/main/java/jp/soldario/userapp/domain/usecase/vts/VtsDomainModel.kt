/*
 * Immutable state for the VTS feature: a target location, an optional spot detail, a spot list and
 * a view state, each with a default, starting in the Closed state.
 */
package jp.soldario.userapp.domain.usecase.vts

import com.google.android.gms.maps.model.LatLng
import stateupdate.DomainModel
import jp.soldario.userapp.util.extentions.ORIGIN

data class VtsDomainModel(
    val targetSpotLocation: LatLng = ORIGIN,
    val spotDetailModel: VtsSpotDetailModel? = null,
    val spotList: List<VtsSpotModel> = emptyList(),
    val domainState: VtsViewState = VtsViewState.Closed.INSTANCE
) : DomainModel
