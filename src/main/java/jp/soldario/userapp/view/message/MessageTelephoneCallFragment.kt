/*
 * Shows the message screen's telephone tab. It binds its fragment-scoped view model and collects
 * that view model's effects while the view is STARTED. A DialerNavigation effect becomes a request
 * on the activity-scoped MessageActivityViewModel to show the call confirmation dialog, so this
 * tab itself opens no dialer.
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
import app.databinding.MessageTelephoneCallFragmentBinding
import app.di2.ResourceIds4
import injection.HiltMessageTelephoneCallFragment
import jp.soldario.userapp.viewmodel.message.MessageActivityViewModel
import jp.soldario.userapp.viewmodel.message.MessageTelephoneCallFragmentViewModel
import kotlinx.coroutines.launch

/**
 * The message screen's telephone tab: the call button asks the screen to confirm the call.
 */
class MessageTelephoneCallFragment : HiltMessageTelephoneCallFragment(ResourceIds4.message_telephone_call_fragment) {

    companion object {
        fun newInstance() = MessageTelephoneCallFragment()
    }

    private val binding: MessageTelephoneCallFragmentBinding by dataBinding()

    private val viewModel: MessageTelephoneCallFragmentViewModel by viewModels()

    /**
     * Shared with the other message tabs, and the dialog request is handled at the activity level.
     */
    private val activityViewModel: MessageActivityViewModel by activityViewModels()

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)
        binding.lifecycleOwner = viewLifecycleOwner
        binding.setViewModel(viewModel)

        viewLifecycleOwner.lifecycleScope.launch {
            // Cancelled on stop and restarted on start, so the confirmation is only requested
            // while the tab is visible.
            viewLifecycleOwner.repeatOnLifecycle(Lifecycle.State.STARTED) {
                viewModel.getEffects().collect { effect ->
                    when (effect) {
                        // The only branch, so a tap leads to confirmation and never straight to a
                        // call.
                        MessageTelephoneCallFragmentViewModel.ViewEffect.DialerNavigation ->
                            activityViewModel.requestShowConfirmCallDialog()
                    }
                }
            }
        }
    }
}
