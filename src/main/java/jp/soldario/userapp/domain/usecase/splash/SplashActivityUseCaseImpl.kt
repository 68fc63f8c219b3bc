/*
 * Drives the splash-screen launch sequence. It turns each app configuration state into a
 * SplashEvent and stores that event as the domainState of the SplashDomainModel held in
 * launchStateFlow. handleLaunchData is the main path: it collects settingsFlow while initial
 * settings and stored launch settings load in parallel, and runs executeTask for each config
 * state. executeTask returns early for non-ready states, then stores the launch state from the
 * launch data, checks Google Play services and login, migrates a QR preference and runs
 * executeLaunchTask. The parse helpers turn launch-data strings into company ids, fares, fare
 * types, places and referrer codes, throwing OrderSettingLaunchException on bad input.
 */
package jp.soldario.userapp.domain.usecase.splash

import android.Manifest
import android.content.Context
import analytics.AnalyticsTracker2
import app.launch.AppConfigState
import app.launch.SoldarioLaunchState as LaunchStateModel
import app.booking.CompanyId
import app.core.booleanOrFalse
import app.datasource.LaunchSettingCompanyIdDbRepository
import app.datasource.LaunchSettingGoogleMapSchemeDbRepository
import datasource.SrideAppStateDbRepository
import app.datasource.SoldarioLaunchStateDbRepository
import app.binding.adapter.toLatLng
import jp.soldario.userapp.domain.service.LocationDomainService
import logging.ErrorLogger
import app.permission.PermissionChecks
import places.PlaceTarget
import rx.toV3
import app.splash.launch.SplashLauncher
import stateupdate.UiStateHolder
import com.google.android.gms.common.ConnectionResult
import com.google.android.gms.common.GoogleApiAvailability
import java.text.Normalizer
import jp.soldario.userapp.data.repository.AppSettingsRepository
import jp.soldario.userapp.data.repository.TokenRepository as LaunchTaskRepository
import jp.soldario.userapp.data.repository.NormalOrderRepository
import jp.soldario.userapp.domain.error.OrderSettingLaunchException
import jp.soldario.userapp.domain.usecase.splash.SplashEvent.FinishedEvent
import jp.soldario.userapp.domain.usecase.splash.SplashEvent.GoogleApiError
import jp.soldario.userapp.domain.usecase.splash.SplashEvent.IdleEvent
import jp.soldario.userapp.domain.usecase.splash.SplashEvent.LaunchTaskError
import jp.soldario.userapp.domain.usecase.splash.SplashEvent.ReadyEvent
import jp.soldario.userapp.domain.usecase.splash.SplashEvent.RetryEvent
import jp.soldario.userapp.domain.usecase.splash.SplashEvent.StartedEvent
import jp.soldario.userapp.domain.usecase.splash.SplashEvent.SystemMaintenanceEvent
import jp.soldario.userapp.domain.usecase.splash.SplashEvent.TaskCompletedEvent
import jp.soldario.userapp.domain.usecase.splash.SplashEvent.TimeoutEvent
import jp.soldario.userapp.model.datastore.local.config.FareType
import jp.soldario.userapp.model.datastore.local.pref.SharedKey
import jp.soldario.userapp.model.datastore.local.pref.getSharedBoolean
import jp.soldario.userapp.model.datastore.local.pref.shared
import jp.soldario.userapp.model.datastore.remote.api.core.APIErrorCode
import jp.soldario.userapp.model.datastore.remote.api.v1.payment.QrCrypt
import jp.soldario.userapp.model.repository.drive.SearchRadius
import jp.soldario.userapp.model.repository.user.UserRepository
import jp.soldario.userapp.view.splash.SplashLaunchData
import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.async
import kotlinx.coroutines.awaitAll
import kotlinx.coroutines.launch
import kotlinx.coroutines.withContext
import kotlinx.coroutines.flow.MutableSharedFlow
import kotlinx.coroutines.flow.SharedFlow
import kotlinx.coroutines.flow.asSharedFlow
import kotlinx.coroutines.flow.launchIn
import kotlinx.coroutines.flow.onEach
import kotlinx.coroutines.reactive.awaitFirst
import kotlinx.coroutines.rx3.await

/**
 * SplashActivity に関わるビジネスロジック
 */
class SplashActivityUseCaseImpl(
    internal val context: Context,
    private val scope: CoroutineScope,
    internal val appConfigRepository: AppSettingsRepository,
    internal val launchTaskRepository: LaunchTaskRepository,
    private val userRepository: UserRepository,
    private val soldarioAppStateDbRepository: SrideAppStateDbRepository,
    private val searchRadius: SearchRadius,
    private val locationDomainService: LocationDomainService,
    internal val soldarioLaunchStateDbRepository: SoldarioLaunchStateDbRepository,
    internal val analyticsEventProvider: AnalyticsTracker2,
    internal val launchSettingCompanyIdDbRepository: LaunchSettingCompanyIdDbRepository,
    internal val launchSettingGoogleMapSchemeDbRepository: LaunchSettingGoogleMapSchemeDbRepository,
    private val normalOrderRepository: NormalOrderRepository,
) :
    SplashLauncher {

    /**
     * The patterns are compiled once and shared by parseLocation, parseFare and validateReferrer.
     * Each is applied with matches, so it must cover the whole input string.
     */
    companion object {
        private val coordinatesPattern = "^-?[0-9]{1,2}.[0-9]+,[0-9]{1,3}.[0-9]+$".toRegex()
        private val homePattern = "home".toRegex()
        private val officePattern = "office".toRegex()
        private val favoritePattern = "^favorite([1-9][0-9]*)$".toRegex()
        private val referrerPattern = "^[1-9a-zA-Z]+$".toRegex()
        private val fareAmountPattern: Regex = "^[0-9]+[.0-9][0-9]+$".toRegex()
    }

    /**
     * Returns null instead of throwing, and parseLocation turns that null into its own exception.
     * For example, "35.68,139.76" gives LatLngPlace(35.68, 139.76).
     */
    private fun parseCoordinates(coordinates: String): PlaceTarget.LatLngPlace? {
        val coords =
            coordinates.split(",").map {
                // Because map is inline, the return null inside the catch exits parseCoordinates
                // itself, not just this lambda.
                try {
                    it.trim().toDouble()
                } catch (e: NumberFormatException) {
                    ErrorLogger.warn(e.toString())
                    return null
                }
            }

        // The bounds are exclusive, so a latitude of exactly 90 or a longitude of exactly -180 is
        // rejected, as is any input that does not have exactly two parts.
        if (coords.isEmpty() || coords.size != 2 ||
            coords[0] <= -90 || coords[0] >= 90 || coords[1] <= -180 || coords[1] >= 180
        ) {
            return null
        }
        return PlaceTarget.LatLngPlace(coords[0], coords[1])
    }

    /**
     * A MutableSharedFlow built with no arguments has no replay, so getState collectors only
     * receive values emitted after they subscribe.
     */
    private val launchTaskChannel: MutableSharedFlow<SplashDomainModel> =
        MutableSharedFlow()

    /**
     * The holder starts from an empty SplashDomainModel. Every method that produces a SplashEvent
     * writes it here through update with copy, which keeps the model's other fields.
     */
    internal val launchStateFlow: UiStateHolder<SplashDomainModel> =
        UiStateHolder(
            launchTaskChannel,
            SplashDomainModel()
        )
    /**
     * Both repository calls start at once on the IO dispatcher. The launch task result is awaited
     * only so that its failure surfaces, and its value is not used. Any Throwable raised in the
     * block becomes LaunchTaskError(APIErrorCode.NONE).
     */
    private suspend fun executeLaunchTask(): SplashEvent = try {
        withContext(Dispatchers.IO) {
            val launchTaskDeferred = async { launchTaskRepository.fetchLaunchTask() }
            val launchStateDeferred = async { soldarioLaunchStateDbRepository.get() }

            launchTaskDeferred.await()
            val launchState = launchStateDeferred.await()

            // Location loading is attempted only when fine location permission is already granted.
            // Without it, the launch task still completes normally.
            if (PermissionChecks.isGranted(context, Manifest.permission.ACCESS_FINE_LOCATION)) {
                loadLocation()
            }

            // The reserve process counts as on for any stored state other than null,
            // NotStartedState or LauncherState, including ErrorState.
            val isReserveProcessOn = when (launchState) {
                null, LaunchStateModel.NotStartedState, LaunchStateModel.LauncherState -> false
                else -> true
            }

            TaskCompletedEvent(isReserveProcessOn)
        }
    } catch (e: Throwable) {
        ErrorLogger.error(e)
        LaunchTaskError(APIErrorCode.NONE)
    }

        internal suspend fun executeTask(
            appSettingsState: AppConfigState,
            launchData: SplashLaunchData,
        ): SplashEvent {
            // Each config state that is not ready to launch returns its own event before any
            // launch data is stored and before any network or database work runs.
            if (appSettingsState == AppConfigState.NotStarted) return RetryEvent
            if (appSettingsState == AppConfigState.Error) return StartedEvent
            if (appSettingsState == AppConfigState.EulaUpdate) return ReadyEvent
            if (appSettingsState == AppConfigState.PpUpdate) return TimeoutEvent
            if (appSettingsState == AppConfigState.ForceUpdate) return FinishedEvent
            if (appSettingsState is AppConfigState.SystemMaintenance) return SystemMaintenanceEvent(
                appSettingsState.model
            )

            // A bad launch-data value does not stop the launch. The exception is saved as
            // ErrorState, so executeLaunchTask later reports the reserve process as on.
            try {
                setLaunchState(launchData)
            } catch (e: OrderSettingLaunchException) {
                soldarioLaunchStateDbRepository.save(LaunchStateModel.ErrorState(e))
            }

            val apiAvailability = GoogleApiAvailability.getInstance()
            val errorCode = apiAvailability.isGooglePlayServicesAvailable(context)
            // Any result other than SUCCESS stops the sequence here, carrying the Play services
            // error code.
            if (errorCode != ConnectionResult.SUCCESS) {
                return GoogleApiError(errorCode)
            }

            // Logged-out users get IdleEvent and skip both the preference migration and the launch
            // task.
            if (!userRepository.isLoggedIn()) {
                return IdleEvent
            }
            migrateNeverAsk()

            return executeLaunchTask()
        }

        private fun isQrNeverAsk(): Boolean {
            return context.shared().getSharedBoolean(SharedKey.IS_QR_NEVER_ASK).booleanOrFalse()
        }

        /**
         * The coroutine runs on the injected scope, so loadLocation returns without waiting for
         * it. Inside, it waits for the last known location, then for the first observed location,
         * and fetches empty cars around that point within the current search radius.
         */
        private suspend fun loadLocation() {
            try {
                scope.launch {
                    locationDomainService.lastLocation().toV3().await()
                    val location = locationDomainService.observeLocation().toV3().awaitFirst()
                    val latLng = location.toLatLng()
                    val searchRadius = searchRadius.radiusForCurrentLocation()
                    normalOrderRepository.fetchNormalEmptyCarTask(latLng, searchRadius)
                }
                locationDomainService.startLocationUpdates()
            } catch (e: SecurityException) {
                ErrorLogger.error(e)
            }
        }

        /**
         * Failures are only logged, so a broken migration never blocks executeLaunchTask.
         */
        private suspend fun migrateNeverAsk() {
            try {
                val qrNeverAsk: Boolean = isQrNeverAsk()
                soldarioAppStateDbRepository.migrationQRIntro(qrNeverAsk)
            } catch (e: Throwable) {
                ErrorLogger.error(e)
            }
        }

        /**
         * Empty segments are dropped, so "a,,b" gives two ids, while "" or "," gives none and
         * throws COMPANIES. Segments are not trimmed, so " a" is kept with its space.
         */
        internal fun parseCompanyIds(publicIds: String): List<CompanyId> {
            val companyIds = publicIds.split(",")
                .filter { it.isNotEmpty() }
                .map { CompanyId(it) }

            if (companyIds.isEmpty()) {
                throw OrderSettingLaunchException(OrderSettingLaunchException.CauseOption.COMPANIES)
            }

            return companyIds
        }

        /**
         * For example, "1500.5" passes the pattern and toInt truncates it to 1500.
         */
        internal fun parseFare(fare: String): Int {
            if (!fare.matches(fareAmountPattern)) {
                throw OrderSettingLaunchException(OrderSettingLaunchException.CauseOption.FARE)
            }
            return fare.toDouble().toInt()
        }

        /**
         * Matching is exact and case-sensitive, so "Meter" throws FARETYPE.
         */
        internal fun parseFareType(fareType: String): FareType {
            return when (fareType) {
                "meter" -> FareType.Normal
                "prefix" -> FareType.Predetermined
                else -> throw OrderSettingLaunchException(OrderSettingLaunchException.CauseOption.FARETYPE)
            }
        }

        /**
         * isPickup only chooses which CauseOption (PICKUP or DROPOFF) any thrown exception
         * carries. The patterns are tried in order: coordinates, home, office, favorite.
         */
        internal fun parseLocation(packedLocation: String, isPickup: Boolean): PlaceTarget {
            val causeOption = if (isPickup) {
                OrderSettingLaunchException.CauseOption.PICKUP
            } else {
                OrderSettingLaunchException.CauseOption.DROPOFF
            }

            return when {
                packedLocation.matches(coordinatesPattern) -> {
                    return parseCoordinates(packedLocation) ?: throw OrderSettingLaunchException(
                        causeOption,
                        "Cannot parse location coordinates."
                    )
                }
                packedLocation.matches(homePattern) -> PlaceTarget.HomePlace
                packedLocation.matches(officePattern) -> PlaceTarget.OfficePlace
                packedLocation.matches(favoritePattern) -> {
                    try {
                        // The group holds digits without a leading zero, so "favorite3" gives
                        // FavoritePlace(3). A number too large for Int, such as
                        // "favorite99999999999", makes toInt throw, and that is reported as the
                        // cause error.
                        val ordinalNumber = checkNotNull(favoritePattern.find(packedLocation)).groupValues[1].toInt()
                        PlaceTarget.FavoritePlace(ordinalNumber)
                    } catch (e: NumberFormatException) {
                        throw OrderSettingLaunchException(causeOption, "Cannot parse ordinal number of favorite place.")
                    }
                }
                else -> {
                    throw OrderSettingLaunchException(causeOption, "Syntax error of place data.")
                }
            }
        }

        /**
         * The input is returned unchanged when it passes. Empty strings and strings containing 0
         * or symbols throw REFERRER.
         */
        internal fun validateReferrer(referrerCode: String): String {
            if (!referrerCode.matches(referrerPattern)) {
                throw OrderSettingLaunchException(OrderSettingLaunchException.CauseOption.REFERRER)
            }
            return referrerCode
        }

        /**
         * A null result from decryption becomes an empty string, and any other result has
         * surrounding whitespace removed.
         */
        internal fun decryptReferrer(encryptedCode: String): String {
            return QrCrypt.decrypt(encryptedCode)?.trim() ?: ""
        }

        /**
         * Stores the launch state that the launch data asks for (SetLaunchStateBlock); a parse failure throws
         * OrderSettingLaunchException, which executeTask stores as the error state.
         */
        private suspend fun setLaunchState(launchData: SplashLaunchData): Unit = withContext(Dispatchers.IO) {
            // The block receives the launch data and this use case, and is invoked with the IO
            // coroutine scope opened by withContext.
            SetLaunchStateBlock(launchData, this@SplashActivityUseCaseImpl)(this)
        }

    /**
     * The exposed flow is a read-only view of launchTaskChannel.
     */
    override fun getState(): SharedFlow<SplashDomainModel> = launchTaskChannel.asSharedFlow()

    override suspend fun loadInitialConfig() {
        // Runs the launch task directly, without the config-state checks that executeTask
        // performs.
        val domainState = executeLaunchTask()
        launchStateFlow.update { it.copy(domainState = domainState) }
    }
    override suspend fun checkMaintenance() {
        // Settings are cleared before the fetch, so the fetch starts from empty settings rather
        // than cached ones.
        appConfigRepository.clearSettings()
        appConfigRepository.fetchSettings()
    }

    override suspend fun checkAppVersion() {
        appConfigRepository.fetchLanguage()
        appConfigRepository.fetchSettings()
    }

    override suspend fun registerDevice() {
        val domainState = launchStateFlow.value.domainState
        // When the current event is a maintenance event, its model is saved before settings are
        // fetched again.
        if (domainState is SystemMaintenanceEvent) {
            appConfigRepository.saveSettingsItem(domainState.model)
        }
        appConfigRepository.fetchSettings()
    }

    override suspend fun handleLaunchData(launchData: SplashLaunchData) {
        // withContext returns only after all its children finish, including the collector started
        // by launchIn. So this call stays suspended for as long as settingsFlow keeps emitting.
        withContext(Dispatchers.IO) {
            appConfigRepository.settingsFlow()
                .onEach { appConfigState ->
                    val domainState = executeTask(appConfigState, launchData)
                    launchStateFlow.update { it.copy(domainState = domainState) }
                }.launchIn(this)

            // The config fetch (InitializeSettingsBlock), whose result the collector above sees,
            // and the two stored launch settings run in parallel, and all must finish before
            // initialize can complete.
            listOf(
                async { InitializeSettingsBlock(this@SplashActivityUseCaseImpl)() },
                async { launchSettingCompanyIdDbRepository.getAll() },
                async { launchSettingGoogleMapSchemeDbRepository.get() }
            ).awaitAll()
        }
    }

    override suspend fun navigateNext() {
        // Only refetches settings. No event is written here directly.
        appConfigRepository.fetchSettings()
    }
}
