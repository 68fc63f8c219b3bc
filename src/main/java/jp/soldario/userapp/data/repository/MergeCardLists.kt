/*
 * Combines both card lists newest first; the stable sort keeps credit cards ahead of CAB cards on
 * equal dates.
 */
package jp.soldario.userapp.data.repository

import jp.soldario.userapp.domain.model.PaymentMethod

fun mergeCardLists(
    creditCards: List<PaymentMethod.Private>,
    cabCards: List<PaymentMethod.Private>
): List<PaymentMethod.Private> =
    (creditCards + cabCards)
        .sortedWith(CardDateComparator())
