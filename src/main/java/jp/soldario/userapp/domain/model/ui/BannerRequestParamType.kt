/*
 * Maps banner request parameter names to constants, and toString gives back the raw name.
 */
package jp.soldario.userapp.domain.model.ui

enum class BannerRequestParamType(private val rawValue: String) {
    USER_ID_MD5("user_id_md5"),
    UNDEFINED("");

    override fun toString(): String {
        return rawValue
    }

    companion object BannerRequestParamTypeCompanion {
        /**
         * Any string that matches no raw value falls back to UNDEFINED.
         */
        fun fromRawValue(value: String) = values().firstOrNull { it.rawValue == value } ?: UNDEFINED
    }
}
