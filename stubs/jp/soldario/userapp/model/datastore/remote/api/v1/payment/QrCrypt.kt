// Stand-in for the app's QR-code and launch-link cipher, whose key the sources don't hold.
// Written from its callers (GeneralQrData, SplashActivityUseCaseImpl): decrypt gives the plain text, or null when the
// text doesn't decrypt. It uses the program's own AesCipher under a stand-in key, so a stand-in QR code or launch link
// is made with AesCipher.encrypt(text, QrCrypt.STANDIN_KEY).
package jp.soldario.userapp.model.datastore.remote.api.v1.payment

import app.core.AesCipher

object QrCrypt {
    const val STANDIN_KEY = "standin"

    fun decrypt(text: String): String? = AesCipher.INSTANCE.decrypt(text, STANDIN_KEY).takeIf { it.isNotEmpty() }
}
