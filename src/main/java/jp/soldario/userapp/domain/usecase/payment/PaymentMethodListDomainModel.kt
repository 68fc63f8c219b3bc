/*
 * Pairs each account group and each business payment method with a flag telling whether it is
 * applied. Both lists are empty by default, and the constructor can only be called inside this
 * module.
 */
package jp.soldario.userapp.domain.usecase.payment

import app.account.group.AccountGroup
import jp.soldario.userapp.domain.model.PaymentMethod
import stateupdate.DomainModel

data class PaymentMethodListDomainModel internal constructor(
      val paymentAccountList: List<PaymentAccountModel> = emptyList(),
      val businessPaymentMethodList: List<BusinessPaymentMethodModel> = emptyList()
) : DomainModel {
      data class PaymentAccountModel(
            val paymentAccount: AccountGroup,
            val isApplied: Boolean
      )

      data class BusinessPaymentMethodModel(
            val paymentMethod: PaymentMethod.Business,
            val isApplied: Boolean
      )
}
