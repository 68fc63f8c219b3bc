/*
 * Submits the card, token and fingerprint fields to the decide endpoint and returns the value of
 * the input with id token from the reply, wrapped in an EscottDecideResponse.
 */
package jp.soldario.userapp.data.api.zenmedex.repository

import okhttp3.ResponseBody
import response.EscottDecideResponse
import app.remote.api2.ScriptRequestHandler
import jp.soldario.userapp.data.api.zenmedex.RetrofitZenmedexApiService
import jp.soldario.userapp.data.api.util.retryIO
import org.jsoup.Jsoup
import zenmedex.PutZenmedexDecideRequest

class PutZenmedexDecideApiRepositoryImpl(private val service: RetrofitZenmedexApiService) : ScriptRequestHandler {

    override suspend fun handle(request: PutZenmedexDecideRequest): EscottDecideResponse = retryIO {
        // Arguments are positional; the six empty strings fill the birthday, kana name, phone and
        // originUrl fields, which this request does not carry.
        service.putZenmedexDecide(
            request.creditCardNo,
            request.cardExpYear,
            request.cardExpMonth,
            request.cardCvv,
            request.merchantId,
            request.tokenAuthenticationCode,
            "",
            "",
            "",
            "",
            "",
            "",
            request.strutsToken,
            request.htmlToken,
            request.fingerPrint,
        ).parseDecideToken()
    }

    private fun ResponseBody.parseDecideToken(): EscottDecideResponse {
        // If the token input is absent, the result is an empty string, not an exception.
        val decideToken = Jsoup.parse(string()).selectFirst("input#token")?.`val`() ?: ""
        return EscottDecideResponse(decideToken)
    }
}
