/*
 * Keys for plain, unencrypted preference values; the helpers in SharedPref.kt store each one under
 * key.name, so the constant's name is the stored key string. Renaming a constant therefore leaves
 * earlier saved values unreadable under the new name. Each value's type is fixed only by the
 * helper that writes it: LAST_LAT and LAST_LON are Floats, LAST_DISTANCE is a String, and
 * PREFERRED_FARE_TYPE and MIRAIRO_LINK_STATUS are Ints. The others go through the generic boolean,
 * long, string and string-set helpers. SharedPreferences throws ClassCastException when a key is
 * read with a getter of a different type.
 */
package jp.soldario.userapp.model.datastore.local.pref

/**
 * SharedPreferences Key
 */
enum class SharedKey {

    /** ログイン済みかどうか */
    IS_LOGIN,

    /** QR未登録で今後聞かない */
    IS_QR_NEVER_ASK,

    /** Tokenをサーバに送信し終えたかどうか */
    HAS_COMPLETED_SENT_FCM,

    /** 利用規約の最終更新日 */
    EULA_UPDATED_AT,

    /** プライバシーポリシーの最終更新日 */
    PP_UPDATED_AT,

    /** システムメンテナンス情報の最終更新日 */
    SYSTEM_MAINTENANCE_UPDATED_AT,

    /** 配車禁止エリアデータの最終更新日 */
    RESTRICTED_AREA_UPDATED_AT,

    /** サービス提供エリアデータの最終更新日 */
    LEGAL_SERVICE_AREA_UPDATED_AT,

    /** 最終利用時のマップを表す緯度 */
    LAST_LAT,

    /** 最終利用時のマップを表す経度 */
    LAST_LON,

    /** 最終利用時の走行距離 */
    LAST_DISTANCE,

    /** 直接決済 */
    DIRECT_PAYMENT,

    /** ストアレビュー日時 */
    STORE_REVIEWED_AT,

    /** 前回利用した支払方法 */
    PREFERRED_FARE_TYPE,

    /** 最終既読のお知らせの日時 */
    NEWS_LATEST_READ_DATETIME,

    /** 最終既読のPUSHお知らせの日時 */
    NEWS_PUSH_LATEST_READ_DATETIME,

    /** 既読メッセージの送信日時 */
    READ_MESSAGES_SEND_DATETIME,

    /** アカウント設定リマインダーを表示済みか */
    IS_SHOWN_ACCOUNT_REMINDER,

    /** アプリ再起動が必須な状態かどうか */
    IS_NEED_RESTART,

    /** 予約用の法人選択ツールチップ表示可否 */
    IS_COMPANY_SELECTION_FOR_RESERVE_TOOLTIP_ENABLED,

    /** 無効なお気に入りのダイアログを表示済みか */
    IS_INVALID_SHOWN_FAVORITE_DIALOG,

    /** 注文お気に入りのダイアログを表示済みか */
    IS_SHOWN_ORDER_FAVORITE_DIALOG,

    /** 既読のラッピングイントロID */
    WRAPPING_INTRO_READ_IDS,

    /** みらいろ連携ステータス */
    MIRAIRO_LINK_STATUS,

    /** データ復旧チェック */
    RECOVERY_CHECKER_CAB,

    /**
     * 予約エリアセクションの最終更新日
     */
    RESERVE_AREA_SECTIONS_UPDATED_AT,

    /**
     * ポイント景品交換後のレビューを確認済みのバージョン
     */
    EXCHANGED_POINT_PRIZE_LAST_REVIEWED_VERSION,

    /** ドライバー高評価後のレビューを確認済みのバージョン */
    DRIVER_RATING_HIGH_LAST_REVIEWED_VERSION,
    /**
     * Unlike its neighbours it has no doc comment; as with the others, reads must use the getter
     * matching whichever typed helper writes it.
     */
    DISPLAYED_STORE_REVIEW_PRIORITY,
    /**
     * 自動決済失敗のダイアログを表示するかどうか
     */
    AUTO_PAYMENT_FAILURE_SHOW_DIALOG,
    /** 自動決済失敗の通知アイコンを表示するか */
    AUTO_PAYMENT_FAILURE_SHOW_NOTIFICATION_ICON
}
