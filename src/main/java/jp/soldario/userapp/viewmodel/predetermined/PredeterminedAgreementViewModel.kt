/*
 * Backs a fare agreement screen by recording the user's consent both remotely and locally. When
 * the screen finishes, it may clear a stored launch setting and save a fare type, then signal
 * observers through agreementScreenEnd. agreeWithPredeterminedTermsOfUse must be called from a
 * coroutine.
 */
package jp.soldario.userapp.viewmodel.predetermined

import analytics.AnalyticsData
import analytics.AnalyticsTracker2
import androidx.lifecycle.LiveData
import androidx.lifecycle.MutableLiveData
import androidx.lifecycle.ViewModel
import androidx.lifecycle.viewModelScope
import api2.NotificationSettingApi
import app.core.PerformanceTimer
import app.datasource.LaunchSettingGoogleMapSchemeDbRepository
import app.datasource.LocationSettingSource
import jp.soldario.userapp.analytics.AnalyticsEventType
import jp.soldario.userapp.analytics.EventParamsKey
import jp.soldario.userapp.analytics.firebase.FareAgreementScreenValue
import jp.soldario.userapp.data.repository.NormalOrderRepository2
import jp.soldario.userapp.model.datastore.local.config.FareType
import jp.soldario.userapp.model.repository.route.RouteRepository
import kotlinx.coroutines.launch

class PredeterminedAgreementViewModel(
    private val routeRepository: RouteRepository,
    private val isPredeterminedAgreedApiRepository: NotificationSettingApi,
    private val isPredeterminedAgreedDbRepository: LocationSettingSource,
    private val launchSettingGoogleMapSchemeDbRepository: LaunchSettingGoogleMapSchemeDbRepository,
    private val normalOrderRepository: NormalOrderRepository2,
) : ViewModel() {

    /**
     * Receives Unit on each onAgreementScreenEnd call through value, so that call must run on the
     * main thread.
     */
    private val _agreementScreenEnd = MutableLiveData<Unit>()
    val agreementScreenEnd: LiveData<Unit>
        get() = _agreementScreenEnd

    init {
        // Resets the shared timer each time this view model is created.
        PerformanceTimer.INSTANCE.reset()
    }

    /**
     * 合意済みフラグを保存する
     * @return nullなら成功、例外ありなら失敗
     */
    suspend fun agreeWithPredeterminedTermsOfUse(): Exception? {
        // If either save throws, the local flag is rewritten as false and the exception is
        // returned, not rethrown.
        return try {
            isPredeterminedAgreedApiRepository.setNotificationEnabled(true)
            isPredeterminedAgreedDbRepository.saveSetting(true)
            null
        } catch (throwable: Exception) {
            isPredeterminedAgreedDbRepository.saveSetting(false)
            throwable
        }
    }

    fun onAgreementScreenEnd() {
        val routeData = routeRepository.routeData
        // For example, a route with hasPredetermined true gives Predetermined.
        val fareType = if (routeData.hasPredetermined) FareType.Predetermined else FareType.Normal
        // The stores change only when the route's current fare type is Normal; the launch does not
        // wait, so the end signal below may fire first.
        if (routeData.fareType == FareType.Normal) {
            viewModelScope.launch {
                launchSettingGoogleMapSchemeDbRepository.delete()
                normalOrderRepository.saveFareType(fareType)
            }
        }
        _agreementScreenEnd.value = Unit
    }

    /**
     * Sends a single screen-view event whose value parameter is AGREEMENT.
     */
    fun trackAgreementScreenView() = AnalyticsTracker2.track(
        AnalyticsData(
            AnalyticsEventType.PREDETERMINED_FARE_AGREEMENT_SCREEN,
            mapOf(EventParamsKey.VALUE to FareAgreementScreenValue.AGREEMENT)
        )
    )
}
