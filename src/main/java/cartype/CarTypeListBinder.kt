@file:JvmName("CarTypeListBinder")

package cartype

import adapter.ReserveCarTypeListAdapter
import androidx.recyclerview.widget.RecyclerView
import jp.soldario.userapp.view.car_type.reserve.CarTypeItem

/**
 * Binding adapter of the reservation car type list: hands the rows to the list's adapter; with no
 * rows yet, or another adapter, nothing changes.
 */
fun setItems(view: RecyclerView, items: List<CarTypeItem>?) {
    (view.adapter as? ReserveCarTypeListAdapter)?.submitList(items)
}
