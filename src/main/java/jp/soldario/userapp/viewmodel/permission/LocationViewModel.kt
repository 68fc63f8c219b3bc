/*
 * Exposes refresh so a caller can start location updates through the injected domain service.
 */
package jp.soldario.userapp.viewmodel.permission

import base.BaseViewModel
import jp.soldario.userapp.domain.service.LocationDomainService

class LocationViewModel(
    private val locationDomainService: LocationDomainService
) : BaseViewModel() {
    fun refresh() = locationDomainService.startLocationUpdates()
}
