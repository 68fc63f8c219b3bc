package core

/** The value, or 0 when there is none (NearestRoadRequest reads a missing coordinate as 0). */
fun Double?.orZero(): Double = this ?: 0.0

/** The value, or 0 when there is none (ExpiryDatePickerDialog reads a missing timestamp argument as 0). */
fun Long?.mapZeroIfNull(): Long = this ?: 0L
