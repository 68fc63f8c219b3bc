package flatrate

import app.dispatch2.ReserveFlatRateFee

/**
 * The reservation's flat-rate fee list (reserve type, departure area section and fee of each entry), as the
 * fare-info repository and the quick-setup confirm view model build it from the fee-list response.
 */
class FlatRateFeeList(val fees: List<ReserveFlatRateFee>) : List<ReserveFlatRateFee> by fees
