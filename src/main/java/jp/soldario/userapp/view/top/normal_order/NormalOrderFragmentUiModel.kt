/*
 * Maps the domain order state to the normal-order page to show. A Pending order selects
 * ON_ORDER_PAGE and a Ready one selects BEFORE_PAGE, which is also the default when the model is
 * built without a state.
 */
package jp.soldario.userapp.view.top.normal_order

import jp.soldario.userapp.domain.usecase.top.normal_order.NormalOrderFragmentDomainModel

data class NormalOrderFragmentUiModel(
    val normalOrderCurrentPage: NormalOrderPage = NormalOrderPage.BEFORE_PAGE
) {

    companion object {

        fun fromDomainModel(
                domainModel: NormalOrderFragmentDomainModel
        ): NormalOrderFragmentUiModel {

            val currentPage: NormalOrderPage =
                    when (domainModel.normalOrderState) {
                        is NormalOrderFragmentDomainModel.NormalOrderState.Pending -> NormalOrderPage.ON_ORDER_PAGE
                        is NormalOrderFragmentDomainModel.NormalOrderState.Ready -> NormalOrderPage.BEFORE_PAGE
                    }

            return NormalOrderFragmentUiModel(currentPage)
        }
    }
}
