package jp.soldario.userapp.view.fareinfo.reserve

/**
 * What the reservation's fare info screen shows; the defaults show nothing until the fare arrives.
 */
data class ReserveOrderFareInfoActivityUiModel(
    val selectFareType: ReserveNote = ReserveNote.ReserveNoteThree.instance,
    val isPremiumUser: Boolean = false,
    val meterPrice: PickupFeeDetail = PickupFeeDetail.EmptyPickupFeeDetail.instance,
    val airportFlatRatePrice: PickupFeeDisplay = PickupFeeDisplay.EmptyPickupFee.instance,
    val priceDetails: FarePriceDisplay = FarePriceDisplay.EmptyFarePrice.instance,
    val aboutDiscounts: FareDiscountInfo = FareDiscountInfo.EmptyDiscountInfo.instance,
)
