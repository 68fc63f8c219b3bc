/*
 * Converts a (user id, friend referral list) pair into KarteUserProperties carrying the number of
 * referrals that are still usable.
 */
package jp.soldario.userapp.domain.service.impl

import io.reactivex.rxjava3.functions.Function
import jp.soldario.userapp.domain.model.FriendReferral
import jp.soldario.userapp.domain.model.FriendReferralExpireStatus
import jp.soldario.userapp.util.Optionals
import app.karte.KarteUserProperties
import app.karte.RawValue

/**
 * 友達紹介の有効件数を KarteUserProperties に変換する
 */
internal object ReferralCountMapper : Function<Pair<RawValue, List<FriendReferral>>, KarteUserProperties> {
    override fun apply(pair: Pair<RawValue, List<FriendReferral>>): KarteUserProperties {
        val (userIdRaw, referralList) = pair
        // 正常もしくはもうすぐ期限切れの友達紹介の件数
        val modelPresentNumberOfFriendReferral = referralList.count {
            it.expireStatus == FriendReferralExpireStatus.NORMAL ||
                it.expireStatus == FriendReferralExpireStatus.NEAR_EXPIRE
        }
        return KarteUserProperties(
            userId = userIdRaw,
            friendReferralCodeNum = Optionals.of(modelPresentNumberOfFriendReferral)
        )
    }
}
