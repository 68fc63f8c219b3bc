/*
 * Groups a distance discount fee with a disability discount, both zero-valued by default.
 */
package jp.soldario.userapp.model.datastore.local.config

data class DiscountInfo(
    var distancedDiscountFee: Int = 0,
    var disabilityDiscount: DisabilityDiscount = DisabilityDiscount()
)
