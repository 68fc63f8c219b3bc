/*
 * Data binding attributes that pass the item list and the event handler into the adapter, which
 * must already be a ProfileBusinessAccountAdapter.
 */
package app.profile.business

import androidx.databinding.BindingAdapter
import androidx.recyclerview.widget.RecyclerView

@BindingAdapter("accountItems")
fun RecyclerView.submitItems(items: List<ProfileBusinessAccountListItem>) = (adapter as ProfileBusinessAccountAdapter).submitList(items)

@BindingAdapter("onAction")
fun RecyclerView.setAction(action: (ProfileBusinessAccountAdapter.Event) -> Unit) {
    (adapter as ProfileBusinessAccountAdapter).action = action
}
