package jp.soldario.userapp.analytics.karte

/**
 * Screen views sent to the marketing SDK outside the activity/fragment table of ScreenTracker: the top map, the
 * menu and the reservation panels. Each carries the view name and title that are sent.
 */
enum class KarteViewEvent(val eventName: String, val title: String) {
    TOP("Top_screen", "トップ画面"),
    MENU("Menu_screen", "メニュー画面"),
    RESERVE_PICKUP_SETTING_PANEL("Reserve_pickup_setting_panel", "予約_迎車設定パネル"),
    RESERVE_ORDER_CREATED("Reserve_order_created_panel", "予約_予約完了パネル"),
}
