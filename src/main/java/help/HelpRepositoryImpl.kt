/*
 * Turns each help-desk request's listener into the caller's lambdas. Every call builds a new
 * request, attaches a listener made by listener(), then starts the request, and reads any result
 * from the request's response field once onSuccess runs. The static map succeeds only when that
 * response is non-null and otherwise reports SYSTEM_ERR; an upload whose response is null passes
 * an empty map. The upload stream is read whole into memory and closed before the request starts.
 */
package help

import android.graphics.Bitmap
import java.io.InputStream
import jp.soldario.userapp.model.datastore.remote.api.core.HelpProxyAPIResponseInterface
import jp.soldario.userapp.model.datastore.remote.api.core.HelpProxyError
import jp.soldario.userapp.model.datastore.remote.api.v1.help.GetStaticMapRequestParams
import jp.soldario.userapp.model.datastore.remote.api.v1.help.HelpProxyDeleteUploadsRequest
import jp.soldario.userapp.model.datastore.remote.api.v1.help.HelpProxyGetStaticMapRequest
import jp.soldario.userapp.model.datastore.remote.api.v1.help.HelpProxyPostTicketRequest
import jp.soldario.userapp.model.datastore.remote.api.v1.help.HelpProxyPostUploadsRequest
import jp.soldario.userapp.model.datastore.remote.api.v1.help.PostTicketRequestParam
import okhttp3.MediaType.Companion.toMediaTypeOrNull
import okhttp3.RequestBody.Companion.toRequestBody

/**
 * [HelpRepository] over the help desk proxy's requests: each call makes its request, and the request's callback
 * hands its result (the decoded map, the upload keyed by the file name) to the caller's callbacks.
 */
class HelpRepositoryImpl : HelpRepository {
    override fun fetchStaticMap(pickup: String, dropOff: String, success: (Bitmap) -> Unit, failure: (HelpProxyError) -> Unit) {
        val request = HelpProxyGetStaticMapRequest()
        // The listener is attached before get() starts the request, so no answer can arrive
        // unheard. request.response is read only inside onSuccess, and a null there becomes
        // failure(SYSTEM_ERR) rather than a success with no bitmap.
        request.setResponseListener(listener({ request.response?.let(success) ?: failure(HelpProxyError.SYSTEM_ERR) }, failure))
        request.get(GetStaticMapRequestParams().also { it.pickup = pickup; it.dropOff = dropOff })
    }

    override fun postTicket(param: PostTicketRequestParam, success: () -> Unit, failure: (HelpProxyError) -> Unit) {
        val request = HelpProxyPostTicketRequest()
        request.setResponseListener(listener(success, failure))
        request.ticket(param)
    }

    override fun postUpload(fileName: String, stream: InputStream, success: (Map<String, Any>) -> Unit, failure: (HelpProxyError) -> Unit) {
        val request = HelpProxyPostUploadsRequest()
        request.setResponseListener(listener({ success(request.response.orEmpty()) }, failure))
        // stream.use closes the stream even when reading fails. Such a failure is thrown out of
        // postUpload itself before any request exists, so neither callback runs.
        request.upload(fileName, stream.use { it.readBytes() }.toRequestBody("application/binary".toMediaTypeOrNull()))
    }

    override fun deleteUpload(token: String, success: () -> Unit, failure: (HelpProxyError) -> Unit) {
        val request = HelpProxyDeleteUploadsRequest()
        request.setResponseListener(listener(success, failure))
        request.delete(token)
    }

    /**
     * Failure codes pass through unchanged; only success is adapted, because each call builds its
     * result from its own request's response.
     */
    private fun listener(success: () -> Unit, failure: (HelpProxyError) -> Unit) = object : HelpProxyAPIResponseInterface {
        override fun onSuccess() = success()
        override fun onFailure(helpProxyError: HelpProxyError) = failure(helpProxyError)
    }
}
