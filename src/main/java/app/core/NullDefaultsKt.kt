package app.core

/**
 * Kotlin form of NullDefaults.booleanOrFalse: a missing value reads as false.
 */
fun Boolean?.booleanOrFalse(): Boolean = NullDefaults.booleanOrFalse(this)
