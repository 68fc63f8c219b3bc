/*
 * Maps a (user pair, company list, flag) triple to KarteUserProperties describing the company
 * filter. The result holds whether a company is left unselected, the selected company names and
 * the flag itself. Only the RawValue in the first pair is read, and the pair's second element is
 * ignored.
 */
package jp.soldario.userapp.domain.service.impl

import io.reactivex.rxjava3.functions.Function
import jp.soldario.userapp.util.Optionals
import app.karte.KarteUserProperties
import app.karte.RawValue
import app.booking.Company

/**
 * (userId, 会社リスト, フラグ) を KarteUserProperties に変換する
 *
 * フラグが立っていて、未選択の会社が一つでもある場合のみ、選択中の会社名リストを設定する
 */
internal object SummaryMapper : Function<Triple<Pair<RawValue, *>, List<Company>, Boolean>, KarteUserProperties> {
    override fun apply(triple: Triple<Pair<RawValue, *>, List<Company>, Boolean>): KarteUserProperties {
        val (summaryFirstPair, companyList, isPushNotificationDisabled) = triple
        // フラグが立っていない場合は、常に false
        val modelHomeSelectMyCompanyNotSelect = if (isPushNotificationDisabled) {
            // With the flag set, a single unselected company makes this true. An empty company
            // list gives false.
            companyList.any { !it.isSelected }
        } else {
            false
        }
        // My会社を絞り込んでいたか？の会社名リスト
        // 一つでも未選択にしている場合のみ、選択中の会社名を利用する
        val myCompanyNameList = if (modelHomeSelectMyCompanyNotSelect) {
            // Names come from the ja field in list order. For example, A selected, B unselected
            // and C selected give [A, C].
            companyList.filter { it.isSelected }.map { it.name.ja }
        } else {
            listOf()
        }
        // The flag is always forwarded as userCompanySetting, even when the other two fields fall
        // back to false and an empty list.
        return KarteUserProperties(
            userId = summaryFirstPair.first,
            hasDesignatedCompany = Optionals.of(modelHomeSelectMyCompanyNotSelect),
            designatedTaxiCompanyNames = Optionals.of(myCompanyNameList),
            userCompanySetting = Optionals.of(isPushNotificationDisabled)
        )
    }
}
