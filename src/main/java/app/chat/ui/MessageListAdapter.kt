/*
 * Renders a chat message list with one row layout per MessageItem subtype. getItemViewType maps
 * each subtype to a code from 0 to 3, onCreateViewHolder turns the code into a holder class, and
 * onBindViewHolder picks a bind method by holder class. That bind method then casts the item and
 * the binding to concrete types, so all three steps must keep the same pairing.
 */
package app.chat.ui

import android.view.ViewGroup
import androidx.recyclerview.widget.DiffUtil
import androidx.recyclerview.widget.ListAdapter
import androidx.recyclerview.widget.RecyclerView
import app.binding.util.BindingViewHolder
import app.databinding.ConstraintLayoutBinding
import app.databinding.EntryItemBinding
import app.databinding.ReserveInfoBinding
import app.databinding.SingleItemBinding
import app.di2.ResourceIds4

class MessageListAdapter :
    ListAdapter<MessageItem, RecyclerView.ViewHolder>(object :
        DiffUtil.ItemCallback<MessageItem>() {

        /**
         * Items count as the same only when fully equal, so a changed message is diffed as a
         * removal plus an insertion; areContentsTheSame is only reached for equal items and so
         * returns true.
         */
        override fun areItemsTheSame(oldItem: MessageItem, newItem: MessageItem) =
            oldItem == newItem

        override fun areContentsTheSame(oldItem: MessageItem, newItem: MessageItem) =
            oldItem == newItem

    }) {

    companion object {}

    override fun onCreateViewHolder(parent: ViewGroup, viewType: Int): RecyclerView.ViewHolder {
        // These codes must match getItemViewType: 0 user, 1 driver, 2 system, 3 empty.
        return when (viewType) {
            0 -> UserViewHolder(parent)
            1 -> DriverViewHolder(parent)
            2 -> SystemViewHolder(parent)
            3 -> EmptyViewHolder(parent)
            else -> throw IllegalArgumentException(
                "Unexpected view-type ($viewType) is given."
            )
        }
    }

    override fun onBindViewHolder(holder: RecyclerView.ViewHolder, position: Int) {
        when (holder) {
            is UserViewHolder -> bindUser(holder, position)
            is DriverViewHolder -> bindDriver(holder, position)
            is SystemViewHolder -> bindSystem(holder, position)
            is EmptyViewHolder -> bindEmpty(holder, position)
        }
    }

    fun bindUser(holder: UserViewHolder, position: Int) {
        // The cast holds because the holder came from this position's view type; a SystemMessage
        // at position 5 gives code 2, a SystemViewHolder, and bindSystem instead.
        // executePendingBindings applies the item at once, so a recycled row never shows its old
        // data.
        val item = getItem(position) as MessageItem.UserMessage
        val binding = holder.binding as EntryItemBinding
        binding.setItem(item)
        binding.executePendingBindings()
    }

    fun bindDriver(holder: DriverViewHolder, position: Int) {
        val item = getItem(position) as MessageItem.DriverMessage
        val binding = holder.binding as ReserveInfoBinding
        binding.setItem(item)
        binding.executePendingBindings()
    }

    fun bindSystem(holder: SystemViewHolder, position: Int) {
        val item = getItem(position) as MessageItem.SystemMessage
        val binding = holder.binding as ConstraintLayoutBinding
        binding.setItem(item)
        binding.executePendingBindings()
    }

    fun bindEmpty(holder: EmptyViewHolder, position: Int) {
        val item = getItem(position) as MessageItem.EmptyMessage
        val binding = holder.binding as SingleItemBinding
        binding.setItem(item)
        binding.executePendingBindings()
    }

    // Exhaustive over MessageItem with no else branch, so a new subtype fails to compile until
    // it gets a code here and in onCreateViewHolder.
    override fun getItemViewType(position: Int): Int {
        return when (getItem(position)) {
            is MessageItem.UserMessage -> 0
            is MessageItem.DriverMessage -> 1
            is MessageItem.SystemMessage -> 2
            is MessageItem.EmptyMessage -> 3
        }
    }

    // The holder classes differ only in the layout id they pass on, and their class is what
    // onBindViewHolder dispatches on.
    inner class UserViewHolder(parent: ViewGroup) :
        BindingViewHolder(parent, ResourceIds4.userMessageItem)

    inner class DriverViewHolder(parent: ViewGroup) :
        BindingViewHolder(parent, ResourceIds4.driverMessageItem)

    inner class SystemViewHolder(parent: ViewGroup) :
        BindingViewHolder(parent, ResourceIds4.systemMessageItem)

    inner class EmptyViewHolder(parent: ViewGroup) :
        BindingViewHolder(parent, ResourceIds4.emptyMessageItem)
}
