/*
 * Holds the contents of a scanned QR code and turns an ML Kit Barcode into it. convertData tries
 * three routes in order. A link that resolves to the SOLDARIO_WALLET target gives its terminalId
 * from the decrypted uuid query value. Other content is passed through QrCrypt.decrypt and parsed
 * as GeneralQrData JSON, and content that does not decrypt is kept whole as terminalId. The two
 * check methods then judge that terminalId.
 */
package jp.soldario.userapp.model.datastore.remote.api.v1.payment

import android.net.Uri
import com.google.mlkit.vision.barcode.common.Barcode
import com.squareup.moshi.JsonClass
import java.util.Locale
import jp.soldario.userapp.domain.model.SoldarioAfLinkUri
import jp.soldario.userapp.domain.model.SoldarioUri
import app.core.MoshiJson
import logging.ErrorLogger

@JsonClass(generateAdapter = true)
data class GeneralQrData(
        val terminalId: String? = null,

        val createdAt: String? = null,

        val version: String? = null,

        val ringopass : Ringopass? = null,

        val stickerType: String? = null,

        ) {
    fun isUrlStringTerminalId(): Boolean {
        val terminalId = terminalId ?: return false
        return "http(s)?://".toRegex().containsMatchIn(terminalId.lowercase(Locale.US).trim())
    }

    fun isValidTerminalIdLength(): Boolean {
        val terminalId = terminalId ?: return false
        // Null, empty, and anything over 100 characters give false; exactly 100 characters gives
        // true.
        return terminalId.length in 1..100
    }

    @JsonClass(generateAdapter = true)
    data class Ringopass(
            var service : String? =  null,
            var partnerService : String? = null
    )

    companion object {
        fun convertData(barcode: Barcode): GeneralQrData? {
            // A barcode without a raw value is treated as empty text rather than ending the method
            // early.
            val dataString = barcode.rawValue ?: ""
            val uri = Uri.parse(dataString)

            val soldarioUri = SoldarioAfLinkUri.fromUri(uri)?.toSoldarioUri()
            if (soldarioUri != null && soldarioUri.target == SoldarioUri.Target.SOLDARIO_WALLET) {
                // アプリの決済用QRコードの場合
                val uuid = soldarioUri.getQueryParameters("uuid")
                        .firstOrNull()
                        ?.let { QrCrypt.decrypt(it)?.trim() }
                val stickerType = soldarioUri.getQueryParameter("stickertype")
                return GeneralQrData(terminalId = uuid, stickerType = stickerType)
            }

            val decryptData = QrCrypt.decrypt(dataString)
                    ?: return GeneralQrData(terminalId = dataString)
            try {
                return MoshiJson.instance.parse(GeneralQrData::class.java, decryptData)
            } catch (e: Exception) {
                ErrorLogger.instance.log("$e")
            }
            return null
        }

    }
}
