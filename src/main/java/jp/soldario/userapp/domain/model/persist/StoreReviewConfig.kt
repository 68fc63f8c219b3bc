/*
 * Holds store-review state: the last review time, two last-reviewed version strings and a display
 * priority. setDefaultPriorityIfUnset decides from this instance's own fields. It then writes back
 * a copy of whatever the store currently holds, with the current time and RIDE_N_TIMES.
 * PriorityType maps each priority to an int and back through value and fromValue.
 */
package jp.soldario.userapp.domain.model.persist

import org.threeten.bp.Instant
import org.threeten.bp.ZoneId
import org.threeten.bp.ZonedDateTime
import app.storage.PlaceStore

data class StoreReviewConfig(
    val reviewedTime: ZonedDateTime,
    val exchangedPointPrizeLastReviewedVersion: String,
    val driverRatingHighLastReviewedVersion: String,
    val displayedStoreReviewPriority: PriorityType
) {

    /**
     * 優先度が未設定で、レビュー履歴がある場合は RIDE_N_TIMES を保存する
     */
    fun setDefaultPriorityIfUnset(storeReviewConfigRepository: PlaceStore<StoreReviewConfig>) {
        val isExchangedItem = exchangedPointPrizeLastReviewedVersion.isNotEmpty()
        // Epoch zero at +09:00 stands for "never reviewed", so any other reviewedTime counts as
        // review history.
        val isModified = (reviewedTime != Instant.ofEpochMilli(0).atZone(ZoneId.of("+09:00")))
        if (displayedStoreReviewPriority == PriorityType.NOTHING && ( isExchangedItem || isModified )) {
            // The copy starts from the stored value rather than from this instance, so fields held
            // only in the store are kept.
            storeReviewConfigRepository.put(
                storeReviewConfigRepository
                    .get()
                    .copy(
                        reviewedTime = ZonedDateTime.now(),
                        displayedStoreReviewPriority = PriorityType.RIDE_N_TIMES
                    )
            )
        }
    }

    enum class PriorityType(val value: Int) {
        NOTHING(0),
        RIDE_N_TIMES(1),
        DRIVER_REVIEW_5(10),
        EXCHANGED_POINT_PRIZE(20),
        ;
        companion object {
            /**
             * Unknown ints fall back to NOTHING; for example, 5 gives NOTHING.
             */
            fun fromValue(value: Int): PriorityType = values().filter { it.value == value }.firstOrNull() ?: NOTHING
        }
    }

    /**
     * displayedStoreReviewPriority is left out of this text.
     */
    override fun toString(): String = "reviewedTime:$reviewedTime, exchangedPointPrizeLastReviewedVersion:$exchangedPointPrizeLastReviewedVersion, driverRatingHighLastReviewedVersion:$driverRatingHighLastReviewedVersion"

}
