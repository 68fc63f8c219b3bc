/*
 * Moshi adapter that maps an integer response code to the APIResponseCode constant with that code,
 * and writes the integer back.
 */
package jp.soldario.userapp.model.datastore.remote.api.core.json_adapter

import com.squareup.moshi.FromJson
import com.squareup.moshi.ToJson

import jp.soldario.userapp.model.datastore.remote.api.core.APIResponseCode

class APIResponseCodeJsonAdapter {
    @FromJson
    fun fromJson(code: Int): APIResponseCode {
        val codeObjects = APIResponseCode.values().filter { it.code == code }
        // Unknown numbers become ERROR. If codes repeat, the first declared constant wins.
        return if (codeObjects.isNotEmpty()) codeObjects[0] else APIResponseCode.ERROR
    }

    @ToJson
    fun toJson(responseCode: APIResponseCode): Int {
        return responseCode.code
    }
}
