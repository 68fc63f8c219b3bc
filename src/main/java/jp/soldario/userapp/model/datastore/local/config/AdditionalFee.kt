/*
 * Groups four integer fee amounts, each defaulting to zero; three are nullable.
 */
package jp.soldario.userapp.model.datastore.local.config

data class AdditionalFee(
    var pickupFee :Int? = 0,
    var roadFee : Int =0,
    var reserveFee  :Int? =0,
    var carTypeFee :Int? = 0
)
