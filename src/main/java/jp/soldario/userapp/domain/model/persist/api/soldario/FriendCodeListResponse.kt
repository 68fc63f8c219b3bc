/*
 * Models a list of friend referral codes: a total_count plus a friend_code_list whose entries each
 * convert into the domain FriendReferral. Parsing keeps every field in its raw JSON type, and
 * totalCount is kept as sent, with no comparison to the list's size. toFriendReferral wraps each
 * field in its domain value type and widens the Int id to Long. It also passes the expiry string
 * through unchanged and resolves expire_status through FriendReferralExpireStatus.fromRawValue.
 */
package jp.soldario.userapp.domain.model.persist.api.soldario

import com.squareup.moshi.Json
import com.squareup.moshi.JsonClass

import jp.soldario.userapp.domain.model.FriendReferral
import jp.soldario.userapp.domain.model.FriendReferralCode
import jp.soldario.userapp.domain.model.FriendReferralExpireStatus
import jp.soldario.userapp.domain.model.FriendReferralRefereeTotalPrice
import jp.soldario.userapp.domain.model.FriendReferralReferrerTotalPrice
import jp.soldario.userapp.domain.model.ReserveDateTimeString
import jp.soldario.userapp.domain.model.ui.FriendReferralId

@JsonClass(generateAdapter = true)
data class FriendCodeListResponse(
        @Json(name = "total_count") val totalCount: Int,
        @Json(name = "friend_code_list") val friendCodeList: List<FriendCode>
) {
    @JsonClass(generateAdapter = true)
    data class FriendCode(
            @Json(name = "friend_code_id") val friendCodeId: Int,
            @Json(name = "code") val code: String,
            @Json(name = "referrer_total_price") val referrerTotalPrice: Int,
            @Json(name = "referee_total_price") val refereeTotalPrice: Int,
            @Json(name = "expire_datetime") val expireDateTime: ReserveDateTimeString,
            @Json(name = "expire_status") val expireStatus: String
    ) {

        /**
         * For example, friend_code_id 42 becomes FriendReferralId(42L); what an unrecognised
         * expire_status yields is decided by fromRawValue.
         */
        fun toFriendReferral(): FriendReferral {
            return FriendReferral(
                    FriendReferralId(friendCodeId.toLong()),
                    FriendReferralCode(code),
                    FriendReferralReferrerTotalPrice(referrerTotalPrice),
                    FriendReferralRefereeTotalPrice(refereeTotalPrice),
                    expireDateTime,
                    FriendReferralExpireStatus.fromRawValue(expireStatus)
            )
        }

    }
}
