package jp.soldario.userapp.domain.error

import java.io.IOException
import jp.soldario.userapp.domain.model.persist.api.soldario.SoldarioBizErrorCode

/**
 * Business Server からのエラーコードに対する Exception.
 *
 * @property errorCode エラーコード
 */
data class SoldarioBusinessApiException(
	val errorCode: SoldarioBizErrorCode
) : IOException("Acme Business Server responded with error code ($errorCode)")
