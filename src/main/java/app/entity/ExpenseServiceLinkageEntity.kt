/*
 * Copies the two linkage flags from an ExpenseServiceLinkage model into a data class through the
 * factory's fromModel, with no other conversion.
 */
package app.entity

import jp.soldario.userapp.domain.model.ExpenseServiceLinkage

/**
 * どの経費サービスと連携中なのかを表すエンティティ。
 */
data class ExpenseServiceLinkageEntity(
    val isConcurLinked: Boolean,
    val isMoneyForwardLinked: Boolean
) {
    companion object Factory {
        fun fromModel(model: ExpenseServiceLinkage): ExpenseServiceLinkageEntity {
            return ExpenseServiceLinkageEntity(
                model.isConcurLinked,
                model.isMoneyForwardLinked
            )
        }
    }
}
