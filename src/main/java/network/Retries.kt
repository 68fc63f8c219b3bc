package network

import java.io.IOException
import java.io.InterruptedIOException
import java.net.ProtocolException
import java.net.SocketTimeoutException
import java.security.cert.CertificateException
import javax.net.ssl.SSLHandshakeException
import javax.net.ssl.SSLPeerUnverifiedException

/**
 * True for the I/O failures that another attempt cannot mend: a protocol violation, an interruption other than a
 * timeout, and a TLS peer or certificate that was refused.
 */
fun isNotRetryable(e: IOException): Boolean = when (e) {
    is ProtocolException -> true
    is SocketTimeoutException -> false
    is InterruptedIOException -> true
    is SSLHandshakeException -> e.cause is CertificateException
    is SSLPeerUnverifiedException -> true
    else -> false
}
