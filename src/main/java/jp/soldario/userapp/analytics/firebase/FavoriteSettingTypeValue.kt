/*
 * Setting type values; each value is the PascalCase form of its entry name.
 */
package jp.soldario.userapp.analytics.firebase

enum class FavoriteSettingTypeValue(var value: String) {
    COMPANY_SELECT("CompanySelect"),
    FAVORITE_LOCATION("FavoriteLocation"),
    FAVORITE_DIALOG("FavoriteDialog"),
}
