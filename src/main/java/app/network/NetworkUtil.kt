package app.network

import java.io.IOException
import java.net.ConnectException
import java.net.NoRouteToHostException
import java.net.SocketTimeoutException
import java.net.UnknownHostException

/**
 * Written from its caller (`QRCameraActivityViewModel`): tells an I/O error on the server's side
 * from one of the device's connection (no route, unknown host, refused or timed-out connection).
 */
object NetworkUtil {
    @JvmStatic
    fun isServerError(e: IOException): Boolean =
        !(e is UnknownHostException || e is ConnectException || e is NoRouteToHostException || e is SocketTimeoutException)
}
