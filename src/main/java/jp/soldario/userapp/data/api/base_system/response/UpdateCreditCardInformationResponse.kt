/*
 * Moshi-generated data class holding the fields of a card-update response; only the two IDs and
 * description may be null, and all other fields must be present.
 */
package jp.soldario.userapp.data.api.base_system.response

import com.squareup.moshi.JsonClass
import jp.soldario.userapp.domain.model.BaseSystemDateTimeString

@JsonClass(generateAdapter = true)
data class UpdateCreditCardInformationResponse(
    val zenmedexKaiinId: String?,
    val cabKaiinId: String?,
    val cardBrand: String,
    val maskedCardNo: String,
    val cardExp: String,
    val description: String?,
    val isDefault: Boolean,
    val updateDate: BaseSystemDateTimeString
)
