package app.booking

/**
 * フッターのバッジ表示状態
 *
 * @property menu メニュー
 * @property normal 通常配車
 * @property reservation 予約配車
 */
data class FooterBadgeStatus(
    var menu: Boolean,
    var normal: Boolean,
    var reservation: Boolean,
) {
    companion object {
        /**
         * Starting state with no badge shown in the menu, normal or reservation tab.
         */
        fun createDefault() = FooterBadgeStatus(menu = false, normal = false, reservation = false)
    }
}
