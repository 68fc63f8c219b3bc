/*
 * Shows message templates with a single row layout and reports taps through uiAction. Each bind
 * gives the row's binding its item and installs a click listener that captures that item.
 */
package app.chat.ui

import android.view.ViewGroup
import androidx.recyclerview.widget.DiffUtil
import androidx.recyclerview.widget.ListAdapter
import androidx.recyclerview.widget.RecyclerView
import app.binding.util.BindingViewHolder
import app.databinding.ImageSelectBinding
import app.di2.ResourceIds4

class MessageTemplateListAdapter :
    ListAdapter<MessageTemplateListItem, RecyclerView.ViewHolder>(object :
        DiffUtil.ItemCallback<MessageTemplateListItem>() {

        /**
         * Equality-based like the message list, so a changed template is diffed as a removal plus
         * an insertion.
         */
        override fun areItemsTheSame(
            oldItem: MessageTemplateListItem,
            newItem: MessageTemplateListItem
        ) = oldItem == newItem

        override fun areContentsTheSame(
            oldItem: MessageTemplateListItem,
            newItem: MessageTemplateListItem
        ) = oldItem == newItem

    }) {

    sealed interface TemplateAction {
        data class OnItemClick(val item: MessageTemplateListItem) : TemplateAction
    }

    override fun onCreateViewHolder(parent: ViewGroup, viewType: Int): RecyclerView.ViewHolder {
        return TemplateViewHolder(parent)
    }

    override fun onBindViewHolder(holder: RecyclerView.ViewHolder, position: Int) {
        if (holder is TemplateViewHolder) bindTemplate(holder, position)
    }

    fun bindTemplate(holder: TemplateViewHolder, position: Int) {
        val item = getItem(position)
        val binding = holder.binding as ImageSelectBinding
        binding.setImageSelection(item)
        binding.executePendingBindings()
        // The listener is replaced on every bind, so a recycled row reports the item it now shows.
        binding.root.setOnClickListener {
            // Disabled briefly so repeated taps don't fire the action twice
            it.isEnabled = false
            uiAction(TemplateAction.OnItemClick(item))
            // Re-enabled after 300 ms through the view's own message queue.
            it.postDelayed({ it.isEnabled = true }, 300L)
        }
    }

    // Must be assigned before the first tap, since reading an unset lateinit throws when the
    // listener calls it.
    lateinit var uiAction: (TemplateAction) -> Unit

    inner class TemplateViewHolder(parent: ViewGroup) :
        BindingViewHolder(parent, ResourceIds4.messageTemplateItem)
}
