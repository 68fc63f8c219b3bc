package jp.soldario.userapp.analytics.karte

/**
 * The kind of order that the dispatched and departured events report, sent under order_type as its value.
 */
enum class KarteEventOrderType(val value: String) {
    NORMAL("normal"),
    WALLET("wallet"),
    RESERVE("reserve"),
}
