/*
 * Maps one menu banner entry of the app config response to an entity and copies its fields
 * unchanged.
 */
package app.entity

import jp.soldario.userapp.data.api.soldario_config.response.AppConfigResponse

/**
 * img is an untyped map taken straight from the response. startAt and stopAt stay strings, so
 * nothing here parses or compares them. key and relatedId keep their default 0 when built by the
 * mapper.
 */
data class AppConfigMenuBannerEntity(
    val key: Int = 0,
    val relatedId: Int = 0,
    val name: String,
    val img: Map<*, *>,
    val schema: String?,
    val startAt: String,
    val stopAt: String
) {
    companion object AppConfigMenuBannerMapper {
        fun toEntity(menuBanner: AppConfigResponse.MenuBanners): AppConfigMenuBannerEntity {
            return AppConfigMenuBannerEntity(
                name = menuBanner.name,
                img = menuBanner.img,
                schema = menuBanner.schema,
                startAt = menuBanner.startAt,
                stopAt = menuBanner.stopAt,
            )
        }
    }

    override fun toString(): String {
        return "AppConfigMenuBannerEntity(key=$key, relatedId=$relatedId, name=$name, img=$img, schema=$schema, startAt=$startAt, stopAt=$stopAt)"
    }

}
