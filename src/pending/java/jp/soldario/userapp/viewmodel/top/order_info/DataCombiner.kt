/*
 * Pairs a DataSnapshot with its DataSource, the snapshot first, as one value.
 */
package jp.soldario.userapp.viewmodel.top.order_info

import datasource.DataSnapshot
import app.contract.DataSource

internal class DataCombiner {
    fun combine(dataSnapshot: DataSnapshot, dataSource: DataSource) = dataSnapshot to dataSource
}
