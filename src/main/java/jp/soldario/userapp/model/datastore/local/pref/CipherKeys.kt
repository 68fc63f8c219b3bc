package jp.soldario.userapp.model.datastore.local.pref

/**
 * Cipherキー
 */
enum class CipherKeys {
    /** Cab API CookieのToken */
    ACCESS_TOKEN,

    /** Cab APIヘッダーのApp-Key */
    APP_KEY,

    /** ユーザID */
    USER_ID,

    /** ユーザパスワード */
    USER_PASS,

    /** ユーザAccess-Token */
    USER_ACCESS_TOKEN,

    /** ユーザRefresh-Token */
    USER_REFRESH_TOKEN,

    /** FCMトークン */
    FCM_TOKEN,

    /** ライドプログラムのクライアントSecret */
    RIDE_PROGRAM_CLIENT_SECRET,

    /** ライドプログラムのAuthToken */
    RIDE_PROGRAM_AUTH_TOKEN,

    /** ライドプログラムのAuthSecret */
    RIDE_PROGRAM_AUTH_SECRET,

    /** ログイン時未認証メール */
    USER_LOGIN_UNVERIFIED_EMAIL,

    /** 領収書に印字する会社名 */
    RECEIPT_NAME,

    /** 領収書の送信先メールアドレス */
    RECEIPT_EMAIL,

    /** すでに読んだメッセージの注文番号リスト */
    READ_MESSAGES_ORDER_NO,

    /** 未読メッセージの注文番号リスト */
    UNREAD_MESSAGES_ORDER_NO,
    /**
     * Entry names double as stored preference keys, so renaming or removing one orphans the value
     * already saved under the old name.
     */
    RECEIVED_MESSAGE,

    // 注文取消アラートの最新の注文番号
    CANCEL_ALERT_LATEST_ORDER_NO,

    /** FCM用の一時注文データ */
    TEMP_ORDER_DATA_FOR_FCM,

    // 事前確定キャンセルを確認済みかどうか
    PREDETERMINED_CANCEL_CHECKED,

    /** ラッピング車両の注文情報 */
    WRAPPING_CAR_ORDER_INFO,

    /** 法人配車スキーマ連携による注文情報 */
    COMPANY_SCHEME_ORDER_INFO,

    /**
     * 完了イベントを送信済みの注文番号
     */
    COMPLETE_EVENT_POSTED_ORDER_NO,

    /**
     * ライドプログラム用のFCMトークン保存状態
     */
    RIDE_PROGRAM_SAVE_FCM_TOKEN,
}
