/*
 * Has the same three codes and message ids as HelpFaqError; it is the type passed to
 * HelpProxyAPIResponseInterface.onFailure.
 */
package jp.soldario.userapp.model.datastore.remote.api.core

import jp.soldario.userapp.R

enum class HelpProxyError(
  val serviceErrorCode: String,
  val errorMessageId: Int
) {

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
  CONNECTION_ERR("Connection Error", R.string.errorConnection)

}
