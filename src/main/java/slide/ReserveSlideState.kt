package slide

/**
 * 予約確認パネルのスライドバーの状態
 */
sealed interface ReserveSlideState {
    /** データが届く前 */
    object Default : ReserveSlideState

    /** スライドできる */
    object Shown : ReserveSlideState

    /** 検索中などでスライドできない */
    object Hidden : ReserveSlideState
}
