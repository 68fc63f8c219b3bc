package app.branemex.ui

/**
 * One row of the point-exchange history as its binding reads it: the row's [detail], and the tap,
 * handed on to the list's [listener].
 */
class ItemInfo(
    val detail: ItemInfoDetail?,
    private val listener: CreditCard3dSecureFragmentComponent
) {
    fun onItemClick(id: Int) = listener.onItemClick(id)
}
