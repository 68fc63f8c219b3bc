package app.entity

/**
 * Marks a cash payment method in the stored payment method rows; only the row id is kept.
 */
data class CashEntity(val id: Int = 0)
