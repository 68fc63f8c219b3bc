package help

import android.graphics.Bitmap
import java.io.InputStream
import jp.soldario.userapp.model.datastore.remote.api.core.HelpProxyError
import jp.soldario.userapp.model.datastore.remote.api.v1.help.PostTicketRequestParam

/**
 * The help desk proxy as the contact form uses it (`HelpActivityViewModel`): the order's static map,
 * a ticket, and the attachments uploaded before the ticket (answered with the file name and its
 * upload response) or deleted again. Each call answers through its callbacks.
 */
interface HelpRepository {
    fun fetchStaticMap(pickup: String, dropOff: String, success: (Bitmap) -> Unit, failure: (HelpProxyError) -> Unit)

    fun postTicket(param: PostTicketRequestParam, success: () -> Unit, failure: (HelpProxyError) -> Unit)

    fun postUpload(fileName: String, stream: InputStream, success: (Map<String, Any>) -> Unit, failure: (HelpProxyError) -> Unit)

    fun deleteUpload(token: String, success: () -> Unit, failure: (HelpProxyError) -> Unit)
}
