/*
 * Moshi adapter that resolves an error code string. It first looks for a constant whose
 * httpErrorCode and errorMessageId are both 0. If none matches, it delegates to
 * APIErrorCodeJsonAdapter, which falls back to NONE.
 */
package jp.soldario.userapp.model.datastore.remote.api.core.json_adapter

import com.squareup.moshi.FromJson
import com.squareup.moshi.ToJson

import jp.soldario.userapp.model.datastore.remote.api.core.APIErrorCode

class BaseSystemApiErrorCodeJsonAdapter {
    @FromJson
    fun fromJson(code: String): APIErrorCode {
        val codeObjects = APIErrorCode.values().find {
            // httpErrorCode = 0 かつ errorMessageId = 0 のもので該当するかどうかをチェック
            it.httpErrorCode == 0 &&
                    it.serviceErrorCode == code &&
                    it.errorMessageId == 0
        }
        // If two constants share code X, the one with both values equal to 0 is chosen, even when
        // it is declared later.
        return codeObjects ?: run {
            APIErrorCodeJsonAdapter.fromJson(code = code)
        }
    }

    @ToJson
    fun toJson(responseCode: APIErrorCode): String {
        return responseCode.serviceErrorCode
    }
}
