/*
 * Maps the service error codes of Expense calls to string resource ids, and getExpenseError turns
 * a code string into an entry.
 */
package jp.soldario.userapp.model.datastore.remote.api.core

import jp.soldario.userapp.R

enum class ExpenseError(val serviceErrorCode: String, val errorMessageId: Int) {
    /**
     * 無効なトークンエラー
     */
    INVALID_TOKEN("ErrInvalidToken", 0),

    /**
     * リソースが見つかない
     */
    NOT_FOUND("ErrNotFound", R.string.errorNotFound),

    /**
     * 予期しないエラー
     */
    UNEXPECTED("ErrUnexpected", R.string.errorUnexpected),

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
    CONNECTION_ERR("Connection Error", R.string.errorConnection);

    companion object {
        /**
         * Returns the first entry whose serviceErrorCode equals type; for example, "ErrNotFound"
         * gives NOT_FOUND. A null or unknown code makes first() throw, and the catch returns
         * SYSTEM_ERR instead.
         */
        fun getExpenseError(type: String?) =
            try {
                values().filter { it.serviceErrorCode == type }
                    .first()
            } catch (e: NoSuchElementException) {
                SYSTEM_ERR
            }
    }
}
