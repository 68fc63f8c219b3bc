package usecase

import android.content.Context
import android.content.Intent
import android.net.Uri
import app.remote.api.LaunchConfigApi
import jp.soldario.userapp.data.repository.AppSettingsRepository
import jp.soldario.userapp.domain.model.AppConfigModel
import jp.soldario.userapp.domain.model.persist.api.soldario.LaunchConfigResponse

/**
 * The friend-referral coupon list's use case: the launch config (the programme's detail page) from the soldario API,
 * the App Config's strings as stored by the config fetch, and links of the detail page opened outside the app.
 */
class FriendReferralUseCaseImpl(
    private val context: Context,
    private val launchConfigApi: LaunchConfigApi,
    private val appSettingsRepository: AppSettingsRepository,
) : FriendReferralUseCase {
    override suspend fun getLaunchConfig(): LaunchConfigResponse? = launchConfigApi.launchConfig()

    override fun openUrl(url: Uri) {
        context.startActivity(Intent(Intent.ACTION_VIEW, url).addFlags(Intent.FLAG_ACTIVITY_NEW_TASK))
    }

    // Nothing in the program reports the share target the user chose (the list's chooser asks for none), so there is
    // nothing to keep.
    override fun selectPackage(packageName: String) = Unit

    override suspend fun getAppConfigMessages(): List<AppConfigModel.StringResource>? = appSettingsRepository.saveSettings()
}
