/*
 * Keeps the DriveService's background polling in step with the app's view state and foreground
 * status. The process lifecycle observer in init writes FOREGROUND or BACKGROUND into one state
 * flow. syncData binds to DriveService, and the connection callback publishes the bound service
 * into another. The two are combined with the view states into CombineData. Each transition is
 * checked for a ride ending, which clears the wrapping-car content, and the resulting
 * PollingNecessity switches the service's three schedules on or off.
 */
package jp.soldario.userapp.data.repository

import android.content.ComponentName
import android.content.Context
import android.content.Intent
import android.content.ServiceConnection
import android.os.IBinder
import androidx.lifecycle.Lifecycle
import androidx.lifecycle.LifecycleEventObserver
import androidx.lifecycle.ProcessLifecycleOwner
import app.binding.adapter.isNetworkConnected
import app.booking.PollingNecessity
import jp.soldario.userapp.TaxiApplication
import jp.soldario.userapp.domain.model.ApplicationStatus
import jp.soldario.userapp.data.repository.state.DriveServiceState
import jp.soldario.userapp.domain.model.WrappingCarContentId
import jp.soldario.userapp.model.repository.wrappingcar.WrappingCarRepository
import jp.soldario.userapp.service.DriveService
import jp.soldario.userapp.service.LocalBinder
import jp.soldario.userapp.state.AppState
import jp.soldario.userapp.state.OrderState
import jp.soldario.userapp.util.extentions.changes
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.flow.MutableStateFlow
import kotlinx.coroutines.flow.asStateFlow
import kotlinx.coroutines.flow.combine
import kotlinx.coroutines.flow.distinctUntilChanged
import kotlinx.coroutines.flow.filter
import kotlinx.coroutines.flow.launchIn
import kotlinx.coroutines.flow.map
import kotlinx.coroutines.flow.onEach
import kotlinx.coroutines.flow.update
import kotlinx.coroutines.withContext

class DriveServiceRepositoryImpl(
    private val context: Context,
    private val appState: AppState,
    private val wrappingCarRepository: WrappingCarRepository
) : SyncRepository {
    /**
     * Starts as Initial, and only Completed values reach the combine in syncData, so no polling is
     * applied until the service is bound.
     */
    private val driveServiceStateMutable = MutableStateFlow<DriveServiceState>(DriveServiceState.Initial)
    private val driveServiceStates = driveServiceStateMutable.asStateFlow()
    /**
     * Starts as BACKGROUND until the first ON_RESUME, so the first PollingNecessity treats the app
     * as backgrounded.
     */
    private val pollingStateMutable = MutableStateFlow<ApplicationStatus>(ApplicationStatus.BACKGROUND)
    private val pollingStates = pollingStateMutable.asStateFlow()
    /**
     * Set by syncData and released on ON_DESTROY; it is nulled after unbinding so the same
     * connection is not unbound twice.
     */
    private var serviceConnection: ServiceConnection? = null

    init {
        ProcessLifecycleOwner.get().lifecycle.addObserver(
            LifecycleEventObserver { _, event ->
                when (event) {
                    Lifecycle.Event.ON_RESUME -> {
                        pollingStateMutable.update { ApplicationStatus.FOREGROUND }
                    }

                    Lifecycle.Event.ON_PAUSE -> {
                        pollingStateMutable.update { ApplicationStatus.BACKGROUND }
                    }

                    Lifecycle.Event.ON_DESTROY -> {
                        pollingStateMutable.update { _ ->
                            ApplicationStatus.BACKGROUND
                        }
                        serviceConnection?.let {
                            context.unbindService(it)
                        }
                        serviceConnection = null
                    }

                    else -> Unit
                }
            }
        )
    }

    override suspend fun syncData() {
        // withContext waits for coroutines launched in its scope, so this call stays suspended for
        // as long as the launchIn collection below runs.
        withContext(Dispatchers.Default) {
            // combine emits only after each of the three flows has produced a value, then again on
            // any change; network connectivity is read at that moment rather than observed, so a
            // connectivity change alone triggers nothing.
            combine(
                appState.getViewStates(),
                driveServiceStates.filter { it is DriveServiceState.Completed }
                    .map { (it as DriveServiceState.Completed).service }
                    .distinctUntilChanged(),
                pollingStates
            ) { viewStates, driveService, applicationStatus ->
                CombineData(
                    viewStates,
                    driveService,
                    PollingNecessity.create(viewStates, applicationStatus, TaxiApplication.applicationContext.isNetworkConnected())
                )
            }.changes()
                .map {
                    // Only the forNormal order state of the previous and current combined values
                    // is compared; if either side is missing, nothing is done.
                    val previous = it.previousValue.orNull()?.viewStates?.forNormal?.orderState
                    val next = it.currentValue.orNull()?.viewStates?.forNormal?.orderState

                    if (previous != null && next != null) {
                        when (previous) {
                            // A RESERVING previous state throws, which fails the collection and
                            // propagates out of syncData.
                            OrderState.RESERVING -> {
                                // 本アプリでは、予約機能は提供されない
                                throw IllegalStateException("RESERVING state is not supported in normal mode.")
                            }

                            OrderState.WAITING,
                            OrderState.RIDING -> {
                                // For example, previous WAITING or RIDING with next BEFORE means
                                // the ride ended, so the wrapping-car content id is reset to
                                // empty; any other pair leaves it unchanged.
                                when (next) {
                                    OrderState.BEFORE -> {
                                        wrappingCarRepository.setCurrentContentId(WrappingCarContentId.getEmpty())
                                    }
                                    else -> Unit
                                }
                            }

                            else -> Unit
                        }
                    }
                    it.currentValue.orNull()
                }
                .onEach {
                    // Null current values are skipped, so the schedules keep their last setting.
                    it ?: return@onEach
                    applyPollingNecessity(it.driveService, it.pollingNecessity)
                }
                .launchIn(this)

            serviceConnection = object : ServiceConnection {
                override fun onServiceConnected(name: ComponentName?, binder: IBinder?) {
                    // The service comes from the local binder, so it is the in-process
                    // DriveService instance that is published as Completed.
                    val service = (binder as LocalBinder).driveService

                    driveServiceStateMutable.update {
                        DriveServiceState.Completed(service)
                    }
                }

                override fun onServiceDisconnected(name: ComponentName?) {
                    // Returning to Initial is dropped by the filter in syncData, so the combine
                    // keeps the last bound service until a new one connects.
                    driveServiceStateMutable.update { DriveServiceState.Initial }
                }
            }

            serviceConnection?.let {
                // BIND_AUTO_CREATE creates the service if it is not already running, keeping it
                // alive while bound.
                context.bindService(Intent(context, DriveService::class.java), it, Context.BIND_AUTO_CREATE)
            }
        }
    }

    /**
     * Each of the three flags independently starts or cancels one schedule, and this runs on every
     * combined emission, even when the flags are unchanged.
     */
    private fun applyPollingNecessity(service: DriveService, pollingNecessity: PollingNecessity) {
        if (pollingNecessity.emptyCars) {
            service.ensureEmptyCarsScheduled()
        } else {
            service.cancelEmptyCarsUpdate()
        }
        if (pollingNecessity.pushMessages) {
            service.ensureRepositoryRefreshScheduled()
        } else {
            service.cancelRepositoryRefresh()
        }
        if (pollingNecessity.driveData) {
            service.ensureCarInfoScheduled()
        } else {
            service.cancelCarInfoUpdate()
        }
    }
}
