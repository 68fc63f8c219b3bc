package jp.soldario.userapp.view.setting.ride_share.view_model

import androidx.lifecycle.ViewModel
import androidx.lifecycle.viewModelScope
import api2.NotificationSettingApi
import app.datasource.LocationSettingSource
import app.datasource.MailSettingSource
import java.io.IOException
import jp.soldario.userapp.data.api.base_system.repository.DefaultRideModeApiRepositoryImpl
import jp.soldario.userapp.domain.error.BaseSystemApiException
import jp.soldario.userapp.model.datastore.local.config.DefaultRideMode
import kf.ResourceIds
import kotlinx.coroutines.channels.Channel
import kotlinx.coroutines.flow.MutableSharedFlow
import kotlinx.coroutines.flow.asSharedFlow
import kotlinx.coroutines.flow.receiveAsFlow
import kotlinx.coroutines.launch
import settinglist.RideShareSettingItem

/**
 * The ride share setting: the default ride mode (taxi, or taxi with ride share) stored where the default dispatch
 * settings read it (`DefaultRideModeApiRepositoryImpl`). Ride share is set only once the ride share agreement (the
 * disclaimer) and the predetermined fare's agreement are stored locally, the stores the top screen's ride share mode
 * checks (`NormalBeforeOrderFragmentUseCaseImpl`), and the setting's dialog is confirmed; until then the list keeps
 * showing the stored mode.
 */
class RideShareSettingActivityViewModel(
    private val defaultRideModeApiRepository: DefaultRideModeApiRepositoryImpl,
    private val isRideShareAgreedDbRepository: MailSettingSource,
    private val isPredeterminedAgreedDbRepository: LocationSettingSource,
    private val isPredeterminedAgreedApiRepository: NotificationSettingApi,
) : ViewModel() {

    // Events wait for the screen's collector, which starts after the view model is created.
    private val eventChannel = Channel<RideShareSettingEvent>(Channel.UNLIMITED)
    val events = eventChannel.receiveAsFlow()

    private val selectedGroup = MutableSharedFlow<RideShareSettingGroup>(replay = 1)
    val selectedItem = selectedGroup.asSharedFlow()

    private var rideMode = DefaultRideMode.Taxi

    init {
        viewModelScope.launch {
            eventChannel.send(RideShareSettingEvent.SetLoading(true))
            // As the default dispatch settings read it: a mode that can't be read is the taxi.
            rideMode = runCatching { defaultRideModeApiRepository.getDefaultRideMode() }.getOrDefault(DefaultRideMode.Taxi)
            showStoredMode()
            eventChannel.send(RideShareSettingEvent.SetLoading(false))
        }
    }

    fun onItemSelected(item: RideShareSettingItem) {
        if (item.rideMode == rideMode) return
        viewModelScope.launch {
            if (item.rideMode == DefaultRideMode.Taxi) {
                store(DefaultRideMode.Taxi)
                return@launch
            }
            showStoredMode()
            if (isRideShareAgreedDbRepository.fetchSetting().not()) {
                eventChannel.send(RideShareSettingEvent.Navigate(RideShareSettingNavigation.ToDisclaimer))
            } else {
                askPredetermined()
            }
        }
    }

    /** The disclaimer closed: ride share goes on only if its agreement is now stored. */
    fun onDisclaimerResult(isOk: Boolean) {
        viewModelScope.launch {
            if (isOk && isRideShareAgreedDbRepository.fetchSetting()) askPredetermined()
        }
    }

    /** Stores the predetermined fare's agreement as the top screen's agreement does: at the back end only when not yet stored locally. */
    fun onPredeterminedAgreed() {
        viewModelScope.launch {
            eventChannel.send(RideShareSettingEvent.SetLoading(true))
            runCatching {
                if (isPredeterminedAgreedDbRepository.fetchSetting().not()) {
                    isPredeterminedAgreedApiRepository.setNotificationEnabled(true)
                }
                isPredeterminedAgreedDbRepository.saveSetting(true)
            }.onSuccess {
                eventChannel.send(RideShareSettingEvent.ApplyState(RideShareSettingState.ShowSettingDialog))
            }.onFailure { showError(it) }
            eventChannel.send(RideShareSettingEvent.SetLoading(false))
        }
    }

    fun onPredeterminedSettingConfirmed() {
        viewModelScope.launch { store(DefaultRideMode.TaxiRideShare) }
    }

    fun onDetailLinkClicked() {
        eventChannel.trySend(RideShareSettingEvent.Navigate(RideShareSettingNavigation.ToDetailLink))
    }

    private suspend fun askPredetermined() {
        val state = if (isPredeterminedAgreedDbRepository.fetchSetting()) {
            RideShareSettingState.ShowSettingDialog
        } else {
            RideShareSettingState.ShowAgreeDialog
        }
        eventChannel.send(RideShareSettingEvent.ApplyState(state))
    }

    private suspend fun store(mode: DefaultRideMode) {
        eventChannel.send(RideShareSettingEvent.SetLoading(true))
        runCatching { defaultRideModeApiRepository.setDefaultRideMode(mode) }
            .onSuccess { rideMode = mode }
            .onFailure { showError(it) }
        showStoredMode()
        eventChannel.send(RideShareSettingEvent.SetLoading(false))
    }

    private suspend fun showStoredMode() {
        selectedGroup.emit(RideShareSettingGroup(RideShareSettingItem.of(rideMode)))
    }

    private suspend fun showError(error: Throwable) {
        val message = when (error) {
            is BaseSystemApiException -> error.errorCode.category
            is IOException -> ResourceIds.networkError
            else -> ResourceIds.unknownError
        }
        eventChannel.send(RideShareSettingEvent.ApplyState(RideShareSettingState.ShowError(message)))
    }
}
