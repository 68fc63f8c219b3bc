/*
 * Decides from fixed constructor values whether to ask for a store review. It does this through
 * two independent checks, one after a top driver rating and one after a ride count.
 */
package jp.soldario.userapp.domain.usecase.top

import android.content.pm.PackageInfo
import jp.soldario.userapp.domain.model.persist.StoreReviewConfig
import org.threeten.bp.ZonedDateTime

/**
 * ストアレビュー依頼を行う基準を判定クラス
 */
data class StoreReview(
    private val storeReviewRequestAvailable: Boolean,
    val storeReviewConfig: StoreReviewConfig,
    val lastReviewedTime: ZonedDateTime,
    val retryMilli: Long,
    val lastMilli: Long,
    val countThreshold: Int,
    val isDriverRatingHighest: Boolean,
    private val packageInfo: PackageInfo,
    val appVersion: String,
    val isValidDriverRating: Boolean,
    val driverRatingHighLastReviewedVersion: String,
    val displayedStoreReviewPriority: StoreReviewConfig.PriorityType,
    val isNoRating: Boolean // まだこの回数などで評価されたことがない
) {
    /**
     * True only if the driver rating is valid and the highest, the app version differs from the
     * version last reviewed this way, and the displayed priority is at most DRIVER_REVIEW_5's.
     */
    fun shouldRequestDriverRatingReview(): Boolean =
        isValidDriverRating // ドライバー評価が終わっている
                && isDriverRatingHighest // 最高評価される
                && appVersion != driverRatingHighLastReviewedVersion // まだ、評価してない
                && StoreReviewConfig.PriorityType.DRIVER_REVIEW_5.value >= displayedStoreReviewPriority.value // まだレビュー未配信
    /**
     * A lastMilli of 0 passes; otherwise it must be between 1 and retryMilli minus 1. With
     * retryMilli 1000, a lastMilli of 999 passes and 1000 fails, and a retryMilli of 1 or less
     * leaves only 0 passing.
     */
    fun shouldRequestRideNTimesReview(): Boolean =
        storeReviewRequestAvailable
                && (lastMilli == 0L || lastMilli in 1..(retryMilli-1)) // 1回目もしくは再来依頼
                && countThreshold > 0
                && StoreReviewConfig.PriorityType.RIDE_N_TIMES.value >= displayedStoreReviewPriority.value
                && isNoRating

}
