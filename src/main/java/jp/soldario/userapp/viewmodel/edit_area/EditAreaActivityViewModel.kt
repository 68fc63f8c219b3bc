package jp.soldario.userapp.viewmodel.edit_area

import androidx.lifecycle.LiveData
import androidx.lifecycle.MutableLiveData
import androidx.lifecycle.ViewModel
import androidx.lifecycle.map
import androidx.lifecycle.viewModelScope
import app.booking.SearchSuggestion
import app.core.StringResources
import app.datasource.FavoritePlaceSource
import app.datasource.OrderDbRepository
import app.editarea.inject.FavoriteAreaRecyclerAdapterData
import app.search.PlaceSelection
import com.google.android.gms.maps.model.LatLng
import io.reactivex.rxjava3.core.Single
import jp.soldario.userapp.domain.model.place.AnyDestinationPlace
import jp.soldario.userapp.domain.model.place.DestinationPlace
import jp.soldario.userapp.domain.model.place.FavoritePlace
import jp.soldario.userapp.domain.model.place.FlatRateDestinationPlace
import jp.soldario.userapp.domain.model.place.isSet
import jp.soldario.userapp.data.repository.LocationRepository
import jp.soldario.userapp.domain.repository.impl.GooglePlacesRepository
import jp.soldario.userapp.model.datastore.remote.api.core.APIErrorCode
import jp.soldario.userapp.state.OrderType
import jp.soldario.userapp.view.edit_area.FavoriteAreaRecyclerAdapterViewType
import jp.soldario.userapp.view.edit_area.SuggestPlaceData
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.Job
import kotlinx.coroutines.flow.Flow
import kotlinx.coroutines.flow.MutableSharedFlow
import kotlinx.coroutines.flow.asSharedFlow
import kotlinx.coroutines.launch
import kotlinx.coroutines.rx3.await
import kotlinx.coroutines.rx3.rxSingle
import places.CoordinatePlace
import places.GooglePlace
import places.RestoredDeparturePlace
import places.RestoredDeparturePlaceKt
import jp.soldario.userapp.domain.model.DisplayNames
import places.HasCoordinate

/**
 * 場所編集画面の ViewModel: shared by EditAreaActivity and its pages (favourites, map, airport flat
 * rate, suggestions, pickup location). The activity sets the root, place and pager page before
 * [initialize]; the pages report the chosen place, and the activity closes on [finishRequested] or
 * [screenEvent]. The typed text is searched with Google Places; a suggestion chosen for a destination
 * becomes the order's destination in [PlaceSelection], one chosen for a favourite goes on through
 * [favoriteEvent]. The favourites page lists the stored favourites and the stored order's place.
 */
class EditAreaActivityViewModel(
    private val googlePlacesRepository: GooglePlacesRepository,
    private val placeSelection: PlaceSelection,
    private val favoritePlaceSource: FavoritePlaceSource,
    private val orderDbRepository: OrderDbRepository,
    private val locationRepository: LocationRepository,
    private val resources: StringResources,
) : ViewModel() {

    /**
     * Which flat-rate dialog the activity shows: Set for a destination in the target area, Unset
     * for one outside it.
     */
    enum class FlatRateSignal {
        Set, Unset
    }

    /**
     * The one value [screenEvent] carries: the screen is done.
     */
    enum class Dismissal {
        Instance
    }

    var currentRoot: EditAreaRoot = EditAreaRoot.DEPARTURE
        private set

    private var isEditKey = false
    private val favorite = MutableLiveData<FavoritePlace?>()
    private var orderType: OrderType = OrderType.NORMAL
    private var flatRateDestination: FlatRateDestinationPlace? = null

    private val pagerPosition = MutableLiveData(0)
    private val selectedPickupLocation = MutableLiveData<String?>()
    private val placeDecided = MutableLiveData(false)
    private val pinDownFlag = MutableLiveData(false)

    // A decided place closes the screen, or, for a departure, first asks for the pickup location.
    private val finishRequested = placeDecided.map { it == true && currentRoot != EditAreaRoot.DEPARTURE }
    private val pickupLocationRequested = placeDecided.map { it == true && currentRoot == EditAreaRoot.DEPARTURE }
    private val suggestPlaces = MutableLiveData<ArrayList<SuggestPlaceData>>(ArrayList())
    private var searchJob: Job? = null

    private val flatRateDialogEvent = MutableSharedFlow<FlatRateSignal>()
    private val screenEvent = MutableSharedFlow<Dismissal>()
    private val favoriteEvent = MutableSharedFlow<FavoritePlace>()

    /** The place chosen so far (or the one the screen opened with); null until one is set. */
    val selectedPlace = MutableLiveData<HasCoordinate?>()

    /** The text typed into the search input. */
    val searchText = MutableLiveData("")

    /** The pickup-location text typed on the pickup-location page; null until set. */
    val pickupLocationText = MutableLiveData<String?>()

    /** Set false when the pickup-location page closes the screen after applying its text. */
    val dismissRequest = MutableLiveData<Boolean>()

    fun setRoot(root: EditAreaRoot) {
        currentRoot = root
    }

    fun editAreaRoot(): EditAreaRoot = currentRoot

    fun setEditKey(isEditKey: Boolean) {
        this.isEditKey = isEditKey
    }

    fun setFavorite(favorite: FavoritePlace) {
        this.favorite.value = favorite
    }

    /** The favourite being registered or edited (favourite root only). */
    fun getFavoritePlace(): LiveData<FavoritePlace?> = favorite

    /**
     * True when the favourite is edited for a caller that takes the result back (the edit key was
     * given), false when a new one goes on to the favourite edit screen.
     */
    fun isDeciding(): Boolean = isEditKey

    fun setPlace(place: HasCoordinate) {
        selectedPlace.value = place
    }

    fun pagerPosition(): MutableLiveData<Int> = pagerPosition

    fun finishRequested(): LiveData<Boolean> = finishRequested

    fun pickupLocationRequested(): LiveData<Boolean> = pickupLocationRequested

    fun selectedPickupLocation(): MutableLiveData<String?> = selectedPickupLocation

    fun placeDecided(): MutableLiveData<Boolean> = placeDecided

    /** Set once the map page's pin has come down on a point. */
    fun pinDownFlag(): MutableLiveData<Boolean> = pinDownFlag

    fun suggestPlaces(): LiveData<ArrayList<SuggestPlaceData>> = suggestPlaces

    fun flatRateDialogEvent(): Flow<FlatRateSignal> = flatRateDialogEvent.asSharedFlow()

    fun screenEvent(): Flow<Dismissal> = screenEvent.asSharedFlow()

    /** The favourite being registered or edited, with the place chosen for it (favourite root). */
    fun favoriteEvent(): Flow<FavoritePlace> = favoriteEvent.asSharedFlow()

    /**
     * Called once the root, favourite, edit key and place are set: a favourite being edited brings
     * its pickup location along.
     */
    fun initialize() {
        favorite.value?.let {
            pickupLocationText.value = it.pickupLocation.ja
        }
    }

    /**
     * The typed text is searched near the place the screen opened with, else near the order's
     * departure; the suggestions replace the list (none for empty text or with no place to search near).
     */
    fun onSearchTextChanged(text: String) {
        searchText.value = text
        val near = selectedPlace.value?.takeIf { it.isSet }?.coordinate
            ?: placeSelection.departurePlaceFor(orderType).takeIf { it.isSet }?.coordinate
        searchJob?.cancel()
        searchJob = viewModelScope.launch {
            val found = if (text.isEmpty()) emptyList()
                else runCatching { googlePlacesRepository.searchPlaces(text, near).await() }.getOrDefault(emptyList())
            suggestPlaces.value = ArrayList(found.map {
                SuggestPlaceData(SuggestPlaceData.SearchType.GOOGLE, it.placeId, it.primaryText.toString(), it.secondaryText.toString())
            })
        }
    }

    /**
     * The stored favourites as the favourites page's rows, handed to [onLoaded] once loaded.
     */
    fun loadFavoriteAreas(onLoaded: (List<FavoriteAreaRecyclerAdapterData>) -> Unit) {
        viewModelScope.launch {
            onLoaded(favoritePlaceSource.getAll().map {
                FavoriteAreaRecyclerAdapterData(FavoriteAreaRecyclerAdapterViewType.FAVORITE_CELL,
                    titleText = it.name.getLocalized(resources), latLng = it.coordinate,
                    pickupLocation = it.pickupLocation.getLocalized(resources))
            })
        }
    }

    /**
     * The search-history rows, listed after the favourites and handed on on the main thread: where
     * the stored order's car set out (departure root) or arrived, with the address found for it;
     * none without one.
     */
    fun loadSearchHistory(): Single<List<FavoriteAreaRecyclerAdapterData>> = rxSingle(Dispatchers.Main) {
        val car = orderDbRepository.get()?.car
        val point = if (currentRoot == EditAreaRoot.DEPARTURE) car?.actualDeparturePoint else car?.actualDestinationPoint
        listOfNotNull(point?.let { latLng ->
            runCatching { locationRepository.fetchAddressByLocation(latLng) }.onFailure(ErrorLogConsumer::accept).getOrNull()
                ?.let { FavoriteAreaRecyclerAdapterData(FavoriteAreaRecyclerAdapterViewType.SEARCH_HISTORY_CELL,
                    titleText = it.address.getLocalized(resources), latLng = latLng) }
        })
    }

    /**
     * A suggestion picked from the list: its place is looked up by its id and decided (see
     * [decide]); [onError] tells the page when its address can't be had.
     */
    fun selectSuggestPlace(suggestPlace: SuggestPlaceData, onError: () -> Unit) {
        viewModelScope.launch {
            val place = runCatching {
                googlePlacesRepository.placeDetails(SearchSuggestion.GoogleSuggestion(
                    suggestPlace.placeId, suggestPlace.primaryText, suggestPlace.secondaryText)).await()
            }.getOrElse { return@launch onError() }
            decide(place, AnyDestinationPlace(place.coordinate, place.name), DisplayNames(place.address, place.address))
        }
    }

    /**
     * A place picked from a list: its address is looked up and it is decided (see [decide]);
     * [onError] tells the page when the address can't be had.
     */
    fun selectPlace(latLng: LatLng, onError: () -> Unit) {
        viewModelScope.launch {
            val place = runCatching { locationRepository.fetchAddressByLocation(latLng) }
                .getOrElse { return@launch ErrorLogAndCloseConsumer(onError).accept(it) }
            decide(place, place, place.address)
        }
    }

    /**
     * The chosen place becomes the destination (destination root), or goes on with the favourite
     * being registered, copied with the place's coordinate and address (favourite root); otherwise
     * it is the selected place and is decided.
     */
    private suspend fun decide(place: HasCoordinate, destination: DestinationPlace, address: DisplayNames) {
        selectedPlace.value = place
        when (currentRoot) {
            EditAreaRoot.FAVORITE -> favorite.value?.let {
                return favoriteEvent.emit(it.copy(coordinate = place.coordinate, address = address))
            }
            EditAreaRoot.DESTINATION -> placeSelection.setDestinationPlace(orderType, destination)
            else -> Unit
        }
        placeDecided.value = true
    }

    /**
     * A favourite with its own pickup location: its address is looked up, it becomes the selected
     * place without asking for one, then [onSuccess] sets the pickup location and decides the place;
     * a failed lookup is reported to [onError] as a system error.
     */
    fun selectPlaceWithPickupLocation(place: CoordinatePlace, onSuccess: () -> Unit, onError: (APIErrorCode) -> Unit) {
        viewModelScope.launch {
            selectedPlace.value = runCatching { locationRepository.fetchAddressByLocation(place.coordinate) }
                .getOrElse { return@launch SystemErrorCallbackConsumer(onError).accept(it) }
            onSuccess()
        }
    }

    /**
     * The map centre chosen on the map page becomes the selected place; nothing when the map has
     * no camera yet.
     */
    fun updateCoordinate(latLng: LatLng?) {
        latLng?.let { selectedPlace.value = CoordinatePlace(it) }
    }

    /**
     * The map page confirmed a destination: the place shown is decided for this order type;
     * [onError] tells the page when its address can't be had.
     */
    fun onDestinationSelected(orderType: OrderType, onError: () -> Unit) {
        this.orderType = orderType
        val latLng = selectedPlace.value?.coordinate
        if (latLng == null) {
            placeDecided.value = true
            return
        }
        viewModelScope.launch {
            val place = runCatching { locationRepository.fetchAddressByLocation(latLng) }
                .getOrElse { return@launch ErrorLogAndCloseConsumer(onError).accept(it) }
            decide(place, place, place.address)
        }
    }

    /**
     * The order type the pickup-location page applied its text for: a searched place (one with an
     * address) and that text become the order type's departure in [PlaceSelection], built as a
     * restored departure is.
     */
    fun updateOrderType(orderType: OrderType) {
        this.orderType = orderType
        val place = selectedPlace.value as? GooglePlace ?: return
        val pickupLocation = pickupLocationText.value.orEmpty()
        placeSelection.setDeparturePlace(orderType, RestoredDeparturePlaceKt.toAnyDeparturePlace(
            RestoredDeparturePlace(place.coordinate, DisplayNames(pickupLocation, pickupLocation), place.address)))
    }

    /**
     * An airport flat-rate destination picked on its page; the activity then shows the info dialog
     * (in the target area) or the out-of-area dialog.
     */
    fun onFlatRateDestinationSelected(place: FlatRateDestinationPlace, isTargetArea: Boolean) {
        flatRateDestination = place
        selectedPlace.value = place
        viewModelScope.launch {
            flatRateDialogEvent.emit(if (isTargetArea) FlatRateSignal.Set else FlatRateSignal.Unset)
        }
    }

    /**
     * Either flat-rate dialog was confirmed: the chosen flat-rate destination becomes the order
     * type's destination in [PlaceSelection] (where the reserve pages read it) and the screen closes.
     */
    fun reload(orderType: OrderType) {
        this.orderType = orderType
        flatRateDestination?.let { placeSelection.setDestinationPlace(orderType, it) }
        viewModelScope.launch {
            screenEvent.emit(Dismissal.Instance)
        }
    }
}
