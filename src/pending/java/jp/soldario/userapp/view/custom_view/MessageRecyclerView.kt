/*
 * Shows a chat thread in a vertical RecyclerView whose row layout is chosen by message sender.
 * setMessages copies a list into MessageAdapter only when its contents differ from what is shown,
 * then calls m1 with the last index. An empty list still yields one row, whose kind depends on
 * placeholderEnabled, which setMessageEnabled sets. getItemViewType and onCreateViewHolder share
 * view types numbered 0 to 4.
 */
package jp.soldario.userapp.view.custom_view

import android.content.Context
import android.util.AttributeSet
import android.view.LayoutInflater
import android.view.ViewGroup
import androidx.recyclerview.widget.LinearLayoutManager
import androidx.recyclerview.widget.RecyclerView
import jh.ChatMessage
import jh.MessageSender
import yg.DateItemBinding
import yg.DriverMessageItemBinding
import yg.EmptyItemBinding
import yg.SystemMessageItemBinding
import yg.UserMessageItemBinding

class MessageRecyclerView(ctx: Context, attrs: AttributeSet?): RecyclerView(ctx, attrs) {
    class MessageAdapter(private val context: Context): RecyclerView.Adapter<RecyclerView.ViewHolder>() {
        companion object

        /**
         * Internal so the enclosing view can clear it and compare against it directly.
         */
        internal val messages = mutableListOf<ChatMessage>()

        var placeholderEnabled = false

        private fun bindUser(holder: UserMessageViewHolder, index: Int) {
            holder.binding.message = messages[index]
        }

        private fun bindSystem(holder: SystemMessageViewHolder, index: Int) {
            holder.binding.message = messages[index]
        }

        private fun bindDriver(holder: DriverMessageViewHolder, index: Int) {
            holder.binding.message = messages[index]
        }

        /**
         * USER maps to 1, DRIVER and UNKNOWN share 2, and SYSTEM is 3; any other sender throws.
         */
        private fun getViewTypeFor(message: ChatMessage): Int = when {
            message.sender == MessageSender.USER -> 1
            message.sender == MessageSender.DRIVER || message.sender == MessageSender.UNKNOWN -> 2
            message.sender == MessageSender.SYSTEM -> 3
            else -> throw NoWhenBranchMatchedException()
        }

        fun setItems(fs: List<ChatMessage>) {
            messages.clear()
            messages.addAll(fs)
            notifyDataSetChanged()
        }

        override fun getItemCount(): Int = when {
            // An empty list still reports one row, so there is always at least one item to lay
            // out.
            messages.size == 0 -> 1
            else -> messages.size
        }

        override fun getItemViewType(position: Int): Int = when {
            // With messages present, the position indexes them directly; with none, the single row
            // is type 0 when placeholderEnabled is true and 4 otherwise.
            messages.size != 0 -> getViewTypeFor(messages[position])
            placeholderEnabled -> 0
            else -> 4
        }

        /**
         * Date and empty holders carry no message, so nothing is bound to them.
         */
        override fun onBindViewHolder(holder: RecyclerView.ViewHolder, i: Int) {
            if (holder is UserMessageViewHolder) {
                bindUser(holder, i)
            } else if (holder is DriverMessageViewHolder) {
                bindDriver(holder, i)
            } else if (holder is SystemMessageViewHolder) {
                bindSystem(holder, i)
            }
        }

        override fun onCreateViewHolder(parent: ViewGroup, viewType: Int): RecyclerView.ViewHolder {
            val inflater = LayoutInflater.from(context)
            return when (viewType) {
                0 -> {
                    val binding = DateItemBinding.inflate(inflater, parent, false)
                    DateViewHolder(binding)
                }
                2 -> {
                    val binding = DriverMessageItemBinding.inflate(inflater, parent, false)
                    DriverMessageViewHolder(binding)
                }
                3 -> {
                    val binding = SystemMessageItemBinding.inflate(inflater, parent, false)
                    SystemMessageViewHolder(binding)
                }
                4 -> {
                    val binding = EmptyItemBinding.inflate(inflater, parent, false)
                    EmptyViewHolder(binding)
                }
                else -> {
                    val binding = UserMessageItemBinding.inflate(inflater, parent, false)
                    UserMessageViewHolder(binding)
                }
            }
        }
    }

    class UserMessageViewHolder(internal val binding: UserMessageItemBinding): RecyclerView.ViewHolder(binding.root)
    class DriverMessageViewHolder(internal val binding: DriverMessageItemBinding): RecyclerView.ViewHolder(binding.root)
    class SystemMessageViewHolder(internal val binding: SystemMessageItemBinding): RecyclerView.ViewHolder(binding.root)
    class DateViewHolder(internal val binding: DateItemBinding): RecyclerView.ViewHolder(binding.root)
    class EmptyViewHolder(internal val binding: EmptyItemBinding): RecyclerView.ViewHolder(binding.root)

    val customAdapter: MessageAdapter by lazy { MessageAdapter(context) }

    init {
        adapter = customAdapter
        setHasFixedSize(true)
        layoutManager = LinearLayoutManager(context)
    }

    fun clearMessages() {
        // Leaves getItemCount at 1, so the single row chosen by placeholderEnabled appears.
        customAdapter.messages.clear()
        customAdapter.notifyDataSetChanged()
    }

    fun setMessages(messages: List<ChatMessage>) {
        val adapter = customAdapter
        // List equality compares element by element, so a new list holding equal messages skips
        // both the reload and the m1 call.
        if (adapter.messages == messages) {
            return
        }
        adapter.setItems(messages)
        if (!messages.isEmpty()) {
            // Passes the last index, e.g. 4 for 5 messages; an empty list skips the call.
            this.m1(messages.size - 1)
        }
    }

    fun setMessageEnabled(enabled: Boolean) {
        // A full refresh recomputes the single row's type; the flag only affects view types while
        // messages is empty.
        customAdapter.placeholderEnabled = enabled
        customAdapter.notifyDataSetChanged()
    }
}
