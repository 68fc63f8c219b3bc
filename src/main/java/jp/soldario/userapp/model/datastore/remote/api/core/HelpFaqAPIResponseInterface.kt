/*
 * Callbacks that report a finished call either as success or as a HelpFaqError failure.
 */
package jp.soldario.userapp.model.datastore.remote.api.core

/**
 * API処理完了後のコールバックインターフェイス
 */
interface HelpFaqAPIResponseInterface {
    fun onSuccess()
    fun onFailure(helpFaqError: HelpFaqError)
}
