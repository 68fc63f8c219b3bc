/*
 * Shows the message screen's location tab. It binds its own fragment-scoped view model to the
 * layout and collects that view model's effects while the view is at least STARTED. It forwards
 * each Navigation effect to the activity-scoped MessageActivityViewModel, which the sibling tabs
 * share, as a request to show the location detail.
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
import app.databinding.MessageEnterLocationFragmentBinding
import app.di2.ResourceIds4
import injection.HiltMessageLocationFragment
import jp.soldario.userapp.viewmodel.message.MessageActivityViewModel
import jp.soldario.userapp.viewmodel.message.MessageEnterLocationFragmentViewModel
import kotlinx.coroutines.launch

/**
 * The message screen's location tab: its button opens the location-detail screen through the
 * screen's view model.
 */
class MessageEnterLocationFragment : HiltMessageLocationFragment(ResourceIds4.message_enter_location_fragment) {

    companion object {
        fun newInstance() = MessageEnterLocationFragment()
    }

    /**
     * Bound to the view inflated from the layout id passed to the base class, so it is only usable
     * from onViewCreated until the view is destroyed.
     */
    private val binding: MessageEnterLocationFragmentBinding by dataBinding()

    private val viewModel: MessageEnterLocationFragmentViewModel by viewModels()

    /**
     * The same instance the other message tabs get, which lets this tab ask the screen to act.
     */
    private val activityViewModel: MessageActivityViewModel by activityViewModels()

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)
        binding.lifecycleOwner = viewLifecycleOwner
        binding.setViewModel(viewModel)

        viewLifecycleOwner.lifecycleScope.launch {
            // Collection is cancelled when the view stops and restarts when it starts again, so no
            // effect is handled while the tab is stopped.
            viewLifecycleOwner.repeatOnLifecycle(Lifecycle.State.STARTED) {
                viewModel.effects.collect { effect ->
                    when (effect) {
                        MessageEnterLocationFragmentViewModel.Effect.Navigation ->
                            activityViewModel.requestShowLocationDetail()
                    }
                }
            }
        }
    }
}
