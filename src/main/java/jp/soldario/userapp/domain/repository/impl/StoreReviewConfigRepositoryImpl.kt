/*
 * Maps a StoreReviewConfig to and from four typed preference entries keyed by SharedKey. get reads
 * each entry with its own default and rebuilds the config. put writes all four entries inside one
 * execute block.
 */
package jp.soldario.userapp.domain.repository.impl

import app.storage.PlaceStore
import app.storage.TypedPreferences
import jp.soldario.userapp.domain.model.persist.StoreReviewConfig
import jp.soldario.userapp.model.datastore.local.pref.SharedKey
import org.threeten.bp.Instant
import org.threeten.bp.ZoneId
import org.threeten.bp.ZonedDateTime

class StoreReviewConfigRepositoryImpl(val keyValueRepository: TypedPreferences<Enum<*>>): PlaceStore<StoreReviewConfig> {
    /**
     * Missing entries fall back to defaults: the time to 0L, which is the epoch instant, both
     * version strings to their default, and the priority to NOTHING's value converted through
     * fromValue.
     */
    override fun get() = StoreReviewConfig(
            reviewedTime = keyValueRepository.getLong(SharedKey.STORE_REVIEWED_AT, 0L).toZonedDateTime(),
            exchangedPointPrizeLastReviewedVersion = keyValueRepository.getString(SharedKey.EXCHANGED_POINT_PRIZE_LAST_REVIEWED_VERSION, ""),
            driverRatingHighLastReviewedVersion = keyValueRepository.getString(SharedKey.DRIVER_RATING_HIGH_LAST_REVIEWED_VERSION,""),
            displayedStoreReviewPriority = StoreReviewConfig.PriorityType.fromValue(keyValueRepository.getInt(SharedKey.DISPLAYED_STORE_REVIEW_PRIORITY, StoreReviewConfig.PriorityType.NOTHING.value)))

    /**
     * The fixed +09:00 offset has no daylight-saving rules, so every stored value maps to exactly
     * one local time, for example 0L becomes 1970-01-01T09:00+09:00.
     */
    private fun Long.toZonedDateTime(): ZonedDateTime = Instant.ofEpochMilli(this).atZone(ZoneId.of("+09:00"))

    private fun writeConfig(value: StoreReviewConfig) {
        keyValueRepository.execute(false) {
            // toInstant drops the zone, so any reviewedTime round-trips as the same instant even
            // if it was built in another zone.
            it.putLong(SharedKey.STORE_REVIEWED_AT, value.reviewedTime.toInstant().toEpochMilli())
            it.putString(SharedKey.EXCHANGED_POINT_PRIZE_LAST_REVIEWED_VERSION, value.exchangedPointPrizeLastReviewedVersion)
            it.putString(SharedKey.DRIVER_RATING_HIGH_LAST_REVIEWED_VERSION, value.driverRatingHighLastReviewedVersion)
            it.putInt(SharedKey.DISPLAYED_STORE_REVIEW_PRIORITY, value.displayedStoreReviewPriority.value)
        }
    }

    override fun put(value: StoreReviewConfig) = writeConfig(value)
}
