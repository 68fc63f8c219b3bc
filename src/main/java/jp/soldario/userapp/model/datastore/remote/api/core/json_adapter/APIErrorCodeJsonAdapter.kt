/*
 * Moshi adapter that maps an error code string to the APIErrorCode constant with a matching
 * serviceErrorCode, and writes serviceErrorCode back. BaseSystemApiErrorCodeJsonAdapter also calls
 * it directly.
 */
package jp.soldario.userapp.model.datastore.remote.api.core.json_adapter

import com.squareup.moshi.FromJson
import com.squareup.moshi.ToJson

import jp.soldario.userapp.model.datastore.remote.api.core.APIErrorCode

object APIErrorCodeJsonAdapter {
    @FromJson
    fun fromJson(code: String): APIErrorCode {
        val codeObjects = APIErrorCode.values().filter { it.serviceErrorCode == code }
        // Unknown codes become NONE. If several constants share a code, the first one in
        // declaration order wins.
        return if (codeObjects.isNotEmpty()) codeObjects[0] else APIErrorCode.NONE
    }

    @ToJson
    fun toJson(responseCode: APIErrorCode): String {
        return responseCode.serviceErrorCode
    }
}
