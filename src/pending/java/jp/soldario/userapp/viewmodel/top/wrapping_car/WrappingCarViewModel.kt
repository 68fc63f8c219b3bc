/*
 * Backs the wrapping-car panel of the top screen. It mirrors app state, the current wrapping car
 * id and the departure place into LiveData, and it filters the master list of wrapping cars by
 * usable period and by prefecture. It also turns taps into selecting or releasing a car. Each
 * subscription is opened in init and bound to this view model through autoDispose or
 * viewModelScope. Selecting or clearing a car stores the id, then applies it to the search
 * condition, then reruns the empty-car search around the departure place, and only after that
 * hides the loading indicator.
 */
package jp.soldario.userapp.viewmodel.top.wrapping_car

import analytics.AnalyticsData
import jp.soldario.userapp.analytics.AnalyticsEventType
import analytics.AnalyticsTracker2
import jp.soldario.userapp.analytics.EventParamsKey
import android.net.Uri
import android.view.View
import androidx.lifecycle.LiveData
import androidx.lifecycle.MutableLiveData
import androidx.lifecycle.asFlow
import androidx.lifecycle.asLiveData
import androidx.lifecycle.map
import androidx.lifecycle.viewModelScope
import jp.soldario.userapp.state.AppState
import appstate.OrderPhase
import jp.soldario.userapp.state.OrderType
import appstate.ViewState
import autodispose2.autoDispose
import base.BaseViewModel
import datetime.DateTimeString
import db.WrappingCarIconVisibilityDbRepository
import entity.CarType
import app.booking.DriveCarData
import entity.MasterData
import entity.Order
import jp.soldario.userapp.domain.model.persist.WrappingCarContents
import entity.WrappingCarId
import entity.findCar
import ext.distanceBetween
import app.binding.adapter.hideLoading
import app.binding.adapter.showLoading
import jp.soldario.userapp.util.extentions.visibilityOrGone
import io.reactivex.rxjava3.android.schedulers.AndroidSchedulers
import io.reactivex.rxjava3.core.Single
import io.reactivex.rxjava3.schedulers.Schedulers
import jp.soldario.userapp.model.repository.drive.DriveCarDataResult
import jp.soldario.userapp.model.repository.drive.GetEmptyCarSequence
import jp.soldario.userapp.model.repository.drive.SearchRadius
import kotlinx.coroutines.flow.combine
import kotlinx.coroutines.flow.filter
import kotlinx.coroutines.flow.launchIn
import kotlinx.coroutines.flow.map
import kotlinx.coroutines.flow.onEach
import kotlinx.coroutines.launch
import kotlinx.coroutines.rx3.asObservable
import jp.soldario.userapp.util.none
import jp.soldario.userapp.util.toOptional
import org.threeten.bp.LocalDateTime
import org.threeten.bp.OffsetDateTime
import org.threeten.bp.ZoneOffset
import org.threeten.bp.format.DateTimeParseException
import place.PlaceRepository
import tracking.IntroAction
import usecase.WrappingCarUseCase
import util.dateRange
import util.toV3
import util.toV3Single
import jp.soldario.userapp.model.repository.wrappingcar.WrappingCarRepository

class WrappingCarViewModel(
    private val appState: AppState,
    private val getEmptyCarSequence: GetEmptyCarSequence,
    private val searchRadius: SearchRadius,
    private val wrappingCarRepository: WrappingCarRepository,
    private val analyticsEventProvider: AnalyticsTracker2,
    private val useCase: WrappingCarUseCase,
    private val placeRepository: PlaceRepository,
    private val wrappingCarIconVisibilityDbRepository: WrappingCarIconVisibilityDbRepository
) : BaseViewModel() {

    /**
     * Starts as GONE, so the panel stays hidden until the first active view state arrives.
     */
    private val visibilityState = MutableLiveData(View.GONE)
    private val viewStateData = MutableLiveData<ViewState>()
    private val contentsState = MutableLiveData<List<WrappingCars.Content>>()
    private val selectedContentState = MutableLiveData<WrappingCars.Content>()
    private val selectedCarState = MutableLiveData<WrappingCarId>()
    /**
     * Set to true only when a car that needed confirmation turns out not to be selectable.
     */
    private val unavailableState = MutableLiveData<Boolean>()

    val visibilityLive: LiveData<Int> = visibilityState

    /**
     * In wagon mode this is always GONE. Otherwise it is visible while the selected id is empty,
     * so an empty id in normal mode gives VISIBLE.
     */
    val noWrappingCarVisibilityLive: LiveData<Int> = combine(
        selectedCarState.map { it.isEmpty() }.asFlow(),
        appState.selectedCarType()
    ) { isEmpty: Boolean, carType: CarType ->
        if (carType == CarType.WAGON_MODE) View.GONE else visibilityOrGone(isEmpty)
    }.asLiveData()

    /**
     * Mirrors the live data above. Outside wagon mode it is visible only while a car id is
     * selected, so at most one of the two views shows.
     */
    val wrappingCarVisibilityLive: LiveData<Int> = combine(
        selectedCarState.map { it.isNotEmpty() }.asFlow(),
        appState.selectedCarType()
    ) { isNotEmpty: Boolean, carType: CarType ->
        if (carType == CarType.WAGON_MODE) View.GONE else visibilityOrGone(isNotEmpty)
    }.asLiveData()

    /**
     * Becomes true as soon as the order phase leaves BEFORE.
     */
    val isOrderStartedLive: LiveData<Boolean> = viewStateData.map { it.phase != OrderPhase.BEFORE }

    val contentsLive: LiveData<List<WrappingCars.Content>> = contentsState

    val selectedContentLive: LiveData<WrappingCars.Content> = selectedContentState

    val unavailableLive: LiveData<Boolean> = unavailableState

    init {
        val orderType = OrderType.NORMAL

        appState.viewStateUpdate(orderType)
            .subscribeOn(Schedulers.io())
            .observeOn(Schedulers.io())
            .autoDispose(this)
            .subscribe {
                // The stream is observed on an io thread, so the value is posted and not set
                // directly.
                viewStateData.postValue(it)
            }

        // This stream is observed on the main thread, which is why the value can be set
        // synchronously here.
        appState.activeViewState()
            .observeOn(AndroidSchedulers.mainThread())
            .doOnNext { viewState ->
                val visibility = when (viewState) {
                    is ViewState.Active -> visibilityOrGone(viewState.phase == OrderPhase.BEFORE)
                    is ViewState.Inactive -> View.GONE
                }
                visibilityState.value = visibility
            }
            .autoDispose(this)
            .subscribe()

        wrappingCarRepository.currentWrappingCarId().toV3()
            .subscribeOn(Schedulers.io())
            .observeOn(Schedulers.io())
            .autoDispose(this)
            .subscribe {
                selectedCarState.postValue(it)
            }

        // Orders still being searched (or whose search failed) update the wrapping car selection.
        useCase.observeOrder()
            .filter { optional ->
                val order = optional.getOrNull()
                // Only orders that are still open and either incomplete or failed in search reach
                // onEach. An empty optional fails here, so the get() below always has a value.
                order != null && !order.isClosed && (order.status.isIncomplete || order.status.isSearchFailed)
            }
            .map { it.get() }
            .onEach { order ->
                if (order.status.isSearchFailed) {
                    // After a failed search, the car is reapplied only when the order's stored
                    // info still matches and the car is available.
                    val wrappingCarId = findApplicableWrappingCar(order)
                    if (wrappingCarId != null) {
                        wrappingCarRepository.updateSearchCondition(wrappingCarId)
                    }
                } else {
                    // For incomplete orders, the car list of the search result picks the search
                    // condition. A missing result changes nothing.
                    order.searchResult?.cars?.let { applyCarList(it) }
                }
            }
            .launchIn(viewModelScope)

        // Only present, successful drive-car results continue. Each one is paired with the first
        // emission of the stored contents so that nearby cars can be counted for analytics.
        useCase.observeNormalDriveCarData()
            .filter { it.isPresent() }
            .map { it.get() }
            .asObservable()
            .subscribeOn(Schedulers.io())
            .observeOn(Schedulers.io())
            .filter { it is DriveCarDataResult.Success }
            .map {
                val list = when (it) {
                    is DriveCarDataResult.Success -> it.list
                    is DriveCarDataResult.Failure -> null
                }
                list.toOptional()
            }
            .switchMapSingle { carData ->
                if (carData.isPresent()) {
                    // firstOrError takes a single snapshot of the contents. switchMapSingle drops
                    // a pending lookup when newer car data arrives.
                    wrappingCarRepository.observeContents()
                        .firstOrError()
                        .map { carData to it }
                        .toV3Single()
                } else {
                    Single.just(carData to none<WrappingCarContents>())
                }
            }
            .filter { (_, contents) -> contents.isPresent() }
            .map { (carData, contents) -> carData.get() to contents.get() }
            .doOnNext { (list, contents) ->
                viewModelScope.launch {
                    // Counting suspends to read the departure place, so it runs in viewModelScope
                    // and not on the Rx thread.
                    val count = countNearbyCars(contents, list)
                    logEmptyCars(contents.id, count)
                }
            }
            .autoDispose(this)
            .subscribe()

        // Every departure place change re-filters the contents by that place's prefecture.
        placeRepository.departurePlace(orderType).toV3()
            .subscribeOn(Schedulers.io())
            .observeOn(Schedulers.io())
            .autoDispose(this)
            .subscribe { departurePlace ->
                applyKeywordFilter(departurePlace.prefecture.toString())
            }
    }

    /**
     * Returns at once because the work runs in a new coroutine. An id that is missing from the
     * wrapping car list does nothing. The loading indicator is shown once, and each branch that
     * follows ends with hideLoading.
     */
    private suspend fun selectWrappingCar(wrappingCarId: WrappingCarId) {
        viewModelScope.launch {
            val wrappingCar = useCase.getWrappingCars()
                .firstOrNull { it.id == wrappingCarId } ?: return@launch
            val name = wrappingCar.name
            val capacity = wrappingCar.capacity
            // The check uses the car's capacity. A car that is available is applied directly,
            // without asking the user.
            val isAvailable = wrappingCarRepository.isAvailable(wrappingCarId, capacity)
            showLoading()
            if (isAvailable) {
                persistCar(wrappingCarId)
                runWithDepartureArea { hideLoading() }
                appState.updateCarType(CarType.WRAPPING_CAR)
            } else {
                // Otherwise the user is asked to confirm. The first callback checks again whether
                // the car is selectable, and the second one only hides loading.
                wrappingCarRepository.confirmAvailability(
                    wrappingCarId,
                    name.toString(),
                    {
                        viewModelScope.launch {
                            // If the car is no longer selectable, it is released and
                            // unavailableLive tells the view to report it.
                            if (wrappingCarRepository.isSelectable(wrappingCarId)) {
                                persistCar(wrappingCarId)
                                runWithDepartureArea { hideLoading() }
                                appState.updateCarType(CarType.WRAPPING_CAR)
                            } else {
                                hideLoading()
                                wrappingCarRepository.release(wrappingCarId)
                                unavailableState.postValue(true)
                            }
                        }
                    },
                    { hideLoading() }
                )
            }
        }
    }

    // Counts the listed cars of the contents that lie within the search radius of the departure place.
    private suspend fun countNearbyCars(
        contents: WrappingCarContents,
        driveCarDataList: List<DriveCarData>
    ): Int {
        // Example: of three cars, one is not in the contents, one has no location and one is
        // within the radius, so the result is 1.
        var nearbyCars = 0
        for (driveCarData in driveCarDataList) {
            if (contents.findCar(driveCarData.carNo) == null) continue
            val location = driveCarData.location
            // The departure place is read again for every car, so the radius follows any change
            // made while counting.
            val currentPlace = placeRepository.currentDeparturePlace()
            val placeLatLng = currentPlace.latLng
            if (location == null) continue
            val distance = distanceBetween(placeLatLng, location)
            // The radius depends on the current departure place, and a distance exactly equal to
            // it still counts.
            if (distance <= searchRadius.calculate(currentPlace)) {
                nearbyCars++
            }
        }
        return nearbyCars
    }

    /**
     * Does nothing when no car is selected. Otherwise the car type is reset whether or not the
     * release succeeds.
     */
    fun onConfirmSelectedCar() {
        viewModelScope.launch {
            val wrappingCarId = selectedCarState.value
            if (wrappingCarId != null) {
                processCarUpdate(wrappingCarId)
                appState.resetCarType()
            }
        }
    }

    /**
     * The car is cleared, and the search is rerun, only when the repository reports that the
     * release succeeded.
     */
    private fun processCarUpdate(wrappingCarId: WrappingCarId) {
        if (wrappingCarRepository.release(wrappingCarId)) {
            showLoading()
            // Stores the empty id in place of the released car, so the search condition no longer
            // names a wrapping car.
            persistCar(WrappingCarId.empty())
            runWithDepartureArea { hideLoading() }
        }
    }

    private fun findApplicableWrappingCar(order: Order): WrappingCarId? {
        // An order without a search result is matched against an empty car list.
        val list = order.searchResult?.cars ?: emptyList()
        val info = wrappingCarRepository.findOrderInfo(order.orderNo, list) ?: return null
        val no = info.orderNo
        val car = info.wrappingCarId
        val capacity = info.capacity
        // A result is returned only when the found info belongs to this same order and the car is
        // available for its capacity.
        if (no == order.orderNo && wrappingCarRepository.isAvailable(car, capacity)) {
            return car
        }
        return null
    }

    /**
     * Drops every car outside its usable period before building the contents.
     */
    private suspend fun loadWrappingCars(): WrappingCars {
        return WrappingCars(
            contentList = useCase.getWrappingCars().mapNotNull { car ->
                if (withinUsablePeriod(target = car)) {
                    WrappingCars.Content(
                        id = car.id,
                        prefecture = car.prefecture,
                        iconUrl = car.iconUrl,
                        introUrl = car.introUrl
                    )
                } else {
                    null
                }
            }
        )
    }

    /**
     * Only a status of exactly 2 passes, because 2 until 3 contains just 2. A date that fails to
     * parse becomes the earliest LocalDateTime at the +09:00 offset rather than null.
     */
    fun withinUsablePeriod(now: OffsetDateTime = OffsetDateTime.now(), target: MasterData.WrappingCar): Boolean {
        if (target.status !in 2 until 3) return false
        val start = try {
            DateTimeString(target.startAt).toOffsetDateTime()
        } catch (e: DateTimeParseException) {
            OffsetDateTime.of(LocalDateTime.MIN, tokyoZone)
        }
        val end = try {
            DateTimeString(target.endAt).toOffsetDateTime()
        } catch (e: DateTimeParseException) {
            OffsetDateTime.of(LocalDateTime.MIN, tokyoZone)
        }
        return when {
            // With both dates, the range decides. With only a start, the car is usable from then
            // on. With neither date, it is always usable. With only an end, it is usable while now
            // is before the end.
            start != null && end != null -> dateRange(start, end).contains(now)
            start != null -> start <= now
            else -> end == null || now < end
        }
    }

    /**
     * Marks the shown content as viewed, records the intro as used, and then tries to select that
     * car.
     */
    fun onWrappingCarTapped() {
        viewModelScope.launch {
            val content = selectedContentLive.value
            if (content != null) {
                wrappingCarRepository.markViewed(content.id)
                analyticsEventProvider.track(
                    AnalyticsData(
                        AnalyticsEventType.WRAPPING_CAR_INTRO_VIEW,
                        mapOf(EventParamsKey.VALUE to IntroAction.USE.value, EventParamsKey.ID to content.id)
                    )
                )
                selectWrappingCar(content.id)
            }
        }
    }

    /**
     * Records the intro as closed and releases the content's car, clearing it only if the release
     * succeeds.
     */
    fun onIntroClosed() {
        viewModelScope.launch {
            val content = selectedContentLive.value
            if (content != null) {
                wrappingCarRepository.markViewed(content.id)
                analyticsEventProvider.track(
                    AnalyticsData(
                        AnalyticsEventType.WRAPPING_CAR_INTRO_VIEW,
                        mapOf(EventParamsKey.VALUE to IntroAction.CLOSE.value, EventParamsKey.ID to content.id)
                    )
                )
                processCarUpdate(content.id)
            }
        }
    }

    /**
     * Remembers the content whose intro should open. postValue delivers it to observers
     * asynchronously.
     */
    fun onContentClicked(content: WrappingCars.Content) {
        AnalyticsTracker2.track(
            AnalyticsData(
                AnalyticsEventType.CLICK_WRAPPING_CAR_ICON,
                mapOf(EventParamsKey.VALUE to "", EventParamsKey.ID to content.id)
            )
        )
        wrappingCarRepository.markViewed(content.id)
        selectedContentState.postValue(content)
    }

    /**
     * Only records the link; opening it is left to the caller.
     */
    fun onExternalLinkClicked(url: Uri) {
        analyticsEventProvider.track(
            AnalyticsData(
                AnalyticsEventType.CLICK_WEB_VIEW_EXTERNAL_LINK,
                mapOf(EventParamsKey.VALUE to url.toString())
            )
        )
    }

    /**
     * Stores the wrapping car as the current one and applies it to the search condition.
     */
    private fun persistCar(car: WrappingCarId) {
        // The current id is stored before the search condition is updated, and both use the same
        // id.
        val repository = wrappingCarRepository
        repository.setCurrentWrappingCarId(car)
        repository.updateSearchCondition(car)
    }

    // Searches empty cars around the departure place, then calls onComplete.
    private fun runWithDepartureArea(onComplete: () -> Unit) {
        // The place is read before the coroutine starts, so the search uses the place as it is at
        // call time.
        val place = placeRepository.currentDeparturePlace()
        viewModelScope.launch {
            val sequence = getEmptyCarSequence
            val latLng = place.latLng
            val radius = searchRadius.calculate(place)
            sequence.execute(latLng, radius)
            // Runs only after execute returns, so loading stays visible for the whole search.
            onComplete()
        }
    }

    /**
     * Sends the nearby-car count as the value and the wrapping car id as a string.
     */
    private fun logEmptyCars(car: WrappingCarId, count: Int) {
        AnalyticsTracker2.track(
            AnalyticsData(
                AnalyticsEventType.WRAPPING_CAR_EMPTY_CARS,
                mapOf(EventParamsKey.VALUE to count, EventParamsKey.ID to car.toString())
            )
        )
    }

    /**
     * Leaves the search condition unchanged when the list matches no wrapping car.
     */
    private fun applyCarList(carList: List<*>) {
        val repository = wrappingCarRepository
        val wrappingCarId = repository.findWrappingCarId(carList) ?: return
        repository.updateSearchCondition(wrappingCarId)
    }

    // Keeps the contents that have no prefecture restriction or include the given prefecture.
    private fun applyKeywordFilter(keyword: String) {
        // A content with an empty prefecture list is kept for every place. The icon's stored
        // visibility becomes true only if at least one content remains.
        viewModelScope.launch {
            val contentList = loadWrappingCars().contentList.filter { content ->
                content.prefecture.isEmpty() || content.prefecture.contains(keyword)
            }
            contentsState.postValue(contentList)
            wrappingCarIconVisibilityDbRepository.setVisible(contentList.isNotEmpty())
        }
    }

    /**
     * Holds only the contents that passed the usable-period check.
     */
    data class WrappingCars(val contentList: List<Content>) {
        data class Content(
            val id: WrappingCarId,
            val prefecture: List<String>,
            val iconUrl: String,
            val introUrl: String
        )
    }

    companion object {
        /**
         * A fixed +09:00 offset, used only as the zone of the fallback time when a date fails to
         * parse.
         */
        private val tokyoZone = ZoneOffset.of("+09:00")
    }
}
