/*
 * Shows a list of cards from BraneMexTopViewModel's state and reacts to its one-off events. Once
 * the view exists, the adapter is attached to the RecyclerView, state and events are collected in
 * coroutines tied to the view lifecycle, and a fragment result listener lets other screens ask for
 * a reload. Each state submits its items, sets the empty view's visibility and may open an error
 * dialog. A Navigate event hands its directions to the parent fragment manager as a fragment
 * result.
 */
package jp.soldario.userapp.view.branemex

import android.os.Bundle
import android.view.View
import androidx.core.os.bundleOf
import androidx.fragment.app.setFragmentResult
import androidx.fragment.app.setFragmentResultListener
import androidx.fragment.app.viewModels
import androidx.lifecycle.flowWithLifecycle
import androidx.lifecycle.lifecycleScope
import app.branemex.ui.BraneMexCardAdapter
import app.branemex.ui.BraneMexTopFragmentBase
import jp.soldario.userapp.R
import app.databinding.RecyclerContentBinding as BraneMexTopFragmentBinding
import jp.soldario.userapp.domain.error.BaseSystemApiException
import jp.soldario.userapp.util.extentions.bindAdapterToViewLifecycle
import jp.soldario.userapp.view.dialog.SimpleDialogFragment
import jp.soldario.userapp.view.profile.ProfileActivity
import jp.soldario.userapp.viewmodel.branemex.BraneMexTopEvent
import jp.soldario.userapp.viewmodel.branemex.BraneMexTopViewModel
import kotlinx.coroutines.flow.launchIn
import kotlinx.coroutines.flow.onEach
import viewbinding.viewBinding
import java.io.IOException

class BraneMexTopFragment : BraneMexTopFragmentBase(R.layout.point_program_top_fragment) {

    private val binding: BraneMexTopFragmentBinding by viewBinding()

    private val viewModel by viewModels<BraneMexTopViewModel>()

    /**
     * Lazy keeps one adapter per fragment instance, so it outlives view recreation and is attached
     * again each time onViewCreated runs.
     */
    private val adapter by lazy { BraneMexCardAdapter(viewModel) }

    override fun onResume() {
        super.onResume()
        // Runs on every resume, including returns from other screens; whether anything is fetched
        // is left to the view model.
        viewModel.fetchUserIfNeeded()
    }

    override fun onViewCreated(
        view: View,
        savedInstanceState: Bundle?,
    ) {
        super.onViewCreated(view, savedInstanceState)

        bindAdapterToViewLifecycle(binding.recyclerView, adapter)

        collectUiModel()
        collectUiEvent()

        // The result bundle is ignored, so any result sent under this key triggers a reload.
        setFragmentResultListener("REQUEST_KEY_RELOAD_POINT_PROGRAM") { _, _ ->
            viewModel.reload()
        }
    }

    /**
     * flowWithLifecycle pauses collection when the view drops below STARTED and restarts it on
     * return.
     */
    private fun collectUiEvent() =
        viewModel.events
            .flowWithLifecycle(viewLifecycleOwner.lifecycle)
            .onEach { event ->
                when (event) {
                    is BraneMexTopEvent.None -> ProfileActivity.startProfile(requireActivity())
                    is BraneMexTopEvent.Navigate -> {
                        // Delivered through the parent fragment manager to whichever listener is
                        // registered there for this key.
                        setFragmentResult(
                            "REQUEST_KEY_POINT_PROGRAM_DIRECTIONS",
                            bundleOf("BUNDLE_KEY_POINT_PROGRAM_DIRECTIONS" to event.directions),
                        )
                    }
                }
            }
            .launchIn(viewLifecycleOwner.lifecycleScope)

    private fun collectUiModel() =
        viewModel.state
            .flowWithLifecycle(viewLifecycleOwner.lifecycle)
            .onEach { state ->
                adapter.submitList(state.items)
                binding.emptyView.visibility = state.progressVisibility
                // Any error in the state shows a dialog (unless one with its tag is already there)
                // whose OK button finishes the hosting activity, so an error ends the whole screen
                // rather than allowing a retry.
                state.error?.takeIf {
                    // Collection restarts whenever the view is started again, so the same error
                    // can arrive more than once; the tag check keeps a second dialog from stacking
                    // on the first.
                    requireActivity().supportFragmentManager.findFragmentByTag("TAG_POINT_PROGRAM_TOP_ERROR_DIALOG") == null
                }?.let { error ->
                    SimpleDialogFragment.newBuilder(requireActivity())
                        .setMessageRes(errorMessageId(error))
                        .setPositiveButton(R.string.ok) { requireActivity().finish() }
                        .build()
                        .show(
                            requireActivity().supportFragmentManager,
                            "TAG_POINT_PROGRAM_TOP_ERROR_DIALOG",
                        )
                }
            }
            .launchIn(viewLifecycleOwner.lifecycleScope)

    /**
     * For example, a SocketTimeoutException is an IOException and gets the network message, while
     * an API error supplies its own resource id through its error code category.
     */
    private fun errorMessageId(error: Throwable) =
        when (error) {
            is BaseSystemApiException -> error.errorCode.category
            is IOException -> R.string.network_error_message
            else -> R.string.unknown_error_message
        }

    companion object
}
