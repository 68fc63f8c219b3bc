package topview

/**
 * The top screen's bottom bar: the tab of the current order type, and whether a search is running.
 */
data class BottomNavState(
    val selectedTabId: Int,
    val isSearching: Boolean = false
)
