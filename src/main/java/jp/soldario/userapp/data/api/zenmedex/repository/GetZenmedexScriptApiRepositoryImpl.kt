/*
 * Fetches the script text, takes a fixed-length value that follows a marker, and URL-decodes it
 * into an EscottScriptResponse; the fetch and extraction run inside retryIO.
 */
package jp.soldario.userapp.data.api.zenmedex.repository

import okhttp3.ResponseBody
import response.EscottScriptResponse
import app.remote.api2.ZenmedexScriptSource
import java.net.URLDecoder
import jp.soldario.userapp.data.api.zenmedex.RetrofitZenmedexApiService
import jp.soldario.userapp.data.api.util.retryIO

class GetZenmedexScriptApiRepositoryImpl(private val service: RetrofitZenmedexApiService) : ZenmedexScriptSource {
    override suspend fun getZenmedexScript(tokenNinsyoCd: String): EscottScriptResponse = retryIO {
        service.getZenmedexScript(tokenNinsyoCd).extractEncryptValue()
    }

    private fun ResponseBody.extractEncryptValue(): EscottScriptResponse  {
        val value = string()
        val start: Int = value.indexOf("encValue1:'")
        // The encrypted value is the 120 characters following the marker.
        val end: Int = start + 11 + 120
        // 11 is the marker's length, so with the marker at index 40 the slice covers indices 51
        // through 170 before decoding.
        val substance: String = URLDecoder.decode(value.substring(start + 11, end), "UTF-8")
        return EscottScriptResponse(substance)
    }
}
