/*
 * Shows business accounts as rows, each bound to a ProfileBusinessAccountListItem. Tapping a row's
 * title reports a detach request through the action callback. New lists arrive through submitList,
 * which diffs old and new items off the main thread.
 */
package app.profile.business

import android.view.ViewGroup
import androidx.recyclerview.widget.DiffUtil
import androidx.recyclerview.widget.ListAdapter
import androidx.recyclerview.widget.RecyclerView
import app.binding.util.setDebouncedClickListener
import app.databinding.TwoTextViewBinding
import jp.soldario.userapp.domain.model.business.BusinessAccountId

class ProfileBusinessAccountAdapter : ListAdapter<ProfileBusinessAccountListItem, RecyclerView.ViewHolder>(
    object : DiffUtil.ItemCallback<ProfileBusinessAccountListItem>() {
        /**
         * Both checks use full equality, so a renamed group is treated as one row removed and
         * another inserted rather than as a changed row.
         */
        override fun areItemsTheSame(oldItem: ProfileBusinessAccountListItem, newItem: ProfileBusinessAccountListItem): Boolean {
            return oldItem == newItem
        }

        override fun areContentsTheSame(oldItem: ProfileBusinessAccountListItem, newItem: ProfileBusinessAccountListItem): Boolean {
            return oldItem == newItem
        }

    }
) {

    // Must be assigned before any row is tapped; otherwise the click throws
    // UninitializedPropertyAccessException.
    lateinit var action: (Event) -> Unit

    sealed interface Event {
        data class OnDetachClick(
            val businessAccountId: BusinessAccountId,
            val groupName: String
        ) : Event
    }

    override fun onBindViewHolder(holder: RecyclerView.ViewHolder, position: Int): Unit {
        val item = getItem(position) as ProfileBusinessAccountListItem
        val title = (holder as ProfileBusinessAccountViewHolder).binding as TwoTextViewBinding

        with(title) {
            setItem(item)
            titleText.setDebouncedClickListener {
                action(Event.OnDetachClick(item.accountId, item.groupName))
            }

            // Applies the new item binding at once, so a recycled row does not briefly show its
            // previous item.
            executePendingBindings()
        }
    }

    override fun onCreateViewHolder(parent: ViewGroup, viewType: Int): RecyclerView.ViewHolder = ProfileBusinessAccountViewHolder(parent)
}
