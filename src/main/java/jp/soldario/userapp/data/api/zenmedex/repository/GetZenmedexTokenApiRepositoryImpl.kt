/*
 * Sends the encrypted value and fingerprint, then reads two named inputs from the returned HTML
 * into a ZenmedexTokenResponse. The same names appear as form fields in putZenmedexDecide.
 */
package jp.soldario.userapp.data.api.zenmedex.repository

import okhttp3.ResponseBody
import app.zenmedex.token.ZenmedexTokenResponse
import app.remote.api2.ZenmedexTokenSource
import jp.soldario.userapp.data.api.zenmedex.RetrofitZenmedexApiService
import jp.soldario.userapp.data.api.util.retryIO
import org.jsoup.Jsoup

class GetZenmedexTokenApiRepositoryImpl(private val service: RetrofitZenmedexApiService) : ZenmedexTokenSource {
    override suspend fun getZenmedexToken(encryptValue: String, fingerPrint: String): ZenmedexTokenResponse = retryIO {
        service.getZenmedexToken(encryptValue, fingerPrint).parseTokens()
    }

    private fun ResponseBody.parseTokens(): ZenmedexTokenResponse {
        val document = Jsoup.parse(string())
        // A missing input yields an empty string rather than an error, so a page without it still
        // produces a response.
        val htmlToken = document.selectFirst("input[name=jp.spsv.springsupport.message.TOKEN]")?.`val`() ?: ""
        val strutsToken = document.selectFirst("input[name=strutsToken]")?.`val`() ?: ""
        // The constructor takes strutsToken first, the reverse of the order read above.
        return ZenmedexTokenResponse(strutsToken, htmlToken)
    }
}
