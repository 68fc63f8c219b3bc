/*
 * Maps one prefecture entry of the config's feature restrictions to an entity that holds its name
 * and the carType, mirairo and rideShare flags.
 */
package app.entity

import jp.soldario.userapp.data.api.soldario_config.response.AppConfigResponse

data class AppConfigFeatureRestrictionPrefectureEntity(
    val id: Int = 0,
    val relatedId: Int = 0,
    val name: String,
    val carType: Boolean,
    val mirairo: Boolean,
    val rideShare: Boolean
) {
    companion object AppConfigFeatureRestrictionPrefectureMapper {
        /**
         * Copies the name and the three flags. The mapper does not set id and relatedId, so both
         * keep their default 0.
         */
        fun toEntity(prefecture: AppConfigResponse.FeatureRestrictions.Prefecture): AppConfigFeatureRestrictionPrefectureEntity {
            return AppConfigFeatureRestrictionPrefectureEntity(
                name = prefecture.name,
                carType = prefecture.carType,
                mirairo = prefecture.mirairo,
                rideShare = prefecture.rideShare,
            )
        }
    }

    override fun toString(): String {
        return "AppConfigFeatureRestrictionPrefectureEntity(id=$id, relatedId=$relatedId, name=$name, carType=$carType, mirairo=$mirairo, rideShare=$rideShare)"
    }

}
