package jp.soldario.userapp.data.repository.state

/**
 * 予約の車種: all car types, or JPN TAXI only.
 */
enum class ReserveCarType {
    All,
    JpnTaxi
}
