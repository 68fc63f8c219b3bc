/*
 * Holds the three parts the before-order screen renders: the loader visibility, the
 * search-progress model and the order-panel model. fromDomainModel builds them from a
 * NormalBeforeOrderDomainModel, handing each part to its own factory.
 */
package jp.soldario.userapp.view.top.normal_order.normal_before_order

import android.view.View
import app.domain.normalorder.NormalBeforeOrderDomainModel
import jp.soldario.userapp.view.top.normal_order.normal_before_order.search_progress.NormalSearchProgressViewUiModel
import app.core.StringResources

data class NormalBeforeOrderUiModel(

    val loadingVisibility: Int = View.VISIBLE,

    val normalSearchProgressViewUiModel: NormalSearchProgressViewUiModel = NormalSearchProgressViewUiModel(),

    val normalOrderPanelUiModel: NormalOrderPanelUiModel = NormalOrderPanelUiModel()
) {

    companion object {

        fun fromDomainModel(
                domainModel: NormalBeforeOrderDomainModel,
                resources: StringResources
        ): NormalBeforeOrderUiModel {
            // Uses GONE rather than INVISIBLE, so the hidden loader takes up no layout space.
            val loadingVisibility = if (domainModel.isLoading) View.VISIBLE else View.GONE

            val normalSearchProgressViewUiModel =
                    NormalSearchProgressViewUiModel.fromDomainModel(domainModel)

            val normalOrderPanelUiModel =
                    NormalOrderPanelUiModel.createUiModel(domainModel, resources)

            return NormalBeforeOrderUiModel(
                    loadingVisibility,
                    normalSearchProgressViewUiModel,
                    normalOrderPanelUiModel
            )
        }
    }
}
