/*
 * RxJava predicate that passes quick-setup data only when a selection exists and its fare() result
 * is non-null.
 */
package jp.soldario.userapp.viewmodel.top.order_info

import io.reactivex.rxjava3.functions.Predicate
import model.QuickSetupData

/**
 * 対象の予約情報が、運賃設定されているか。
 */
object ReserveOrderQuickSetupConfirmViewModelCardPredicate : Predicate<QuickSetupData> {

    override fun test(quickSetupData: QuickSetupData): Boolean {

        return quickSetupData.selection?.fare() != null
    }
}
