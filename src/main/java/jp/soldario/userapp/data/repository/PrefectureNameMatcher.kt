/*
 * Function object that accepts a prefecture only when its name equals prefectureName by
 * case-sensitive string equality.
 */
package jp.soldario.userapp.data.repository

import jp.soldario.userapp.domain.model.AppConfigModel

internal class PrefectureNameMatcher(
    val prefectureName: String
) : (AppConfigModel.FeatureRestriction.Prefecture) -> Boolean {
    override fun invoke(prefecture: AppConfigModel.FeatureRestriction.Prefecture): Boolean {
        return prefecture.name == prefectureName
    }
}
