/*
 * Holds the fare-type screen's state as read-only flags derived from order state, route data,
 * contract status and an area check, all obtained through FareInfoUseCase. The order-state and
 * route-data streams are collected eagerly from construction. Each change runs updateRouteState,
 * which recomputes the before-search, predetermined and route-selected flags in a new coroutine.
 * Fare-type choices go through selectFareType, which signals alertEventsFlow for a predetermined
 * choice without a contract and otherwise saves the route and records the new type. resetFareTypes
 * must seed fareTypes before addFareType or trackFareTypeSetting have any effect.
 */
package jp.soldario.userapp.viewmodel.faretype

import androidx.lifecycle.viewModelScope
import bi.ContractState
import bi.isPredeterminedEnabled
import bi.isServiceAvailable
import jp.soldario.userapp.domain.model.ui.fare.FareInfo
import jp.soldario.userapp.model.datastore.local.config.FareType
import jp.soldario.userapp.model.datastore.local.config.RouteData
import kotlinx.coroutines.flow.MutableSharedFlow
import kotlinx.coroutines.flow.MutableStateFlow
import kotlinx.coroutines.flow.SharedFlow
import kotlinx.coroutines.flow.SharingStarted
import kotlinx.coroutines.flow.asStateFlow
import kotlinx.coroutines.flow.first
import kotlinx.coroutines.flow.map
import kotlinx.coroutines.flow.stateIn
import kotlinx.coroutines.launch
import analytics.AnalyticsTracker2
import analytics.AnalyticsData
import jp.soldario.userapp.analytics.AnalyticsEventType
import jp.soldario.userapp.analytics.EventParamsKey
import base.BaseViewModel
import nf.AnalyticsFareType
import nf.AnalyticsScreen
import jp.soldario.userapp.state.OrderState
import jp.soldario.userapp.model.datastore.local.config.OrderStatus
import qj.FareInfoUseCase

class FareInfoActivityViewModel(
    private val useCase: FareInfoUseCase,
) : BaseViewModel() {
    /**
     * Written by the contract collector, the area check and updateRouteState, so its value is
     * whichever of them emitted last.
     */
    private val predeterminedFlag = MutableStateFlow(false)

    /** 予約運賃モードの契約がされているかどうか */
    val predeterminedFlow = predeterminedFlag.asStateFlow()

    private val beforeSearchFlag = MutableStateFlow(false)

    /** 配車リクエスト前のかどうか */
    val beforeSearchFlow = beforeSearchFlag.asStateFlow()

    private val routeSelectedFlag = MutableStateFlow(false)

    /** リクエストされたルータがあるかどうか */
    val routeSelectedFlow = routeSelectedFlag.asStateFlow()

    private val outOfServiceAreaFlag = MutableStateFlow(false)

    /** サービス外エリアかどうか */
    val outOfServiceAreaFlow = outOfServiceAreaFlag.asStateFlow()

    private val outOfServiceDateFlag = MutableStateFlow(false)

    /** サービス稼働日かどうか */
    val outOfServiceDateFlow = outOfServiceDateFlag.asStateFlow()

    /**
     * There is no replay or buffer, so an emit with no active collector is dropped, and with a
     * collector emit suspends until it is received.
     */
    private val alertEvents = MutableSharedFlow<Boolean>()

    /** エラーハンドル */
    val alertEventsFlow: SharedFlow<Boolean> = alertEvents

    private val serviceAvailableFlag = MutableStateFlow(false)

    /** 配車時間内かどうか */
    val serviceAvailableFlow = serviceAvailableFlag.asStateFlow()

    private val searchingFlag = MutableStateFlow(false)

    /** メイン画面に戻るフラグ */
    val searchingFlow = searchingFlag.asStateFlow()

    /**
     * Holds at most two entries: index 0 is the fare type cached when resetFareTypes ran, and
     * index 1 is the latest accepted selection.
     */
    private val fareTypes = mutableListOf<FareType>()

    /**
     * オーダーの状態
     */
    val selectedRouteFlow =
        useCase.observeOrderState().map { state ->
            updateRouteState(state, useCase.cachedRouteData())
            // This is the only place searchingFlag is set, and nothing in this class sets it back
            // to false.
            if (state.status == OrderStatus.SEARCHING) {
                searchingFlag.emit(true)
            }
            state
        }.stateIn(viewModelScope, SharingStarted.Eagerly, OrderState.Initial())

    /**
     * ルートの情報
     */
    val routeDataFlow =
        useCase.observeRouteData().map { routeData ->
            updateRouteState(useCase.observeOrderState().first(), routeData)
            // Each route change is paired with the current order state taken through first(), and
            // the route data itself passes through unchanged.
            routeData
        }.stateIn(viewModelScope, SharingStarted.Eagerly, RouteData.nullObject())

    val fareInfoFlow =
        useCase.observeFareInfo().stateIn(
            viewModelScope,
            SharingStarted.Eagerly,
            FareInfo.empty(),
        )

    /** FareType を選択する前に、現在のリスト値（一値）を fareTypes に反映 */
    fun resetFareTypes() {
        val fareType = useCase.cachedRouteData().fareType
        // Leaving exactly one entry means the next addFareType appends rather than replaces.
        fareTypes.clear()
        fareTypes.add(0, fareType)
    }

    /** 契約チェックと予約運賃チェック */
    fun checkPredeterminedArea() {
        // The returned StateFlow is discarded, but Eagerly starts a collector in viewModelScope,
        // so every contract status emission updates both flags.
        useCase.observeContractStatus().map { state ->
            serviceAvailableFlag.emit(state.isServiceAvailable())
            predeterminedFlag.emit(state.isPredeterminedEnabled())
        }.stateIn(viewModelScope, SharingStarted.Eagerly, ContractState.NONE)
        /** 予約運賃チェック */
        if (useCase.shouldSkipAreaCheck()) return
        viewModelScope.launch {
            // The predetermined flag is cleared before the remote check, and if
            // fetchPredeterminedAreaInfo returns null the area and date flags keep their previous
            // values.
            predeterminedFlag.emit(false)
            val auth = useCase.observeAuth().first()
            val token = useCase.fetchToken(auth)
            val info = useCase.fetchPredeterminedAreaInfo(token) ?: return@launch
            outOfServiceAreaFlag.emit(info.isOutOfServiceArea)
            outOfServiceDateFlag.emit(info.isOutOfServiceDate)
        }
    }

    /**
     * 選択されているFareTypeの内容をトラッキングする。
     */
    fun trackFareTypeSetting() {
        // Tracking needs both the starting type and a new choice, so with fewer than two entries
        // nothing is sent.
        if (fareTypes.size < 2) return
        // For [Normal, Predetermined], each entry maps to its analytics string and List.toString
        // joins them in brackets, such as "[n, p]" with n and p being the two enum values.
        val value =
            fareTypes
                .map {
                    when (it) {
                        FareType.Predetermined -> AnalyticsFareType.PREDETERMINED.value
                        FareType.Normal -> AnalyticsFareType.NORMAL.value
                    }
                }.toString()
        AnalyticsTracker2.track(
            AnalyticsData(
                name = AnalyticsEventType.FARE_TYPE_SETTING,
                data =
                    mapOf(
                        EventParamsKey.VALUE to value,
                    ),
            ),
        )
    }

    fun trackPredeterminedHelp() {
        AnalyticsTracker2.track(
            AnalyticsData(
                name = AnalyticsEventType.PREDETERMINED_HELP,
                data =
                    mapOf(
                        EventParamsKey.VALUE to AnalyticsScreen.FARE_INFO.value,
                    ),
            ),
        )
    }

    /**
     * 2値になるまでは追加して、3値になる場合は、2値目を変更する。
     * プリンシプルとして、1値目は現在の設定値。
     */
    fun addFareType(type: FareType) {
        // With size 0 (before resetFareTypes) nothing changes; after a reset to [Normal], adding
        // Predetermined gives [Normal, Predetermined], and adding Normal then gives [Normal,
        // Normal].
        when (fareTypes.size) {
            1 -> fareTypes.add(type)
            2 -> fareTypes[1] = type
        }
    }

    /**
     * ルートの状態を更新します。
     *
     * @param orderState オーダーの状態
     * @param data ルートデータ
     */
    private fun updateRouteState(
        orderState: OrderState,
        data: RouteData?,
    ) {
        viewModelScope.launch {
            // Without route data no flag is emitted, so all three keep their earlier values.
            if (data == null) return@launch
            // Before a request, predetermined requires both hasPredetermined and a non-empty
            // selected route.
            if (orderState.status == OrderStatus.BEFORE) {
                beforeSearchFlag.emit(true)
                predeterminedFlag.emit(data.hasPredetermined && !data.selectedRoute.isEmptyData())
                routeSelectedFlag.emit(!data.selectedRoute.isEmptyData())
                return@launch
            }
            // After the request stage the flags follow the selected route's fare type, and a
            // predetermined route reports routeSelected as false even though a route exists.
            beforeSearchFlag.emit(data.selectedRoute.fareType.isNormal)
            predeterminedFlag.emit(data.selectedRoute.fareType.isPredetermined)
            routeSelectedFlag.emit(!data.selectedRoute.isEmptyData() && !data.selectedRoute.fareType.isPredetermined)
        }
    }

    /**
     * 運賃タイプを選択する場合の関数。
     * 予約払いタイプを選択されたけど、契約がされていませんと、値を変更しないようにする。
     */
    fun selectFareType(fareType: FareType) {
        viewModelScope.launch {
            // 予約運賃契約チェック
            val predeterminedFlow = useCase.checkPredeterminedContract()
            // Only a predetermined choice without a contract is blocked: it raises the alert and
            // leaves all data unchanged.
            if (fareType.isPredetermined && !predeterminedFlow) {
                alertEvents.emit(true)
                return@launch
            }

            // キャッシュデータ取得
            val data = useCase.cachedRouteData()

            // データを更新
            if (!data.selectedRoute.isEmptyData()) {
                // data was read before updateFareType is called, so the comparisons below use the
                // fare type held before this selection.
                useCase.updateFareType(fareType)
            }

            // 状態比較
            if (data.fareType.isPredetermined && fareType.isPredetermined) return@launch
            if (data.fareType.isNormal && fareType.isNormal) return@launch

            // データ更新
            useCase.saveRouteData(data)
            useCase.refreshState()
            addFareType(fareType)
        }
    }
}
