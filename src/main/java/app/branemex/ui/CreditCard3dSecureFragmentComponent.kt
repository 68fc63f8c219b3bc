package app.branemex.ui

/**
 * Receives a tap on a row of the point-exchange history (`CardItemListAdapter`'s listener; the
 * histories view model implements it).
 */
interface CreditCard3dSecureFragmentComponent {
    fun onItemClick(prizeId: Int)
}
