/*
 * Mutable discount rate and fixed fee, both zero by default.
 */
package jp.soldario.userapp.model.datastore.local.config

data class DisabilityDiscount(
    var rate: Float = 0f,
    var discountFee: Int = 0
)
