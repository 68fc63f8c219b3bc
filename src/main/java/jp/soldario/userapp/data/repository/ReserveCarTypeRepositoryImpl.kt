/*
 * Keeps two car-type states, a saved preference and a current selection, both starting at All.
 * Callers see a flow that combines the selection with the session's isPremium flag, so JpnTaxi
 * passes only when that flag is true and All is emitted otherwise. updateReserveCarType sets both
 * states, persisting first when asked, and restoreCarTypes copies the preference back into the
 * selection.
 */
package jp.soldario.userapp.data.repository

import api2.CarTypePreferenceApi
import jp.soldario.userapp.data.repository.state.ReserveCarType
import jp.soldario.userapp.domain.model.persist.CarType
import jp.soldario.userapp.model.datastore.local.config.CarTypePreference
import logging.ErrorLogger
import kotlinx.coroutines.flow.Flow
import kotlinx.coroutines.flow.MutableStateFlow
import kotlinx.coroutines.flow.StateFlow
import kotlinx.coroutines.flow.asStateFlow
import kotlinx.coroutines.flow.combine
import kotlinx.coroutines.flow.map

class ReserveCarTypeRepositoryImpl(
    userRepository: UserRepository2,
    private val carTypePreferenceApiRepository: CarTypePreferenceApi,
) : ReserveCarTypeRepository {
    /**
     * Saved preference: only updateReserveCarType writes it, and restoreCarTypes reads it.
     */
    private val preferenceCarTypeState = MutableStateFlow<ReserveCarType>(ReserveCarType.All)
    private val preferenceCarType: StateFlow<ReserveCarType> =
        preferenceCarTypeState.asStateFlow()

    /**
     * Raw selection, before the premium check in the combined flow.
     */
    private val selectedCarTypeState = MutableStateFlow<ReserveCarType>(ReserveCarType.All)
    private val selectedCarType: StateFlow<ReserveCarType> = selectedCarTypeState.asStateFlow()

    /** 日本タクシーが認可されていない場合は、常にすべて配車を選択する */
    private val reserveCarTypeObserver: Flow<ReserveCarType> =
        combine(
            selectedCarType,
            userRepository.userSessionFlow()
                .map { it.isPremium }
        ) { carType, isJpnTaxiAllowed ->
            if (carType == ReserveCarType.JpnTaxi && isJpnTaxiAllowed) {
                // Selecting JpnTaxi while isPremium is false yields All, though the stored
                // selection stays JpnTaxi.
                ReserveCarType.JpnTaxi
            } else {
                ReserveCarType.All
            }
        }


    /**
     * Changes only the selection, so a later restoreCarTypes undoes it.
     */
    override suspend fun fetchReserveCarType(reserveCarType: ReserveCarType) {
        selectedCarTypeState.value = reserveCarType
    }


    /**
     * Emits nothing until userSessionFlow has emitted once, since combine waits for both sources.
     */
    override fun reserveCarTypeFlow(): Flow<ReserveCarType> = reserveCarTypeObserver

    /**
     * Sets the selection back to the saved preference, as the launch task does after the payment step.
     */
    override suspend fun restoreCarTypes() {
        selectedCarTypeState.value = preferenceCarType.value
    }


    override suspend fun updateReserveCarType(reserveCarType: ReserveCarType, save: Boolean) {
        if (save) {
            val carType = CarType.fromReserveCarType(reserveCarType)
            // If saving throws, the error is logged and neither state changes.
            try {
                carTypePreferenceApiRepository.saveCarTypePreference(
                    CarTypePreference(
                        preferredCarType = carType
                    )
                )

                preferenceCarTypeState.value = reserveCarType
                selectedCarTypeState.value = reserveCarType

            } catch (e: Throwable) {
                ErrorLogger.d(e)
            }

        } else {
            // Without save, both states change in memory only.
            preferenceCarTypeState.value = reserveCarType
            selectedCarTypeState.value = reserveCarType
        }
    }
}
