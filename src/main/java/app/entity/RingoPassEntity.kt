package app.entity

/**
 * Marks a RingoPass payment method in the stored payment method rows; only the row id is kept.
 */
data class RingoPassEntity(val id: Int = 0)
