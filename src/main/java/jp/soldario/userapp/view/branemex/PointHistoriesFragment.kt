/*
 * Shows a list of point history items driven by two flows from PointHistoriesViewModel, each
 * collected only while this fragment's view is at least started. The UI model flow feeds the
 * adapter's list, the empty view and an error dialog, while the navigation flow passes directions
 * up as a fragment result. Both collections run in the view lifecycle scope and start after the
 * adapter is bound to the recycler.
 */
package jp.soldario.userapp.view.branemex

import android.os.Bundle
import android.view.View
import androidx.core.os.bundleOf
import androidx.fragment.app.setFragmentResult
import androidx.fragment.app.viewModels
import androidx.lifecycle.flowWithLifecycle
import androidx.lifecycle.lifecycleScope
import app.databinding.PointHistoriesFragmentBinding
import jp.soldario.userapp.domain.error.BaseSystemApiException
import jp.soldario.userapp.util.extentions.bindAdapterToViewLifecycle
import jp.soldario.userapp.view.dialog.SimpleDialogFragment
import jp.soldario.userapp.viewmodel.branemex.PointHistoriesEvent
import jp.soldario.userapp.viewmodel.branemex.PointHistoriesViewModel
import kotlinx.coroutines.flow.launchIn
import kotlinx.coroutines.flow.onEach
import app.branemex.ui.PointHistoriesFragmentBase
import app.branemex.ui.PointHistoryAdapter
import resources.LayoutIds
import app.di2.ResourceIds
import viewbinding.viewBinding
import java.io.IOException

class PointHistoriesFragment : PointHistoriesFragmentBase(
    LayoutIds.point_histories_fragment
) {
    private val binding: PointHistoriesFragmentBinding by viewBinding()
    private val viewModel: PointHistoriesViewModel by viewModels()
    /**
     * Lazy, so one adapter is built per fragment instance and is reused when the view is
     * recreated.
     */
    private val adapter: PointHistoryAdapter by lazy {
        PointHistoryAdapter(viewModel)
    }

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)
        bindAdapterToViewLifecycle(binding.historiesRecycler, adapter)
        collectUiModel()
        collectUiEvent()
    }

    /**
     * Collection stops below started and restarts each time the view is started again, so the same
     * model can be handled more than once.
     */
    private fun collectUiModel() = viewModel.uiModel
        .flowWithLifecycle(lifecycle = viewLifecycleOwner.lifecycle)
        .onEach { model ->
            adapter.submitList(model.items)
            binding.emptyView.setVisibility(model.loadingValue)
            // The dialog is shown on an emission whose error is non-null unless one with its tag is
            // already there, so a model that keeps its error across emissions shows it once.
            // Closing it sends back navigation to the activity, leaving this screen.
            model.error?.takeIf {
                // Looks in the activity's fragment manager, the one the dialog is shown on, so a
                // dialog left from an earlier view of this screen also counts.
                requireActivity().supportFragmentManager.findFragmentByTag("TAG_POINT_PROGRAM_POINT_HISTORIES_ERROR_DIALOG") == null
            }?.let { e ->
                SimpleDialogFragment.newBuilder(requireActivity())
                    .setMessageRes(messageRes = e.messageRes)
                    .setPositiveButton(ResourceIds.close) { requireActivity().onBackPressedDispatcher.onBackPressed() }
                    .build()
                    .show(requireActivity().supportFragmentManager, "TAG_POINT_PROGRAM_POINT_HISTORIES_ERROR_DIALOG")
            }
        }
        .launchIn(viewLifecycleOwner.lifecycleScope)

    /**
     * Branches are tried in order, so the first matching type wins: a system API exception takes
     * the resource from its error code's category, and other non-network errors get the default
     * text.
     */
    private val Throwable.messageRes: Int
        get() = when (this) {
            is BaseSystemApiException -> errorCode.category
            is IOException -> ResourceIds.error_network
            else -> ResourceIds.error_default
        }

    /**
     * Each Navigate event becomes a fragment result under the directions request key, carrying the
     * directions in the bundle for whichever listener is registered for that key.
     */
    private fun collectUiEvent() = viewModel.navigation
        .flowWithLifecycle(lifecycle = viewLifecycleOwner.lifecycle)
        .onEach { event ->
            when (event) {
                is PointHistoriesEvent.Navigate -> setFragmentResult(
                    "REQUEST_KEY_POINT_PROGRAM_DIRECTIONS",
                    bundleOf("BUNDLE_KEY_POINT_PROGRAM_DIRECTIONS" to event.directions)
                )
            }
        }
        .launchIn(viewLifecycleOwner.lifecycleScope)

    companion object
}
