/*
 * Keeps the car card state for the top screen up to date from two streams, both disposed with this
 * ViewModel through autoDispose(this). Drive data from the normal and reserve repositories is
 * merged, and any car waiting for a substitute triggers an order refresh. Separately, each
 * incomplete order is combined with the latest app order state and reduced to a CarState. That
 * state is posted to carState on the main thread.
 */
package jp.soldario.userapp.viewmodel.top

import androidx.lifecycle.LiveData
import androidx.lifecycle.MutableLiveData
import androidx.lifecycle.viewModelScope

import jp.soldario.userapp.state.AppState
import jp.soldario.userapp.state.OrderStatus2

import autodispose2.autoDispose

import base.BaseViewModel

import carinfo.CarState

import app.datasource.AppConfigRepository

import io.reactivex.rxjava3.android.schedulers.AndroidSchedulers
import io.reactivex.rxjava3.core.Observable
import io.reactivex.rxjava3.kotlin.Flowables

import jp.soldario.userapp.domain.model.CarStatus
import jp.soldario.userapp.model.datastore.local.config.OrderStatus
import jp.soldario.userapp.model.repository.drive.DriveListResult

import kotlinx.coroutines.flow.filter
import kotlinx.coroutines.flow.map
import kotlinx.coroutines.launch
import kotlinx.coroutines.rx3.asFlowable
import kotlinx.coroutines.rx3.asObservable
import kotlinx.coroutines.rx3.rxSingle

import repository.DriveDataDbRepository

import usecase.OrderUseCase

class CarInfoViewModel(
    appState: AppState,
    useCase: OrderUseCase,
    appConfigRepository: AppConfigRepository,
    normalDriveDataDbRepository: DriveDataDbRepository,
    reserveDriveDataDbRepository: DriveDataDbRepository,
) : BaseViewModel() {

    /**
     * Starts as Hidden, so observers get a value before any order or state arrives.
     */
    private val carStateData = MutableLiveData<CarState>(CarState.Hidden)
    val carState: LiveData<CarState>
        get() = carStateData

    init {

        // Merging lets either repository emit on its own, and results that are not successful are
        // dropped before conversion.
        val normalDriveFlow = Observable.merge(
            normalDriveDataDbRepository.observeDriveData()
                .filter { it.isSuccess }
                .map { it.data }
                .asObservable(),
            reserveDriveDataDbRepository.observeDriveData()
                .filter { it.isSuccess }
                .map { it.data }
                .asObservable()
        )
            .subscribeOn(cf.a_2.b())
            .observeOn(cf.a_2.b())
            .map {
                // Both result kinds carry the same list, so initial loads and updates are handled
                // alike.
                when (it) {
                    is DriveListResult.Initial -> it.driveCarDataList
                    is DriveListResult.Updated -> it.driveCarDataList
                }
            }
            .filter { it.isNotEmpty() }
        // Only non-empty lists reach this point.
        normalDriveFlow
            .autoDispose(this)
            .subscribe {
                val driveCarList = it
                // A car waiting for a substitute means the order has to be refreshed
                if (driveCarList.any {
                        it.carStatus == CarStatus.REQUESTING_SUBSTITUTE
                    }) {
                    // Each matching emission launches a separate refresh in viewModelScope, which
                    // is cancelled when the ViewModel is cleared.
                    viewModelScope.launch {
                        useCase.refreshOrder()
                    }
                }
            }


        // Events with null data and orders that are not INCOMPLETE are dropped, so carState keeps
        // its last value once an order leaves that status.
        val orderFlowable = useCase.observeOrder().asFlowable()
            .filter { it.dataOrNull != null }
            .map { it.data }
            .filter {
                it.orderStatus == OrderStatus.INCOMPLETE
            }
        // Emits only after both sources have emitted once, then again whenever either one changes.
        val carStateFlowable = Flowables.combineLatest(orderFlowable, appState.observeOrderState())
            .flatMapSingle { (order, orderState) ->
                rxSingle {
                    when (orderState.status) {
                        // Before a car is assigned, the card is hidden whatever the order holds.
                        OrderStatus2.UNKNOWN, OrderStatus2.BEFORE, OrderStatus2.RESERVING, OrderStatus2.SEARCHING -> {
                            CarState.Hidden
                        }
                        OrderStatus2.WAITING, OrderStatus2.RIDING -> {
                            val car = order.car
                            // A pending substitute request takes precedence over the other flags.
                            if (car.status == CarStatus.REQUESTING_SUBSTITUTE) {
                                CarState.RequestingSubstitute
                            } else {

                                // A missing substituteInfo or candidate list is treated as no
                                // candidates.
                                val candidates =
                                    order.substituteInfo?.candidates ?: emptyList()

                                val canSubstitute = useCase.isSubstitutable(candidates)
                                val stationInfo = appConfigRepository.getCarConfig()
                                // Matches by string, so config codes ["12","34"] and a car code of
                                // 34 give true, and a missing config at any level gives false.
                                val isSubstituteParking = stationInfo?.substitute?.carTypeCodes?.any {
                                    it == car.carTypeCode.toString()
                                } ?: false

                                val supportConnector =
                                    car.carTypeCode?.let { useCase.isConnectorSupported(it) } ?: false
                                CarState.Assigned.create(
                                    car,
                                    canSubstitute,
                                    isSubstituteParking,
                                    supportConnector
                                )
                            }
                        }
                    }
                }
            }
            .observeOn(AndroidSchedulers.mainThread())
            .doOnNext {
                // LiveData.setValue must run on the main thread, which is why observeOn comes
                // before this step.
                carStateData.value = it
            }
        // The subscriber does nothing, because all the work happens in doOnNext.
        carStateFlowable.autoDispose(this)
            .subscribe()
    }
}
