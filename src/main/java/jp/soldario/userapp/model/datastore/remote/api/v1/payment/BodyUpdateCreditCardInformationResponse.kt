/*
 * Holds the body returned after a credit card update: optional member IDs and description, plus
 * required brand, masked number, expiry, default flag and update time.
 */
package jp.soldario.userapp.model.datastore.remote.api.v1.payment

import com.squareup.moshi.JsonClass

import jp.soldario.userapp.domain.model.persist.api.BaseSystemDateTimeString

@JsonClass(generateAdapter = true)
data class BodyUpdateCreditCardInformationResponse(
        val zenmedexKaiinId: String?,
        val cabKaiinId: String?,
        val cardBrand: String,
        val maskedCardNo: String,
        val cardExp: String,
        val description: String?,
        val isDefault: Boolean,
        val updateDate: BaseSystemDateTimeString
)
