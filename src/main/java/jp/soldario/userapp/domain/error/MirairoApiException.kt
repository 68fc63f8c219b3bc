/*
 * IOException carrying a MirairoError. The secondary constructor turns a nullable type string into
 * that error through getMirairoError.
 */
package jp.soldario.userapp.domain.error

import java.io.IOException
import jp.soldario.userapp.model.datastore.remote.api.core.MirairoError

class MirairoApiException(
    val error: MirairoError,
) : IOException("Mirairo responded with error code (${error.serviceErrorCode})") {
    constructor(type: String?) : this(MirairoError.getMirairoError(type))
}
