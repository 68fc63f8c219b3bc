/*
 * Loads the dispatch mode and dispatch order, packs them with the location and range, and starts
 * the empty-car search, feeding each loading state back to the repository.
 */
package jp.soldario.userapp.data.repository

import com.google.android.gms.maps.model.LatLng
import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.async

internal suspend fun CoroutineScope.fetchNormalEmptyCarTask(
    location: LatLng,
    range: Int,
    repository: NormalOrderRepositoryImpl
) {
    // Each async is awaited at once, so the two fetches run one after the other, not concurrently.
    val normalDispatchMode = async {
        repository.getDispatchMode()
    }.await()
    val normalDispatchOrder = async {
        repository.fetchNormalDispatchOrder()
    }.await()
    val emptyCarBeforeData = NormalEmptyCarRepositoryImpl.NormalEmptyCarBeforeData(
        location,
        range,
        normalDispatchMode,
        normalDispatchOrder.normalDispatchSettings,
        normalDispatchOrder.currentMiveRiaContents,
    )

    repository.couponService.searchEmptyCars(
        this,
        emptyCarBeforeData
    ) {
        repository.setEmptyCarLoadingState(it)
    }
}
