/*
 * Pairs a Boolean with a DataSource, the Boolean first, as one value.
 */
package jp.soldario.userapp.viewmodel.top.order_info

import app.contract.DataSource

internal class BooleanFlowCombiner {
    fun combine(booleanData: Boolean, dataSource: DataSource) = booleanData to dataSource
}
