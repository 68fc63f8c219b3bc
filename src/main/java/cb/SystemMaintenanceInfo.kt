package cb

import app.booking.SystemMaintenanceModel
import jp.soldario.userapp.domain.model.MultilingualString

/**
 * What the splash screen's maintenance dialog shows: title, message and an optional link, each in
 * every language (SplashActivity picks the text by the device's language).
 */
data class SystemMaintenanceInfo(
    val title: MultilingualString,
    val message: MultilingualString,
    val url: MultilingualString?,
) {
    companion object {
        fun from(model: SystemMaintenanceModel): SystemMaintenanceInfo =
            SystemMaintenanceInfo(model.infoTitle, model.body, model.infoUrl)
    }
}
