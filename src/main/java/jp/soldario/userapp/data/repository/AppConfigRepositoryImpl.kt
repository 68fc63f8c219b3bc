/*
 * Decides the app's launch state from the server configuration and serves stored configuration
 * values to the rest of the app. fetchSettings downloads the configuration, stores it, and then
 * checks, in order, force update, system maintenance, EULA and privacy policy acceptance,
 * restricted-area freshness and legal service area freshness. It saves the first blocking state it
 * finds, or Completed, to the state store that settingsFlow and getState read. Most other
 * overrides read single fields back from the stored settings. On construction, previously accepted
 * EULA and privacy policy dates are copied from shared preferences into their database stores.
 */
package jp.soldario.userapp.data.repository

import android.content.Context
import api.AppConfigApiRepository
import api.ConfigSource
import app.launch.AppConfigState
import app.core.DateTimeUtils
import app.datasource.AppConfigDbRepository
import datasource.AppConfigStateDbRepository
import app.datasource.DateTimeSource as EulaDbRepository
import app.datasource.LegalServiceAreaDbRepository
import datasource.LegalServiceAreaUpdateAtDbRepository
import datasource.PpDbRepository
import app.datasource.SystemMaintenanceRepository
import datasource.TaxiRestrictedAreaDbRepository
import app.drivedata.RestrictedAreaCache
import jp.soldario.userapp.model.datastore.local.pref.SharedKey
import jp.soldario.userapp.model.datastore.local.pref.getSharedLong
import jp.soldario.userapp.model.datastore.local.pref.shared
import jp.soldario.userapp.model.repository.user.UserRepository
import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.flow.Flow
import kotlinx.coroutines.flow.filter
import kotlinx.coroutines.flow.map
import kotlinx.coroutines.launch
import app.booking.SystemMaintenanceModel
import app.binding.adapter.getVersionCode

class AppConfigRepositoryImpl(
    private val context: Context,
    scope: CoroutineScope,
    userRepository: UserRepository,
    private val appConfigApiRepository: AppConfigApiRepository,
    private val appConfigDbRepository: AppConfigDbRepository,
    private val appConfigStateDbRepository: AppConfigStateDbRepository,
    private val eulaDbRepository: EulaDbRepository,
    private val ppDbRepository: PpDbRepository,
    private val systemMaintenanceDbRepository: SystemMaintenanceRepository,
    private val taxiRestrictedAreaDbRepository: TaxiRestrictedAreaDbRepository,
    private val restrictedAreaRepository: RestrictedAreaCache,
    private val legalServiceAreaApiRepository: ConfigSource,
    private val legalServiceAreaUpdateAtDbRepository: LegalServiceAreaUpdateAtDbRepository,
    private val legalServiceAreaDbRepository: LegalServiceAreaDbRepository,
) : AppSettingsRepository {
    /**
     * Evaluated once at construction, so a login or logout afterwards does not change which checks
     * fetchSettings runs for this instance.
     */
    private val isRegisteredUser = userRepository.isLoggedIn()

    override fun settingsFlow(): Flow<AppConfigState> = appConfigStateDbRepository.observe()

    override suspend fun getState() = appConfigStateDbRepository.get()

    override suspend fun fetchSettings() {
        val state = appConfigStateDbRepository.get()
        // Once Completed has been stored, later calls return at once without calling the API.
        if (state == AppConfigState.Completed) return

        // Any earlier ForceUpdate, maintenance, consent or Error state is replaced before the
        // network call, so observers see a fresh run.
        appConfigStateDbRepository.save(AppConfigState.NotStarted)

        try {
            val appConfigResponse = appConfigApiRepository.get()

            // Stored before the checks below, because the EULA and privacy policy comparisons read
            // their server dates back through loadSettings.
            appConfigDbRepository.saveSettings(appConfigResponse)

            val appVersionCode = context.getVersionCode()
            // For example, an installed version code of 41 against a required version of 42 stops
            // the run at ForceUpdate, with no further checks.
            if (appVersionCode < appConfigResponse.forceUpdate.android.version) {
                appConfigStateDbRepository.save(AppConfigState.ForceUpdate)
                return
            }

            appConfigResponse.systemMaintenance?.let { systemMaintenance ->
                val localSystemMaintenanceUpdatedAt = systemMaintenanceDbRepository.loadSystemMaintenance()?.updatedAt
                // Maintenance is reported when nothing is stored locally, when the stored record
                // is older than the server's updatedAt (for example 10:00 stored against 11:00),
                // or when the server marks it as not available.
                if (localSystemMaintenanceUpdatedAt == null
                    || localSystemMaintenanceUpdatedAt.isBefore(
                        DateTimeUtils.instance.parseDateTime(systemMaintenance.updatedAt)
                    )
                    || !systemMaintenance.available
                ) {
                    appConfigStateDbRepository.save(
                        AppConfigState.SystemMaintenance(SystemMaintenanceModel.fromResponse(systemMaintenance))
                    )
                    return
                }
            }

            if (isRegisteredUser) {
                val eulaLastUpdatedAt = eulaDbRepository.loadLastUpdated()
                // Only a user with a stored acceptance date older than the server's EULA date is
                // asked to accept again; a missing local date never triggers EulaUpdate.
                if (eulaLastUpdatedAt != null
                    && eulaLastUpdatedAt.isBefore(appConfigDbRepository.loadSettings()?.eulaUpdatedAt)
                ) {
                    appConfigStateDbRepository.save(AppConfigState.EulaUpdate)
                    return
                }
            }

            if (isRegisteredUser) {
                val ppLastUpdatedAt = ppDbRepository.loadLastUpdated()
                // Same rule as the EULA check, applied to the privacy policy date; it is reached
                // only when the EULA check did not return.
                if (ppLastUpdatedAt != null
                    && ppLastUpdatedAt.isBefore(appConfigDbRepository.loadSettings()?.ppUpdatedAt)
                ) {
                    appConfigStateDbRepository.save(AppConfigState.PpUpdate)
                    return
                }
            }

            // ドライブ系のデータ取得処理
            val newTaxiRestrictedAreaUpdateAt =
                DateTimeUtils.instance.parseDateTime(appConfigResponse.taxiRestrictedArea.updatedAt)
            // A missing local date makes isTaxiRestrictedUpdate false, so on the first run the
            // cache is kept and only the date is recorded.
            val localTaxiRestrictedAreaUpdateAt = taxiRestrictedAreaDbRepository.loadLastUpdated()
            // 保存済みの更新日時より新しい場合は、エリアを再取得する
            val isTaxiRestrictedUpdate =
                localTaxiRestrictedAreaUpdateAt != null && localTaxiRestrictedAreaUpdateAt.isBefore(
                    newTaxiRestrictedAreaUpdateAt
                )
            // The server date is saved whether or not it is newer, so the next run compares
            // against it.
            taxiRestrictedAreaDbRepository.saveLastUpdated(newTaxiRestrictedAreaUpdateAt)
            if (isTaxiRestrictedUpdate) {
                restrictedAreaRepository.clearCache()
            }
            // Runs in every case; when the cache was cleared just above, this load works from an
            // empty cache.
            restrictedAreaRepository.loadRestrictedAreas()


            // 法務サービス利用エリアの設定取得処理
            val newLegalServiceAreaUpdateAt =
                DateTimeUtils.instance.parseDateTime(appConfigResponse.legalServiceArea.updatedAt)
            val localLegalServiceAreaUpdateAt = legalServiceAreaUpdateAtDbRepository.loadLastUpdated()
            // The area list is downloaded only when no date is stored or the stored date is older;
            // both branches then record the server date.
            if (localLegalServiceAreaUpdateAt == null || localLegalServiceAreaUpdateAt.isBefore(
                    newLegalServiceAreaUpdateAt
                )
            ) {
                val legalServiceArea = legalServiceAreaApiRepository.getLegalServiceArea()
                legalServiceAreaDbRepository.saveLegalServiceArea(legalServiceArea)
                legalServiceAreaUpdateAtDbRepository.saveLastUpdated(newLegalServiceAreaUpdateAt)
            } else {
                legalServiceAreaUpdateAtDbRepository.saveLastUpdated(newLegalServiceAreaUpdateAt)
            }

            // Completed is reached only after every check has passed and both area steps have
            // finished.
            appConfigStateDbRepository.save(AppConfigState.Completed)
        } catch (e: Throwable) {
            // Any exception thrown during the run, including one from the API or a parse, ends the
            // run at Error; settings saved before the failure stay stored.
            appConfigStateDbRepository.save(AppConfigState.Error)
        }
    }

    /**
     * Returns the stored string resource list, or an empty list when no settings are stored.
     */
    override suspend fun saveSettings() = appConfigDbRepository.loadSettings()?.stringResourceList ?: emptyList()

    /**
     * Records the server's EULA date as the user's accepted date; checkNotNull throws
     * IllegalStateException when no settings or no EULA date is stored.
     */
    override suspend fun clearSettings() =
        eulaDbRepository.saveLastUpdated(checkNotNull(appConfigDbRepository.loadSettings()?.eulaUpdatedAt))

    /**
     * Records the server's privacy policy date as the accepted date, and throws in the same way
     * when it is missing.
     */
    override suspend fun fetchLanguage() =
        ppDbRepository.saveLastUpdated(checkNotNull(appConfigDbRepository.loadSettings()?.ppUpdatedAt))

    override suspend fun getArrivalTimeEstimationAcceptanceRate() = appConfigDbRepository.loadSettings()?.arrivalTimeEstimationAcceptanceRate

    override suspend fun fetchTheme() = appConfigDbRepository.loadSettings()?.meterFareEstimation

    /**
     * Emits only stored settings whose featureRestriction is present, skipping null settings and
     * null restrictions.
     */
    override fun themeFlow() = appConfigDbRepository
        .settingsFlow()
        .filter { it?.featureRestriction != null }
        .map { it?.featureRestriction }

    override suspend fun fetchAppVersion() = appConfigDbRepository.loadSettings()?.featureSetting?.gpsLowAlertThresholdMeter

    override suspend fun getMenuBannerList() = appConfigDbRepository.loadSettings()?.menuBannerList ?: emptyList()

    override suspend fun fetchDeviceInfo() = appConfigDbRepository.loadSettings()?.featureRestriction

    /**
     * With no stored settings, no featureRestriction or no prefecture list, the answer is true.
     * For example, with a list holding only a prefecture named A with mirairo false, querying A
     * gives false, while querying B falls back to the global mirairo flag, which is itself true
     * when missing.
     */
    override suspend fun isMirairoRestrictionsPrefecture(prefecture: String): Boolean {
        val featureRestriction = appConfigDbRepository.loadSettings()?.featureRestriction
        val isMirairoRestricted = featureRestriction?.mirairo ?: true
        val prefectureList = featureRestriction?.prefectureList ?: return true

        // 該当する都道府県の設定がなければ全体の設定を使う
        return prefectureList
            .asSequence()
            .filter { it.name == prefecture }
            .map { it.mirairo }
            .toList()
            .firstOrNull()
            ?: isMirairoRestricted
    }

    /**
     * Falls back to 5 when the settings or that field are missing.
     */
    override suspend fun saveNotificationSettings(): Int = appConfigDbRepository.loadSettings()?.featureSetting?.reservationStartPeriodMarginMinutes ?: 5

    override suspend fun fetchPrivacySettings() = appConfigDbRepository.loadSettings()?.storeReviewRequest

    override suspend fun savePrivacySettings() = appConfigDbRepository.loadSettings()?.featureSetting

    /**
     * Emits the wrapping car list only while it is present in the stored settings.
     */
    override fun languageFlow() = appConfigDbRepository
        .settingsFlow()
        .filter { it?.wrappingCarList != null }
        .map { it?.wrappingCarList ?: emptyList() }

    override suspend fun getReservationCallCenterPhoneNumber() = appConfigDbRepository.loadSettings()?.reservationCallCenterPhoneNumber

    /**
     * Falls back to 0 when no threshold is stored.
     */
    override suspend fun getCancelAlertThreshold(): Int = appConfigDbRepository.loadSettings()?.cancelAlertThreshold ?: 0

    override suspend fun resetSettings() = appConfigDbRepository.loadSettings()?.wrappingCarList ?: emptyList()

    override suspend fun saveSettingsItem(item: SystemMaintenanceModel) = systemMaintenanceDbRepository.saveSystemMaintenance(item)

    /**
     * Does nothing when the database already holds a date; otherwise it copies the date from
     * shared preferences, where a stored 0 is treated as no date and replaced by the initial
     * date-time.
     */
    suspend fun syncEulaLastAcceptedAt() {
        eulaDbRepository.loadLastUpdated()?.let { return }
        val epochMillis = context.shared().getSharedLong(SharedKey.EULA_UPDATED_AT)
        val lastAcceptedAt = if (0L == epochMillis) {
            DateTimeUtils.instance.initialDateTime()
        } else {
            DateTimeUtils.instance.fromEpochMillis(epochMillis)
        }
        eulaDbRepository.saveLastUpdated(lastAcceptedAt)
    }

    /**
     * Same migration as syncEulaLastAcceptedAt, for the privacy policy acceptance date.
     */
    suspend fun syncPpLastAcceptedAt() {
        ppDbRepository.loadLastUpdated()?.let { return }
        val epochMillis = context.shared().getSharedLong(SharedKey.PP_UPDATED_AT)
        val lastAcceptedAt = if (0L == epochMillis) {
            DateTimeUtils.instance.initialDateTime()
        } else {
            DateTimeUtils.instance.fromEpochMillis(epochMillis)
        }
        ppDbRepository.saveLastUpdated(lastAcceptedAt)
    }

    /**
     * Both migrations run in one coroutine on the given scope, EULA first, and the constructor
     * returns before they finish.
     */
    init {
        scope.launch {
            syncEulaLastAcceptedAt()
            syncPpLastAcceptedAt()
        }
    }
}
