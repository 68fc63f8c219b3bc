package jp.soldario.userapp.domain.error

import java.io.IOException
import jp.soldario.userapp.model.datastore.remote.api.core.CabResultCode
import jp.soldario.userapp.model.datastore.remote.api.core.ZenmeDexResponseCode

/**
 * @param zenmedexResponseCode ZenmeDex Error Code
 * @param cabResultCode CabResultCode
 */
class CABApiException(
	val zenmedexResponseCode: ZenmeDexResponseCode,
	val cabResultCode: CabResultCode?,
) : IOException("CAB System responded with error code ${zenmedexResponseCode.value} and ${cabResultCode?.name}.")
