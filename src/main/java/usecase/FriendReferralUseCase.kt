package usecase

import android.net.Uri
import jp.soldario.userapp.domain.model.AppConfigModel
import jp.soldario.userapp.domain.model.persist.api.soldario.LaunchConfigResponse

/**
 * What the friend-referral coupon list needs besides the coupons: the programme's detail page, the
 * share message template, and opening a link or the chosen share target.
 */
interface FriendReferralUseCase {
    suspend fun getLaunchConfig(): LaunchConfigResponse?
    fun openUrl(url: Uri)
    fun selectPackage(packageName: String)
    suspend fun getAppConfigMessages(): List<AppConfigModel.StringResource>?
}
