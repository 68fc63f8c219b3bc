/*
 * Holds the edit state of one favorite place for an edit screen and decides when it may be saved.
 * prepareFavorite seeds the place and records a text key of its starting fields; every later
 * change goes through applyPlace, which republishes the name and the place and recomputes
 * saveEnabled. Saving first looks up an address for the coordinate on the IO scheduler, then on
 * viewModelScope adds the place when its id is zero and updates it otherwise. Deleting a place
 * with no saved id reports success without calling the use case.
 */
package jp.soldario.userapp.viewmodel.favorite

import base.BaseViewModel
import app.binding.adapter.hideLoading
import app.binding.adapter.showLoading
import androidx.lifecycle.MediatorLiveData
import androidx.lifecycle.MutableLiveData
import androidx.lifecycle.viewModelScope
import autodispose2.autoDispose
import io.reactivex.rxjava3.schedulers.Schedulers
import favorite.FavoritePlaceUseCase
import jp.soldario.userapp.data.repository.LocationRepository
import jp.soldario.userapp.domain.model.DisplayNames
import jp.soldario.userapp.domain.model.place.FavoritePlace
import jp.soldario.userapp.domain.model.place.FavoritePlaceKind
import jp.soldario.userapp.util.extentions.ORIGIN
import kotlinx.coroutines.launch
import kotlinx.coroutines.rx3.rxSingle

class EditFavoriteActivityViewModel(
    private val useCase: FavoritePlaceUseCase,
    private val reverseGeoRepository: LocationRepository
) : BaseViewModel() {

    enum class EditFavoriteType { NONE, INPUT_NAME, INPUT_DATA, INPUT_PICKUP_LOCATION }

    var isRegisterMode = false
        private set
    var saved = false
        private set
    /**
     * Key built by favoriteKey in prepareFavorite; it stays empty until that call.
     */
    private var initialState = ""
    var place: FavoritePlace = FavoritePlace(kind = FavoritePlaceKind.MY_HOME)
        private set
    private var previousType = EditFavoriteType.NONE

    val typeLiveData = MutableLiveData(EditFavoriteType.NONE)
    val nameText = MutableLiveData("")
    val altNameText = MutableLiveData("")
    /**
     * Recomputed on every nameText change; hasValidName reads the value just set.
     */
    val nameValid = MediatorLiveData<Boolean>().apply {
        addSource(nameText) { value = hasValidName() }
    }
    val saveEnabled = MutableLiveData(false)
    val placeLiveData = MutableLiveData<FavoritePlace>()

    /**
     * The place field changes at once, but observers get the new values later because postValue is
     * used.
     */
    private fun applyPlace(value: FavoritePlace) {
        place = value
        nameText.postValue(value.name.ja.toString())
        placeLiveData.postValue(value)
        checkSaveEnable()
    }

    fun prepareFavorite(
        favorite: FavoritePlace,
        isRegisterMode: Boolean
    ) {
        applyPlace(favorite)
        // Taken from the incoming favorite, so an existing place left unedited compares equal in
        // isChanged.
        initialState = favorite.favoriteKey()
        this.isRegisterMode = isRegisterMode
    }

    val hasSavedId: Boolean
        get() = place.id.rawValue != 0

    fun FavoritePlace.isChanged(): Boolean =
        favoriteKey() != initialState

    private fun hasValidName(): Boolean {
        val text = nameText.value ?: return false
        return text.isNotEmpty()
                && text.replace(" ", "").replace("　", "").isNotEmpty()
    }

    fun saveFavorite(
        success: () -> Unit,
        error: (Throwable) -> Unit
    ) {
        this.showLoading()
        // 住所取得のエラーは無視して完了扱いにする
        rxSingle { reverseGeoRepository.fetchAddressByLocation(place.coordinate) }
            .subscribeOn(Schedulers.io())
            .map { res -> place.copy(address = res.address) }
            .onErrorReturn { place }
            .doOnSuccess { now ->
                viewModelScope.launch {
                    // Runs on viewModelScope, so applyPlace and the use-case calls leave the IO
                    // thread used for the address lookup.
                    applyPlace(now)

                    // An id of zero means the place was never stored, so it is added rather than
                    // updated.
                    if (place.id.rawValue == 0) {
                        addFavorite(place, success, error)
                    } else {
                        updateFavorite(place, success, error)
                    }
                }
            }
            .ignoreElement()
            .onErrorComplete()
            .doFinally { this.hideLoading() }
            .autoDispose(this)
            .subscribe()
    }

    fun applyNameInput() {
        // Throws if nameText was set to null; it starts as "".
        val newName = nameText.value!!
        applyPlace(place.copy(name = DisplayNames(newName, newName)))
        checkSaveEnable()
        placeLiveData.postValue(place)
    }

    fun applyAltNameInput() {
        val newName = altNameText.value!!
        applyPlace(place.copy(pickupLocation = DisplayNames(newName, newName)))
        checkSaveEnable()
        placeLiveData.postValue(place)
    }

    /**
     * Only name, address, latitude, longitude and kind go into the key, so editing just
     * pickupLocation on a saved place leaves save disabled.
     */
    fun FavoritePlace.favoriteKey(): String =
        "" + name + address + coordinate.latitude + coordinate.longitude + kind.rawValue

    fun updatePlace(favorite: FavoritePlace) {
        applyPlace(favorite)
    }

    private fun checkSaveEnable() {
        val isNew = place.id.rawValue == 0
        val enabled = if (isNew) {
            // Home and office need no name; a plain favorite needs a name that is not all spaces.
            val valid = when (place.kind) {
                FavoritePlaceKind.MY_HOME,
                FavoritePlaceKind.MY_OFFICE -> true
                FavoritePlaceKind.FAVORITES -> {
                    val t = place.name.ja
                    t.isNotEmpty() &&
                            t.toString().replace(" ", "").replace("　", "").isNotEmpty()
                }
            }
            // A new place also needs a coordinate other than ORIGIN, i.e. one that has been
            // picked.
            valid && place.coordinate != ORIGIN
        } else {
            place.isChanged()
        }
        saveEnabled.postValue(enabled)
    }

    fun setEditType(type: EditFavoriteType) {
        // Reads the last value already set, which can lag a postValue still pending.
        typeLiveData.value?.also { previousType = it }
        typeLiveData.postValue(type)
    }

    private suspend fun updateFavorite(
        favoritePlace: FavoritePlace,
        success: () -> Unit,
        error: (Throwable) -> Unit
    ) {
        try {
            useCase.updateFavorite(favoritePlace)
        } catch (e: Throwable) {
            error(e)
            return
        }
        success()
    }

    /**
     * Only a successful add sets saved; updateFavorite leaves it unchanged.
     */
    private suspend fun addFavorite(
        favoritePlace: FavoritePlace,
        success: () -> Unit,
        error: (Throwable) -> Unit
    ) {
        try {
            useCase.addFavorite(favoritePlace)
        } catch (e: Throwable) {
            error(e)
            return
        }
        saved = true
        success()
    }

    fun delete(
        success: () -> Unit,
        error: (Throwable) -> Unit
    ) {
        // Nothing is stored for a place without an id, so no loading is shown and success fires at
        // once.
        if (!hasSavedId) {
            success()
            return
        }
        viewModelScope.launch {
            try {
                this@EditFavoriteActivityViewModel.showLoading()
                useCase.removeFavorite(place)
                success()
            } catch (e: Throwable) {
                error(e)
            } finally {
                this@EditFavoriteActivityViewModel.hideLoading()
            }
        }
    }
}
