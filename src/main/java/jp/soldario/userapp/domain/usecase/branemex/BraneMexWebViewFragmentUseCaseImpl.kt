/*
 * Drives the state of a prize-exchange web view. The screen type given at construction sets the
 * first ExchangeResult, and only a history-detail screen then moves through loading to success or
 * error when loadPrizedUrlIfNeeded runs. Callers watch these changes through getState, which
 * exposes the single MutableStateFlow as read-only. Separately, reloadPage reads and updates the
 * stored review config to decide whether to ask for a store review. onError and openUri pass their
 * input on to crash reporting and analytics.
 */
package jp.soldario.userapp.domain.usecase.branemex

import android.content.pm.PackageInfo
import android.net.Uri
import androidx.lifecycle.SavedStateHandle
import analytics.AnalyticsData
import analytics.AnalyticsTracker2
import app.binding.adapter.LocalizedUrlExtensions.buildLocalizedUrls
import crash.CrashReporter
import app.branemex.BraneMexWebViewUseCase
import app.branemex.ui.BraneMexWebViewFragmentArgs as BraneMexWebViewArgs
import app.storage.PlaceStore
import app.device.PackageInfoProvider
import jp.soldario.userapp.analytics.AnalyticsEventType
import jp.soldario.userapp.analytics.EventParamsKey
import jp.soldario.userapp.data.repository.PointPrizeRepository
import jp.soldario.userapp.domain.model.persist.StoreReviewConfig
import jp.soldario.userapp.viewmodel.branemex.BraneMexWebViewType
import kotlinx.coroutines.flow.MutableStateFlow
import kotlinx.coroutines.flow.StateFlow
import kotlinx.coroutines.flow.asStateFlow
import kotlinx.coroutines.flow.update

internal class BraneMexWebViewFragmentUseCaseImpl constructor(
    webViewType: BraneMexWebViewType,
    private val pointPrizeRepository: PointPrizeRepository,
    private val analyticsEventProvider: AnalyticsTracker2,
    private val storeReviewConfigRepository: PlaceStore<StoreReviewConfig>,
    private val packageInfoProvider: PackageInfoProvider,
    private val crashReporter: CrashReporter,
) : BraneMexWebViewUseCase {
    /**
     * The initial state follows the screen type: HowToEarn starts cancelled, and AfterExchange
     * starts with the localized URLs built from its given url. ExchangeHistoryDetail starts as
     * PrizeNoneResult holding only the prize id, and its URL must be fetched later.
     */
    private val mutableState: MutableStateFlow<ExchangeResult> = MutableStateFlow(
        when (webViewType) {
            is BraneMexWebViewType.HowToEarn -> ExchangeResult.CancelledExchangeResult.instance
            is BraneMexWebViewType.AfterExchange -> ExchangeResult.AfterExchangeResult(
                buildLocalizedUrls(webViewType.url)
            )

            is BraneMexWebViewType.ExchangeHistoryDetail -> ExchangeResult.PrizeExchangeResult.PrizeNoneResult(webViewType.prizeId)
        }
    )

    /**
     * Read-only view of the one state flow, so every state change happens inside this class.
     */
    override fun getState(): StateFlow<ExchangeResult> = mutableState.asStateFlow()

    /**
     * Takes webViewType from the navigation arguments held in the SavedStateHandle and passes it,
     * with the other dependencies unchanged, to the primary constructor.
     */
    constructor(savedStateHandle: SavedStateHandle,
                pointPrizeRepository: PointPrizeRepository,
                analyticsEventProvider: AnalyticsTracker2,
                storeReviewConfigRepository: PlaceStore<StoreReviewConfig>,
                packageInfoProvider: PackageInfoProvider,
                crashReporter: CrashReporter) : this(
        BraneMexWebViewArgs.fromSavedStateHandle(savedStateHandle).webViewType,
        pointPrizeRepository,
        analyticsEventProvider,
        storeReviewConfigRepository,
        packageInfoProvider,
        crashReporter)


    override suspend fun loadPrizedUrlIfNeeded() {
        val currentItem = mutableState.value
        // Any state other than PrizeNoneResult returns at once. A call made during loading, after
        // success or after an error does nothing, so an error state is not retried here.
        if (currentItem !is ExchangeResult.PrizeExchangeResult.PrizeNoneResult) { return }
        val prizeId = currentItem.prizeId
        // Moving to loading before the fetch lets observers show progress, and a later call then
        // finds the state is no longer PrizeNoneResult.
        mutableState.update { ExchangeResult.PrizeExchangeResult.PrizeLoadingResult(prizeId) }
        try {
            val pointPrize = pointPrizeRepository.fetchPointPrizes(prizeId)
            mutableState.update {
                ExchangeResult.PrizeExchangeResult.PrizeSuccessResult(
                    prizeId,
                    buildLocalizedUrls(pointPrize.prizedUrl)
                )
            }
        } catch (throwable: Throwable) {
            // A failure in the fetch or in building the localized URLs ends in PrizeErrorResult
            // with the same prize id and the throwable. Nothing goes to the crash reporter from
            // here.
            mutableState.update {
                ExchangeResult.PrizeExchangeResult.PrizeErrorResult(
                    prizeId,
                    throwable
                )
            }
        }
    }

    /**
     * Errors only go to the crash reporter, and the state is left as it was.
     */
    override fun onError(throwable: Throwable) {
        crashReporter.report(throwable)
    }

    /**
     * Only records an external-link click event with the full URI string as its value. It does not
     * open the URI itself.
     */
    override fun openUri(url: Uri) {
        analyticsEventProvider.track(
            analyticsData = AnalyticsData(
                eventType = AnalyticsEventType.CLICK_WEB_VIEW_EXTERNAL_LINK,
                eventParams = mapOf(EventParamsKey.VALUE to url.toString())
            )
        )
    }

    override suspend fun reloadPage(): Boolean {
        // ポイント交換後のレビュー依頼は、アプリのバージョンごとに一度だけ行う
        val storeReviewConfig = storeReviewConfigRepository.get()
        val displayedStoreReviewPriority: StoreReviewConfig.PriorityType = storeReviewConfig.displayedStoreReviewPriority
        // versionName is read from the package info on each call, so after an app update the
        // exchange can trigger a review again.
        val appVersion = packageInfoProvider.get().versionName
        // A review is due only when the exchanged-prize priority compares at or above the stored
        // displayed priority and the current version name differs from the last version reviewed
        // after an exchange. For example, if the stored last version equals the current version
        // name, the result is false whatever the priority.
        val shouldStoreReview = StoreReviewConfig.PriorityType.EXCHANGED_POINT_PRIZE >= displayedStoreReviewPriority &&
            appVersion != storeReviewConfig.exchangedPointPrizeLastReviewedVersion

        // Saving before returning records this version and sets the displayed priority to the
        // exchanged-prize level. A second call on the same version therefore returns false.
        if (shouldStoreReview) {
            storeReviewConfigRepository.put(
                storeReviewConfig.copy(
                    exchangedPointPrizeLastReviewedVersion = appVersion,
                    displayedStoreReviewPriority = StoreReviewConfig.PriorityType.EXCHANGED_POINT_PRIZE
                )
            )
        }

        // True tells the caller to request a store review now, and false means no request.
        return shouldStoreReview
    }
}
