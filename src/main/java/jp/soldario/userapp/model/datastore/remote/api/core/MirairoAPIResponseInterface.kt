/*
 * Callbacks for a finished Mirairo call: success, invalid token, or failure with a MirairoError.
 */
package jp.soldario.userapp.model.datastore.remote.api.core

/**
 * API処理完了後のコールバックインターフェイス
 */
interface MirairoAPIResponseInterface {
    fun onSuccess()
    fun onInvalidToken()
    fun onFailure(mirairoError: MirairoError)
}
