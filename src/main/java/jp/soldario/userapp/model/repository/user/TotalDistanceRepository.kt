/*
 * Fetches the user's total distance from the API on a background thread and publishes it as a
 * kilometre string. A BehaviorProcessor replays the latest string to new subscribers, and the same
 * string is saved to SharedPreferences. On failure, the last saved string or a default is
 * published instead. On an invalid token, BaseRepository's refreshToken runs and the whole update
 * is retried. An analytics event is logged only when the server value differs from the in-memory
 * meter count.
 */
package jp.soldario.userapp.model.repository.user

import analytics.AnalyticsData
import analytics.AnalyticsTracker2
import io.reactivex.rxjava3.core.Flowable
import io.reactivex.rxjava3.processors.BehaviorProcessor
import java.util.Locale
import java.util.concurrent.Executors
import jp.soldario.userapp.analytics.AnalyticsEventType
import jp.soldario.userapp.analytics.EventParamsKey
import jp.soldario.userapp.data.repository.ConfigRepository
import jp.soldario.userapp.model.datastore.local.pref.getLastDistance
import jp.soldario.userapp.model.datastore.local.pref.saveLastDistance
import jp.soldario.userapp.model.datastore.remote.api.core.APIErrorCode
import jp.soldario.userapp.model.datastore.remote.api.core.APIResponseInterface
import jp.soldario.userapp.model.datastore.remote.api.v1.user.GetUserTotalDistanceRequest
import jp.soldario.userapp.model.datastore.remote.index.ApiId
import jp.soldario.userapp.model.repository.base.BaseRepository
import kotlinx.coroutines.runBlocking

class TotalDistanceRepository(
    private val analyticsEventProvider: AnalyticsTracker2,
    private val firestoreRepository: ConfigRepository,
) : BaseRepository() {
    /**
     * Kept only in memory and starts at 0 for each instance, so the first nonzero response logs an
     * event even if it matches the previous app run.
     */
    private var totalDistanceMeters: Int = 0

    private val totalDistanceProcessor = BehaviorProcessor.create<String>()

    fun getTotalDistanceStream(): Flowable<String> = totalDistanceProcessor.hide()

    fun updateTotalDistance() {
        // Every call, including the retry after a token refresh, creates its own single-thread
        // executor so the request runs off the caller's thread.
        Executors.newSingleThreadExecutor().execute {
            val appKey = getAppKey()
            val accessToken = getUserAccessToken()
            val request = GetUserTotalDistanceRequest()
            request.setResponseListener(object : APIResponseInterface {
                override fun onSuccess() {
                    // Example: with 0 held and a response of 12345, the count becomes 12345, an
                    // event is logged, and "12.3km" is published.
                    if (totalDistanceMeters != request.response.totalDistance) {
                        totalDistanceMeters = request.response.totalDistance
                        logTotalDistanceEvent(totalDistanceMeters)
                    }
                    // Publishes on every success, even when the value is unchanged.
                    formatDistance(totalDistanceMeters)
                }

                override fun onFailureWithCode(errorCode: APIErrorCode, id: ApiId) {
                    // Replays the string saved by an earlier publishDistance; only when none
                    // exists is the fixed default used.
                    val lastDistance = getLastDistance()
                    publishDistance(lastDistance ?: "0.0 km")
                }

                override fun onInvalidToken() {
                    // runBlocking blocks this executor thread until each fetch returns, and
                    // checkNotNull throws IllegalStateException inside the callback if a fetch
                    // yields null.
                    val clientId = runBlocking { checkNotNull(firestoreRepository.fetchAppConfig()) }
                    val clientSecret = runBlocking { checkNotNull(firestoreRepository.fetchBanners()) }
                    // The retry callback is the fourth parameter; the fifth keeps its default.
                    refreshToken("GetUserTotalDistance", clientId, clientSecret, {
                        // Restarts the full update from scratch with freshly read app key and
                        // access token.
                        updateTotalDistance()
                    })
                }
            })
            // The listener is attached before the request is sent, so the response reaches the
            // callbacks above.
            request.get(accessToken, appKey)
        }
    }

    private fun getLastDistance(): String? = getSharedPreferences().getLastDistance()

    private fun logTotalDistanceEvent(totalDistanceMeters: Int) {
        val params = mapOf(EventParamsKey.VALUE to totalDistanceMeters)
        analyticsEventProvider.track(AnalyticsData(AnalyticsEventType.TOTAL_DISTANCE, params))
    }

    private fun formatDistance(distanceMeter: Int) {
        // Meters to kilometers, formatted to one decimal place; for example, 12345 gives 12.345,
        // then "12.3km".
        val km = distanceMeter.toDouble().div(1000)
        val distance = String.format(Locale.JAPAN, "%1\$.1f", km) + "km"
        publishDistance(distance)
    }

    private fun publishDistance(distance: String) {
        totalDistanceProcessor.onNext(distance)
        // Saving here gives the failure path a value to replay.
        getSharedPreferences().saveLastDistance(distance)
    }
}
