package receipt

/**
 * One year, month or day of the receipt period picker, and whether it can be chosen.
 */
data class DayItem(
    val day: Int,
    val isEnabled: Boolean,
)
