/*
 * Backs a favorite-places screen by turning clicks into internal events, then into edit effects
 * and analytics, and by publishing list snapshots and error dialogs as flows. Click handlers emit
 * on eventChannel, and the collector started in init is the only reader, so it handles events one
 * at a time in arrival order. updateData reads the stored places and emits one
 * FavoritePlacesViewInfo, while fetchFavoritePlaces only reports failures. No flow replays, so the
 * screen must be collecting viewInfo, effects and errors before these methods run, or their values
 * are dropped.
 */
package jp.soldario.userapp.view.favorite.view_model

import analytics.AnalyticsData
import analytics.AnalyticsTracker2
import app.di2.ResourceIds
import app.ui.favoriteplace.FavoritePlaceItem
import jp.soldario.userapp.analytics.AnalyticsEventType
import jp.soldario.userapp.analytics.EventParamsKey
import jp.soldario.userapp.analytics.firebase.FavoriteSettingTypeValue
import jp.soldario.userapp.domain.error.BaseSystemApiException
import jp.soldario.userapp.domain.model.place.FavoritePlace
import jp.soldario.userapp.domain.model.place.FavoritePlaceKind
import jp.soldario.userapp.domain.usecase.favorite_setting.FavoriteSettingActivityUseCase
import jp.soldario.userapp.util.extentions.visibilityOrGone
import base.BaseViewModel
import androidx.lifecycle.viewModelScope
import kotlinx.coroutines.flow.MutableSharedFlow
import kotlinx.coroutines.flow.asSharedFlow
import kotlinx.coroutines.flow.launchIn
import kotlinx.coroutines.flow.onEach
import kotlinx.coroutines.launch
import java.io.IOException

class FavoriteActivityViewModel(
    private val analyticsEventProvider: AnalyticsTracker2,
    private val useCase: FavoriteSettingActivityUseCase
) : BaseViewModel() {

    sealed interface ViewEvent {
        object AddFavorite : ViewEvent
        data class ShowEditFavoritePlace(val place: FavoritePlace) : ViewEvent
    }

    sealed interface ViewEffect {
        data class ShowEditArea(val place: FavoritePlace) : ViewEffect
    }

    data class DialogError(val messageResId: Int)

    data class FavoritePlacesViewInfo(
        val uiModels: List<FavoritePlaceItem>,
        val addFavoriteTextVisibility: Int,
        val shouldShowFavoriteAnimation: Boolean
    )

    /**
     * With no buffer, each emit from a click suspends until the init collector has taken the
     * event.
     */
    private val eventChannel = MutableSharedFlow<ViewEvent>()
    private val viewInfoChannel = MutableSharedFlow<FavoritePlacesViewInfo>()
    val viewInfo = viewInfoChannel.asSharedFlow()

    private val effectChannel = MutableSharedFlow<ViewEffect>()
    val effects = effectChannel.asSharedFlow()

    private val errorChannel = MutableSharedFlow<DialogError>()
    val errors = errorChannel.asSharedFlow()

    init {
        /**
         * Runs for the lifetime of viewModelScope, so events keep being handled until the view
         * model is cleared.
         */
        eventChannel
            .onEach {
                when (it) {
                    // Adding opens the edit area for a fresh place of kind FAVORITES, and no
                    // analytics event is sent for it.
                    ViewEvent.AddFavorite -> {
                        effectChannel.emit(
                            ViewEffect.ShowEditArea(
                                FavoritePlace(FavoritePlaceKind.FAVORITES)
                            )
                        )
                    }

                    is ViewEvent.ShowEditFavoritePlace -> {
                        val place = it.place
                        effectChannel.emit(
                            ViewEffect.ShowEditArea(place)
                        )
                        // Tracking runs only after the effect emit returns, and that emit waits
                        // for any effect collectors to take the value.
                        logFavoriteKindEvent(place.kind)
                    }
                }
            }.launchIn(viewModelScope)
    }

    // Returns the visibility of the add-favorite text; it is hidden once the favorites limit is reached.
    private fun countFavoritePlaces(favoritePlaces: List<FavoritePlace>): Int {
        // Only FAVORITES entries count against the limit, so other kinds never hide the text.
        val favoriteCount = favoritePlaces.count { it.kind == FavoritePlaceKind.FAVORITES }
        val maxFavoritesCount = 8
        // For example, 7 favorites gives 7 < 8, so the text is visible, while 8 favorites gives
        // false, so it is gone.
        val isButtonVisible = favoriteCount < maxFavoritesCount
        return visibilityOrGone(isButtonVisible)
    }

    fun fetchFavoritePlaces() {
        viewModelScope.launch {
            // A successful result is discarded, so fresh data reaches the screen only through a
            // later updateData call.
            runCatching {
                useCase.fetchFavoritePlaces()
            }.onFailure {
                val resId = mapErrorToResIdOf(it)
                errorChannel.emit(DialogError(resId))
            }
        }
    }

    fun onClickAddFavoriteButton() {
        viewModelScope.launch {
            eventChannel.emit(ViewEvent.AddFavorite)
        }
    }

    fun onClickFavoritePlace(place: FavoritePlace) {
        viewModelScope.launch {
            eventChannel.emit(
                ViewEvent.ShowEditFavoritePlace(place)
            )
        }
    }

    private fun logFavoriteKindEvent(kind: FavoritePlaceKind) {
        analyticsEventProvider.track(
            AnalyticsData(
                AnalyticsEventType.FAVORITE_SETTING,
                mapOf(
                    EventParamsKey.SETTING_TYPE to FavoriteSettingTypeValue.FAVORITE_LOCATION,
                    EventParamsKey.LOCATION_TYPE to kind.rawValue
                )
            )
        )
    }

    /**
     * An API exception uses its error code category as the message resource id, an IOException
     * maps to the network message, and anything else maps to the unknown message.
     */
    private fun mapErrorToResIdOf(e: Throwable): Int {
        return when (e) {
            is BaseSystemApiException -> e.errorCode.category
            is IOException -> ResourceIds.networkErrorMessage
            else -> ResourceIds.unknownErrorMessage
        }
    }

    fun updateData() {
        viewModelScope.launch {
            // sortedBy is stable, so places of the same kind keep the order the use case returned
            // them in.
            val sortedFavorites = useCase.getFavoritePlaces().sortedBy { it.kind.rawValue }
            val viewInfo = FavoritePlacesViewInfo(
                addFavoriteTextVisibility = countFavoritePlaces(sortedFavorites),
                shouldShowFavoriteAnimation = useCase.isFavoriteUsageTipsRequired(),
                uiModels = FavoritePlaceItem.companion.toItems(sortedFavorites, ::onClickFavoritePlace)
            )
            viewInfoChannel.emit(viewInfo)
        }
    }

}
