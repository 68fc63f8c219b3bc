package app.model

import app.entity.LandmarkEntity
import app.entity.SuggestPlaceEntity

/**
 * A suggest_place_table row with the landmarks its cross-ref rows join to it, as
 * `SuggestPlaceDaoImpl` loads it (`CouponQuerySource.findCoupon`/`getTrialStatuses`).
 */
data class CouponDetail(
    val suggestPlace: SuggestPlaceEntity,
    val landmarks: List<LandmarkEntity>
)
