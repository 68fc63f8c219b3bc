package app.entity

/**
 * Marks a QR payment method in the stored payment method rows; only the row id is kept.
 */
data class QrEntity(val id: Int = 0)
