/*
 * Sends one KarteUserProperties with the count of Business account groups to the flow collector,
 * but only when the guard passes; otherwise nothing is emitted.
 */
package jp.soldario.userapp.domain.service.impl

import app.account.group.AccountGroup
import app.karte.KarteUserProperties
import app.karte.RawValue
import kotlinx.coroutines.flow.FlowCollector

/**
 * userId が有効かつアカウントグループがある場合に、ビジネスアカウントの件数を送出する
 */
internal suspend fun emitBusinessAccountCount(
    collector: FlowCollector<KarteUserProperties>,
    userIdRaw: RawValue,
    accountGroupList: List<AccountGroup>
) {
    // Both checks must hold: if RawValue.isNotEmpty rejects the id, or there are no groups, the
    // emit is skipped rather than sending 0. Three groups with two Business entries emit 2.
    if (RawValue.isNotEmpty(userIdRaw.raw) && accountGroupList.isNotEmpty()) {
        collector.emit(
            KarteUserProperties(
                userId = userIdRaw,
                numberOfBusinessAccount = accountGroupList.count { it is AccountGroup.Business }
            )
        )
    }
}
