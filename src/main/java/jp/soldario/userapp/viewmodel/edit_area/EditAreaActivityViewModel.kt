package jp.soldario.userapp.viewmodel.edit_area

import androidx.lifecycle.LiveData
import androidx.lifecycle.MutableLiveData
import androidx.lifecycle.ViewModel
import androidx.lifecycle.map
import androidx.lifecycle.viewModelScope
import app.editarea.inject.FavoriteAreaRecyclerAdapterData
import com.google.android.gms.maps.model.LatLng
import io.reactivex.rxjava3.core.Single
import jp.soldario.userapp.domain.model.place.FavoritePlace
import jp.soldario.userapp.domain.model.place.FlatRateDestinationPlace
import jp.soldario.userapp.model.datastore.remote.api.core.APIErrorCode
import jp.soldario.userapp.state.OrderType
import jp.soldario.userapp.view.edit_area.SuggestPlaceData
import kotlinx.coroutines.flow.Flow
import kotlinx.coroutines.flow.MutableSharedFlow
import kotlinx.coroutines.flow.asSharedFlow
import kotlinx.coroutines.launch
import places.CoordinatePlace
import places.HasCoordinate

/**
 * 場所編集画面の ViewModel: shared by EditAreaActivity and its pages (favourites, map, airport flat
 * rate, suggestions, pickup location). The activity sets the root, place and pager page before
 * [initialize]; the pages report the chosen place, and the activity closes on [finishRequested] or
 * [screenEvent].
 */
class EditAreaActivityViewModel : ViewModel() {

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

    fun onSearchTextChanged(text: String) {
        searchText.value = text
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
     * A suggestion picked from the list: its place must be looked up by its id before it can be
     * selected; [onError] tells the page when its address can't be had.
     */
    fun selectSuggestPlace(suggestPlace: SuggestPlaceData, onError: () -> Unit) {
        onError()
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
     * The order type the pickup-location page applied its text for.
     */
    fun updateOrderType(orderType: OrderType) {
        this.orderType = orderType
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
