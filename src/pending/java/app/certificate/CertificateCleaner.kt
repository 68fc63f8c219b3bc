/*
 * Declares the certificate-chain cleaning contract; fromTrustManager gets the instance from
 * TlsPlatform.current().buildCertificateCleaner, passing the trust manager along.
 */
package app.certificate

import app.platform.TlsPlatform
import java.security.cert.Certificate
import javax.net.ssl.X509TrustManager

abstract class CertificateCleaner {
    abstract fun clean(chain: List<Certificate>, hostname: String): List<Certificate>

    companion object {
        fun fromTrustManager(trustManager: X509TrustManager): CertificateCleaner =
            TlsPlatform.current().buildCertificateCleaner(trustManager)
    }
}
