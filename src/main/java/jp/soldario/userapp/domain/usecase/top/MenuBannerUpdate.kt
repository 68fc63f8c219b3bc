package jp.soldario.userapp.domain.usecase.top

import app.banner.BannerRotator
import app.binding.adapter.languageCode
import app.booking.MenuBannerMatchingContext
import java.util.Date
import jp.soldario.userapp.domain.model.AppConfigModel
import jp.soldario.userapp.domain.model.SoldarioInAppBrowsableUri

/**
 * Sets the drawer's banner: the stored config's banner after the one read last, in its period and with a link, which
 * opens in the app's own browser when it is https; no banner in its period leaves the drawer without one.
 */
internal suspend fun TopViewActivityUseCaseImpl.updateMenuBanner() {
    val userId = userRepository.getUser().userId.value
    val banners = appSettingsRepository.getMenuBannerList() as List<AppConfigModel.MenuBanner>
    // No banner's match reads the prefecture (BannerRotator matches the period only): none is looked up.
    val matching = MenuBannerMatchingContext(userId.toString(), Date(), "", readBannerRepository.get().readBannerName)
    val banner = BannerRotator(banners).getBanner(matching) ?: return
    val uri = banner.buildUri(userId)
    val imageUrl = banner.imageUrl.localize(context)
    val item = SoldarioInAppBrowsableUri.fromUri(uri)
        ?.let { TopItem.SoldarioBrowsable(banner.name, banner.title?.getText(context.languageCode), imageUrl, it) }
        ?: TopItem.OtherBrowsable(banner.name, imageUrl, uri)
    uiStateHolder.update { UpdateMenuBannerTransform(it.braneMexStatus, item).transform(it) }
}
