/*
 * Callbacks for a finished call; onInvalidToken has an empty body, so implementers may leave it
 * out.
 */
package jp.soldario.userapp.model.datastore.remote.api.core

/**
 * API処理完了後のコールバックインターフェイス
 */
interface HelpProxyAPIResponseInterface {
    fun onSuccess()
    fun onFailure(helpProxyError: HelpProxyError)
    fun onInvalidToken() {}
}
