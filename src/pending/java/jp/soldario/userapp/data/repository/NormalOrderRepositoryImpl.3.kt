package jp.soldario.userapp.data.repository

import analytics.AnalyticsData
import analytics.AnalyticsTracker2
import api2.PickupRequestApi
import app.booking.WrappingCarContents2
import app.datasource.CarStore
import app.datasource.CompanyConfigSource
import app.event.KarteEventRecorder
import app.model.marker.Marker2
import app.model.marker.MarkerAlternate
import app.model.marker.MarkerCommon
import app.model.marker.MarkerExtra
import app.model.status.MarkerState
import app.model.marker.Option
import jp.soldario.userapp.analytics.AnalyticsEventType
import jp.soldario.userapp.analytics.EventParamsKey
import jp.soldario.userapp.domain.error.BaseSystemApiException
import jp.soldario.userapp.domain.model.AppConfigModel
import jp.soldario.userapp.domain.model.FeatureRestrictions
import jp.soldario.userapp.domain.model.RestrictableFeature
import jp.soldario.userapp.domain.model.persist.api.basesystem.BaseSystemErrorCode
import jp.soldario.userapp.domain.model.place.DeparturePlace
import jp.soldario.userapp.domain.service.PlaceCorrectorDomainService
import jp.soldario.userapp.model.repository.drive.SearchRadius
import jp.soldario.userapp.state.AppState
import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.Job
import kotlinx.coroutines.flow.MutableStateFlow
import kotlinx.coroutines.flow.StateFlow
import kotlinx.coroutines.flow.asStateFlow
import kotlinx.coroutines.flow.update
import kotlinx.coroutines.launch
import kotlinx.coroutines.sync.Mutex
import org.threeten.bp.ZonedDateTime

class NormalOrderRepositoryImpl(
    private val scope: CoroutineScope,
    private val appConfigRepository: AppSettingsRepository,
    private val appState: AppState,
    private val analyticsTracker: AnalyticsTracker2,
    private val cartStore: KarteEventRecorder,

    private val dispatchRepository: NormalOrderRepository,
    private val orderRepository: OrderHistoryRepository,
    private val couponService: NormalEmptyCarSearchRepository,
    private val mapRepository: PlaceCorrectorDomainService,
    private val companyDbRepository: CompanyConfigSource,
    private val couponRepository: CouponRepository,
    private val carStore: CarStore,
    private val searchRadius: SearchRadius,
    private val cardPaymentStore: DispatchModeRepository,
    private val areaInfoApi: PickupRequestApi,
) : NormalOrderRepository2 {
    private var orderDispatchJob: Job? = null
    private val mutex = Mutex()
    private var dispatchJob: Job? = null
    private var dispatchJob2: Job? = null
    private val orderStateFlow = MutableStateFlow(MarkerState(Option.Disabled, Marker2.Pending))
    private val orderState: StateFlow<MarkerState> = orderStateFlow.asStateFlow()
    /**
     * Logs how many cars a wrapping-car entry returned, keyed by the entry's id.
     */
    private fun logWrappingCarEmpty(
        size: Int,
        wrappingCarInfo: WrappingCarContents2
    ) {
        AnalyticsTracker2.log(
            AnalyticsData(
                AnalyticsEventType.WRAPPING_CAR_EMPTY_CARS,
                mapOf(
                    EventParamsKey.VALUE to size,
                    EventParamsKey.ID to wrappingCarInfo.id.toString()
                )
            )
        )
    }



    suspend fun startCheckPaymentMethodAuthorized(scope: CoroutineScope) {
        // Cancels any previous check before launching, so only one check runs per repository at a
        // time.
        dispatchJob?.cancel()
        dispatchJob = scope.launch {
            delegatePendingOrder(this@NormalOrderRepositoryImpl)
        }
        // launch starts the job right away by default, so this start call is a no-op unless the
        // scope uses a lazy start.
        dispatchJob?.start()
    }

    suspend fun startOrderDispatch(scope: CoroutineScope) {
        // Replaces any running dispatch job; the old one is cancelled rather than awaited.
        orderDispatchJob?.cancel()
        orderDispatchJob = scope.launch {
            delegateFareLoad(this@NormalOrderRepositoryImpl)
        }
        orderDispatchJob?.start()
    }


    suspend fun updateDispatchSettingsToMeterFare() {
        // A null setting stays null. An existing MeterFare only gets isRiding set to true, and any
        // other option is wrapped in a new MeterFare.
        updateNormalDispatchSettings { currentSettings ->
            if (currentSettings == null) return@updateNormalDispatchSettings null

            (currentSettings as? DispatchOption.MeterFare)?.copy(
                carsSettings = currentSettings.carsSettings.copy(isRiding = true)
            ) ?: DispatchOption.MeterFare(currentSettings)
        }
    }


    /**
     * Resets the marker to Pending before the area request, then moves it to Ready or an error
     * marker once the request finishes. Collectors therefore see Pending while the request is in
     * flight.
     */
    private suspend fun updateNormalDepartureAreaState(departurePlace: DeparturePlace) {
        // 機能制限を反映してからエリアステータスを取得

        val featureRestrictions = appConfigRepository
            .fetchDeviceInfo()?.let {
                it.toFeatureRestrictions()
            } ?: FeatureRestrictions()
        val prefecture = departurePlace.prefecture

        // A blank prefecture falls back to the global restriction check instead of the
        // per-prefecture one.
        val specificationAvailable = if (prefecture.isNotBlank()) {
            featureRestrictions.isEnabledInPrefecture(
                RestrictableFeature.RIDE_SHARE_SPECIFICATION,
                prefecture.toString()
            )
        } else {
            featureRestrictions.isEnabled(RestrictableFeature.RIDE_SHARE_SPECIFICATION)
        }

        // The option is replaced outright, so an earlier Enabled/Disabled never carries over. It
        // is written before the network call so the feature flag shows even when the request
        // fails.
        this.orderStateFlow.update {
            MarkerState(
                if (specificationAvailable) Option.Enabled else Option.Disabled,
                Marker2.Pending
            )
        }
        // runCatching also traps CancellationException. A cancelled caller would land in onFailure
        // and show MarkerCommon instead of stopping.
        val response = runCatching {
            val longitude = departurePlace.latLng
            val requestDateTime = ZonedDateTime.now()
            val filters = departurePlace.address.code.toString()
            areaInfoApi.requestPickup(
                longitude = longitude,
                requestDateTime = requestDateTime,
                customSingle = true,
                filters = filters
            )
        }
        if (response.isSuccess) {
            // Only the marker changes here, so the option set above is kept.
            this.orderStateFlow.update {
                it.copy(
                    marker = Marker2.Ready
                )
            }
        }

        // Maps failures to markers: G00070 and G00072 both show MarkerAlternate and G00074 shows
        // MarkerExtra. Any other BaseSystemApiException, and any non-API exception, falls back to
        // MarkerCommon.
        response.onFailure {

            // エラーコードごとに表示する状態を切り替える
            val error = when (it) {
                is BaseSystemApiException -> {
                    when (it.errorCode) {
                        BaseSystemErrorCode.G00070 -> {
                            MarkerAlternate
                        }

                        BaseSystemErrorCode.G00072 -> {
                            MarkerAlternate
                        }

                        BaseSystemErrorCode.G00074 -> {
                            MarkerExtra
                        }

                        else -> {
                            MarkerCommon
                        }
                    }
                }

                else -> {
                    MarkerCommon
                }
            }
            this.orderStateFlow.update {
                it.copy(
                    marker = error
                )
            }

        }


    }

    suspend fun startRequestingTimer(scope: CoroutineScope, isRetry: Boolean) {
        // Starts at most one timer at a time. A second call is ignored until stopRequestingTimer
        // clears the job, even if the earlier job has already finished.
        if (dispatchJob2 != null) return
        dispatchJob2 = scope.launch {
            requestingTimer(isRetry, this@NormalOrderRepositoryImpl)
        }
        dispatchJob2?.start()
    }

    fun stopRequestingTimer() {
        // Clearing the field after cancel lets startRequestingTimer launch again. Calling this
        // when no timer is running does nothing.
        dispatchJob2?.let {
            it.cancel()
            dispatchJob2 = null
        }
    }
}
