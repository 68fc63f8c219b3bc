/*
 * Maps Mirairo service error codes, including the account and certificate errors, to string
 * resource ids. getMirairoError looks up an entry by its code and falls back to SYSTEM_ERR.
 */
package jp.soldario.userapp.model.datastore.remote.api.core

import jp.soldario.userapp.R

enum class MirairoError(val serviceErrorCode: String, val errorMessageId: Int) {
    /**
     * 無効なトークンエラー
     */
    INVALID_TOKEN("ErrInvalidToken", 0),

    /**
     * リソースが見つかない
     */
    NOT_FOUND("ErrNotFound", 0),

    /**
     * 認証に使用したアカウントが異なるエラー
     */
    INVALID_ACCOUNT("ErrInvalidAccount", R.string.errorInvalidAccount),

    /**
     * 認証時に証明書が見つからないエラー
     */
    NO_CERTIFICATE_FOUND("ErrNoCertificateFound", R.string.errorNoCertificateFound),

    /**
     * 認証時に証明書失効エラー
     */
    CERTIFICATE_EXPIRED("ErrCertificateExpired", R.string.errorCertificateExpired),

    /**
     * サーバーメンテナンス中
     */
    SYSTEM_MAINTENANCE("ErrSystemMaintenance", R.string.errorSystemMaintenance),

    /***
     * 不正なリクエスト
     */
    BAD_REQUEST("ErrBadRequest", R.string.errorBadRequest),

    /***
     * サーバーエラー（未定義系）
     */
    SYSTEM_ERR("Internal Server Error", R.string.errorUnexpected),

    /***
     * 通信エラー（クライアント→サーバ通信系）
     */
    CONNECTION_ERR("Connection Error", R.string.errorConnection),

    /**
     * 自動実行エラー
     */
    LAUNCH_REQUEST("", R.string.errorLaunchRequest);

    companion object {
        /**
         * Scans all entries and takes the first one whose code matches; for example,
         * "ErrCertificateExpired" gives CERTIFICATE_EXPIRED. With no match, including a null type,
         * first() throws NoSuchElementException and SYSTEM_ERR is returned. The match is
         * case-sensitive, and "Internal Server Error" also yields SYSTEM_ERR directly.
         */
        fun getMirairoError(type: String?) =
            try {
                values().filter { it.serviceErrorCode == type }
                    .first()
            } catch (e: NoSuchElementException) {
                SYSTEM_ERR
            }
    }
}
