package app.entity

import jp.soldario.userapp.data.api.expense.response.GetExpenseServiceResponse
import jp.soldario.userapp.domain.model.ZenmeDexMemberId
import jp.soldario.userapp.domain.model.expense.ExpenseServiceId

/**
 * クレジットカードと経費サービス連携の詳細を表すエンティティ。
 */
data class ExpenseServiceCreditCardLinkageEntity(
    val concurPaymentDetails: List<ZenmeDexMemberId>,
    val moneyfowardPaymentDetails: List<ZenmeDexMemberId>
) {
    companion object Factory {
        fun fromResponse(response: List<GetExpenseServiceResponse>): ExpenseServiceCreditCardLinkageEntity {
            // If the response holds the same service ID twice, only the first entry is read.
            val concurInfo = response.firstOrNull {
                it.serviceId == ExpenseServiceId.CONCUR.serviceId
            }
            val moneyForwardInfo = response.firstOrNull {
                it.serviceId == ExpenseServiceId.MONEYFORWARD.serviceId
            }

            // Methods without a detail are dropped, so each list holds only methods that carry an
            // ZenmeDexMemberId. A missing service, config or method list gives an empty list rather
            // than null.
            val concurPaymentDetails = concurInfo?.config
                ?.targetPaymentMethods
                ?.mapNotNull { it.detail?.let { e -> ZenmeDexMemberId(e) } }
                ?: emptyList()

            val moneyForwardPaymentDetails = moneyForwardInfo?.config
                ?.targetPaymentMethods
                ?.mapNotNull { it.detail?.let { e -> ZenmeDexMemberId(e) } }
                ?: emptyList()

            return ExpenseServiceCreditCardLinkageEntity(
                concurPaymentDetails,
                moneyForwardPaymentDetails,
            )
        }
    }
}
