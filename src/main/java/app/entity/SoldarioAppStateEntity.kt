package app.entity

/**
 * アプリ独自の状態を保持するデータ群。
 */
data class SoldarioAppStateEntity(
    val id: Int = 0,
    val isQRIntroNeverAsk: Boolean = false,
    val isReservationDisclaimerNeverAsk: Boolean = false,
)
