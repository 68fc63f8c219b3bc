/*
 * Stateless predicate usable as a (Prefecture) -> Boolean function that accepts exactly the
 * prefectures whose mirairo flag is true.
 */
package jp.soldario.userapp.data.repository

import jp.soldario.userapp.domain.model.AppConfigModel

internal object MirairoRestrictionPredicate : (AppConfigModel.FeatureRestriction.Prefecture) -> Boolean {
    override fun invoke(prefecture: AppConfigModel.FeatureRestriction.Prefecture): Boolean {
        return prefecture.mirairo
    }
}
