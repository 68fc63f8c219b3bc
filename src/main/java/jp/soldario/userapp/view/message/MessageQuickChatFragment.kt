/*
 * Shows the message screen's quick-chat tab. It binds its fragment-scoped view model and a
 * template list adapter, then collects the view model's sendMessageEvents while the view is
 * STARTED. Each SendMessage is passed, with its messageId and message, to the activity-scoped
 * MessageActivityViewModel, which the sibling tabs share.
 */
package jp.soldario.userapp.view.message

import android.os.Bundle
import android.view.View
import androidx.fragment.app.activityViewModels
import androidx.fragment.app.viewModels
import androidx.lifecycle.Lifecycle
import androidx.lifecycle.lifecycleScope
import androidx.lifecycle.repeatOnLifecycle
import com.wada811.databinding.dataBinding
import app.chat.ui.MessageTemplateListAdapter
import app.databinding.MessageQuickChatBinding
import app.di2.ResourceIds4
import injection.HiltMessageQuickChatFragment
import jp.soldario.userapp.viewmodel.message.MessageActivityViewModel
import jp.soldario.userapp.viewmodel.message.MessageQuickChatFragmentViewModel
import kotlinx.coroutines.launch

/**
 * The message screen's quick-chat tab: a chosen template is sent through the screen's view model.
 */
class MessageQuickChatFragment : HiltMessageQuickChatFragment(ResourceIds4.message_quick_chat_fragment) {

    companion object {
        fun newInstance() = MessageQuickChatFragment()
    }

    private val binding: MessageQuickChatBinding by dataBinding()

    private val viewModel: MessageQuickChatFragmentViewModel by viewModels()

    private val activityViewModel: MessageActivityViewModel by activityViewModels()

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)
        binding.lifecycleOwner = viewLifecycleOwner
        binding.setViewModel(viewModel)
        // A new adapter is made for each view, so it never outlives the RecyclerView it is
        // attached to.
        binding.recyclerView.adapter = MessageTemplateListAdapter()

        viewLifecycleOwner.lifecycleScope.launch {
            // Stops collecting when the view stops and resumes when it starts, so sends are only
            // requested while the tab is visible.
            viewLifecycleOwner.repeatOnLifecycle(Lifecycle.State.STARTED) {
                viewModel.sendMessageEvents.collect { effect ->
                    when (effect) {
                        is MessageQuickChatFragmentViewModel.Effect.SendMessage ->
                            activityViewModel.requestSendMessage(effect.messageId, effect.message)
                    }
                }
            }
        }
    }
}
