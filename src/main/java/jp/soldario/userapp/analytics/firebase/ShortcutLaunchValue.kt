package jp.soldario.userapp.analytics.firebase

/**
 * Read value, because toString gives "SOLDARIO_WALLET" and not "S.RIDEWallet".
 */
enum class ShortcutLaunchValue(var value: String) {
    SOLDARIO_WALLET("S.RIDEWallet");
}
