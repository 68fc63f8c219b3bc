package jp.soldario.userapp.viewmodel.edit_area

import androidx.lifecycle.LiveData
import androidx.lifecycle.MutableLiveData
import androidx.lifecycle.ViewModel
import androidx.lifecycle.map
import androidx.lifecycle.viewModelScope
import app.booking.SearchSuggestion
import app.editarea.inject.FavoriteAreaRecyclerAdapterData
import app.search.PlaceSelection
import com.google.android.gms.maps.model.LatLng
import io.reactivex.rxjava3.core.Single
import jp.soldario.userapp.domain.model.place.AnyDestinationPlace
import jp.soldario.userapp.domain.model.place.FavoritePlace
import jp.soldario.userapp.domain.model.place.FlatRateDestinationPlace
import jp.soldario.userapp.domain.model.place.isSet
import jp.soldario.userapp.domain.repository.impl.GooglePlacesRepository
import jp.soldario.userapp.model.datastore.remote.api.core.APIErrorCode
import jp.soldario.userapp.state.OrderType
import jp.soldario.userapp.view.edit_area.SuggestPlaceData
import kotlinx.coroutines.Job
import kotlinx.coroutines.flow.Flow
import kotlinx.coroutines.flow.MutableSharedFlow
import kotlinx.coroutines.flow.asSharedFlow
import kotlinx.coroutines.launch
import kotlinx.coroutines.rx3.await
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
 * becomes the order's destination in [PlaceSelection].
 */
class EditAreaActivityViewModel(
    private val googlePlacesRepository: GooglePlacesRepository,
    private val placeSelection: PlaceSelection,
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

    // The favourites page's rows: the favourite places, then the search history. No place source
    // fills them yet (see loadFavoriteAreas, loadSearchHistory).
    private val favoriteRows = ArrayList<FavoriteAreaRecyclerAdapterData>()
    private val searchHistoryRows = ArrayList<FavoriteAreaRecyclerAdapterData>()

    private val flatRateDialogEvent = MutableSharedFlow<FlatRateSignal>()
    private val screenEvent = MutableSharedFlow<Dismissal>()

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
     * The favourite rows for the favourites page, handed to [onLoaded] once loaded.
     */
    fun loadFavoriteAreas(onLoaded: (List<FavoriteAreaRecyclerAdapterData>) -> Unit) {
        onLoaded(ArrayList(favoriteRows))
    }

    /**
     * The search-history rows, listed after the favourites.
     */
    fun loadSearchHistory(): Single<List<FavoriteAreaRecyclerAdapterData>> =
        Single.fromCallable { ArrayList(searchHistoryRows) }

    /**
     * A suggestion picked from the list: its place is looked up by its id, becomes the destination
     * (destination root) and is decided; [onError] tells the page when its address can't be had.
     */
    fun selectSuggestPlace(suggestPlace: SuggestPlaceData, onError: () -> Unit) {
        viewModelScope.launch {
            val place = runCatching {
                googlePlacesRepository.placeDetails(SearchSuggestion.GoogleSuggestion(
                    suggestPlace.placeId, suggestPlace.primaryText, suggestPlace.secondaryText)).await()
            }.getOrElse { return@launch onError() }
            if (currentRoot == EditAreaRoot.DESTINATION) {
                placeSelection.setDestinationPlace(orderType, AnyDestinationPlace(place.coordinate, place.name))
            }
            selectedPlace.value = place
            placeDecided.value = true
        }
    }

    /**
     * A place picked from a list or the map; it becomes the selected place and is decided.
     */
    fun selectPlace(latLng: LatLng, onError: () -> Unit) {
        selectedPlace.value = CoordinatePlace(latLng)
        placeDecided.value = true
    }

    /**
     * A favourite with its own pickup location: selected without asking for one, then [onSuccess]
     * sets the pickup location and decides the place.
     */
    fun selectPlaceWithPickupLocation(place: CoordinatePlace, onSuccess: () -> Unit, onError: (APIErrorCode) -> Unit) {
        selectedPlace.value = place
        onSuccess()
    }

    /**
     * The map centre chosen on the map page becomes the selected place; nothing when the map has
     * no camera yet.
     */
    fun updateCoordinate(latLng: LatLng?) {
        latLng?.let { selectedPlace.value = CoordinatePlace(it) }
    }

    /**
     * The map page confirmed a destination: the place shown is decided for this order type.
     */
    fun onDestinationSelected(orderType: OrderType) {
        this.orderType = orderType
        placeDecided.value = true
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
     * Either flat-rate dialog was confirmed: the screen closes for this order type.
     */
    fun reload(orderType: OrderType) {
        this.orderType = orderType
        viewModelScope.launch {
            screenEvent.emit(Dismissal.Instance)
        }
    }
}
