/*
 * Exception for a BaseSystem error code, carrying the code, a message and an optional
 * LockedOrderDispatch. The IOException message embeds both the code and the text.
 */
package jp.soldario.userapp.domain.error

import app.dispatch2.LockedOrderDispatch
import java.io.IOException
import jp.soldario.userapp.domain.model.persist.api.basesystem.BaseSystemErrorCode
import jp.soldario.userapp.model.datastore.remote.api.core.APIErrorCode

/**
 * @param errorCode Failed API return code
 */
class BaseSystemApiException(
	val errorCode: BaseSystemErrorCode,
	val errorMessage: String,
	val lockedOrderDispatch: LockedOrderDispatch?,
) : IOException("BaseSystem responded with error code ($errorCode): $errorMessage") {

	companion object {}

	constructor(error: BaseSystemErrorCode, errorMessage: String) : this(error, errorMessage, null)
	/**
	 * The code is looked up by the serviceErrorCode name. The message is left empty and the
	 * dispatch null.
	 */
	constructor(error: APIErrorCode) : this(
		error = BaseSystemErrorCode.fromName(error.serviceErrorCode),
		errorMessage = ""
	)
}
