/*
 * Maps one string resource entry of the app config response, an id with ja and en values, to an
 * entity.
 */
package app.entity

import jp.soldario.userapp.data.api.soldario_config.response.AppConfigResponse

data class AppConfigStringResourcesEntity(
    val key: Int = 0,
    val relatedId: Int = 0,
    val id: String?,
    val ja: String?,
    val en: String?
) {
    override fun toString(): String {
        return "AppConfigStringResourcesEntity(key=$key, relatedId=$relatedId, id=$id, ja=$ja, en=$en)"
    }

    companion object AppConfigStringResourcesMapper {
        /**
         * Copies id, ja and en, each of which may be null. key and relatedId keep their default 0.
         */
        fun toEntity(stringResources: AppConfigResponse.StringResources): AppConfigStringResourcesEntity {
            return AppConfigStringResourcesEntity(
                id = stringResources.id,
                ja = stringResources.ja,
                en = stringResources.en,
            )
        }
    }

}
