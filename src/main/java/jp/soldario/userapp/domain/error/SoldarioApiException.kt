/*
 * Data-class IOException for a Soldario API error code, recording which API failed and an optional
 * code type.
 */
package jp.soldario.userapp.domain.error

import java.io.IOException
import jp.soldario.userapp.domain.model.persist.api.soldario.SoldarioCodeType
import jp.soldario.userapp.domain.model.persist.api.soldario.SoldarioErrorCode

/**
 * API からのエラーコードに対する Exception.
 *
 * @property apiName APIの名前
 * @property error エラーコード
 */
data class SoldarioApiException(
	val apiName: String,
	val error: SoldarioErrorCode,
	val codeType: SoldarioCodeType?
) : IOException(
	when (codeType) {

		/**
		 * The code type appears only when present. For example, a null codeType gives "Error:
		 * $error on $apiName".
		 */
		null -> "Error: $error on $apiName"
		else -> "Error: $error with $codeType on $apiName"
	}
)
