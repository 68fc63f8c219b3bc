package app.message.repository

/**
 * What the location-detail screen's use case hands on in `ReserveState.Idle`: whether the app
 * runs in Japanese, which decides on which side of the detail the label goes.
 */
data class ReserveModel(val isJapanese: Boolean = false)
