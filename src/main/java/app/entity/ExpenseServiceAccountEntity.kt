package app.entity

import jp.soldario.userapp.domain.model.expense.ExpenseServiceLinkStatus

/**
 * 経費サービスに関する設定をまとめたもの。
 */
data class ExpenseServiceAccountEntity(
    val id: Int = 0,
    val concurLinkStatus: ExpenseServiceLinkStatus,
    val moneyfowardLinkStatus: ExpenseServiceLinkStatus,
    val creditCardLinkage: ExpenseServiceCreditCardLinkageEntity,
    val applePayLinkage: ExpenseServiceApplePayLinkageEntity
)
