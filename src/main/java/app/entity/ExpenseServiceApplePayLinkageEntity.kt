/*
 * Works out, from a list of expense service responses, whether Apple Pay is a target payment
 * method for each of the two services. The factory takes the first response whose service id
 * matches each service, then checks that response's method types, and the data class keeps only
 * the two resulting flags.
 */
package app.entity

import jp.soldario.userapp.data.api.expense.response.GetExpenseServiceResponse
import jp.soldario.userapp.domain.model.expense.ExpenseServiceId
import jp.soldario.userapp.domain.model.expense.LinkablePaymentMethodType

/**
 * Apple Pay と経費サービス連携状態の対応関係を表すエンティティ。
 */
data class ExpenseServiceApplePayLinkageEntity(
    val isConcurLinked: Boolean,
    val isMoneyForwardLinked: Boolean
) {
    companion object Factory {
        fun fromResponse(
            response: List<GetExpenseServiceResponse>
        ): ExpenseServiceApplePayLinkageEntity {
            val concurInfo = response.firstOrNull {
                it.serviceId == ExpenseServiceId.CONCUR.serviceId
            }
            val moneyForwardInfo = response.firstOrNull {
                it.serviceId == ExpenseServiceId.MONEYFORWARD.serviceId
            }

            // If the service entry, its config or its method list is missing, the flag is false
            // rather than null, just as when no method has the Apple Pay type id.
            val isConcurLinked = concurInfo?.config?.targetPaymentMethods?.any {
                it.type == LinkablePaymentMethodType.APPLE_PAY.typeId
            } ?: false

            val isMoneyForwardLinked = moneyForwardInfo?.config?.targetPaymentMethods?.any {
                it.type == LinkablePaymentMethodType.APPLE_PAY.typeId
            } ?: false

            return ExpenseServiceApplePayLinkageEntity(
                isConcurLinked,
                isMoneyForwardLinked
            )
        }
    }
}
