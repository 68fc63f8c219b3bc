package recycler

import adapter.NormalCarTypeListAdapter
import androidx.databinding.BindingAdapter
import androidx.recyclerview.widget.RecyclerView
import jp.soldario.userapp.viewmodel.car_type.CarTypeItem2

/**
 * The car type list's binding adapters (`NormalCarTypeSettingActivityBinding`): the rows and the row
 * action go to the list's [NormalCarTypeListAdapter]; a list with another adapter is left as it is.
 */
object ListBindingAdapter {
    @JvmStatic
    @BindingAdapter("items")
    fun setItems(view: RecyclerView, items: List<CarTypeItem2>?) {
        (view.adapter as? NormalCarTypeListAdapter)?.submitList(items)
    }

    @JvmStatic
    @BindingAdapter("itemAction")
    fun setItemAction(view: RecyclerView, action: ((NormalCarTypeListAdapter.UiAction) -> Unit)?) {
        (view.adapter as? NormalCarTypeListAdapter)?.action = action
    }
}
