/*
 * Shows point exchange history items from the view model in a list, reports navigation requests to
 * a listener through fragment results, and shows an error dialog when the state carries a failure.
 * onViewCreated starts two collectors tied to the view lifecycle: uiState feeds the adapter list,
 * the empty view's visibility and the dialog, while navigationFlow turns each DirectionsUiEvent
 * into a fragment result. The companion object's keys are the contract the receiver of those
 * results must use.
 */
package jp.soldario.userapp.view.branemex

import android.os.Bundle
import android.view.View
import androidx.core.os.bundleOf
import androidx.fragment.app.setFragmentResult
import androidx.fragment.app.viewModels
import androidx.lifecycle.flowWithLifecycle
import androidx.lifecycle.lifecycleScope
import jp.soldario.userapp.R
import app.databinding.SectionListBinding as PointExchangeHistoriesFragmentBinding
import jp.soldario.userapp.domain.error.BaseSystemApiException
import jp.soldario.userapp.util.extentions.bindAdapterToViewLifecycle
import jp.soldario.userapp.view.dialog.SimpleDialogFragment
import jp.soldario.userapp.viewmodel.branemex.PointExchangeHistoriesUiEvent
import jp.soldario.userapp.viewmodel.branemex.PointExchangeHistoriesViewModel
import kotlinx.coroutines.flow.launchIn
import kotlinx.coroutines.flow.onEach
import app.branemex.ui.CardItemListAdapter
import app.branemex.ui.PointExchangeHistoriesFragmentBase
import viewbinding.viewBinding
import java.io.IOException

class PointExchangeHistoriesFragment : PointExchangeHistoriesFragmentBase(
    R.layout.point_exchange_histories_fragment
) {
    private val binding: PointExchangeHistoriesFragmentBinding by viewBinding()

    private val viewModel: PointExchangeHistoriesViewModel by viewModels()

    /**
     * Built on first use and then kept for the fragment's whole life, so a recreated view gets the
     * same adapter instance.
     */
    private val adapter by lazy {
        CardItemListAdapter(viewModel)
    }

    // Message shown in the error dialog for the given failure
    private fun Throwable.toErrorMessageRes() = when (this) {
        is BaseSystemApiException -> errorCode.category
        is IOException -> R.string.res_err_msg__connection
        else -> R.string.res_err_msg__system
    }

    override fun onViewCreated(
        view: View,
        savedInstanceState: Bundle?,
    ) {
        super.onViewCreated(view, savedInstanceState)

        // Both collectors run in the view lifecycle scope and only while the view is at least
        // STARTED, so they pause in the background and are cancelled when the view is destroyed.
        collectUiModel()
        collectUiEvent()
        bindAdapterToViewLifecycle(binding.recyclerView, adapter)
    }

    private fun collectUiEvent() = viewModel.navigationFlow
        .flowWithLifecycle(viewLifecycleOwner.lifecycle)
        .onEach { event ->
            when (event) {
                is PointExchangeHistoriesUiEvent.DirectionsUiEvent -> {
                    val requestKey = REQUEST_KEY_POINT_PROGRAM_DIRECTIONS
                    val bundle = bundleOf(
                        BUNDLE_KEY_POINT_PROGRAM_DIRECTIONS to event.directions
                    )
                    // A listener registered with this request key receives the bundle, and a newer
                    // event replaces any result not yet delivered under the same key.
                    setFragmentResult(requestKey, bundle)
                }
            }
        }
        .launchIn(viewLifecycleOwner.lifecycleScope)

    private fun collectUiModel() = viewModel.uiState
        .flowWithLifecycle(viewLifecycleOwner.lifecycle)
        .onEach { uiModel ->
            val items = uiModel.items
            adapter.submitList(items)

            val loadingValue = uiModel.loadingValue
            // loadingValue is assigned directly as a View visibility constant, so the state must
            // hold VISIBLE, INVISIBLE or GONE.
            binding.emptyView.visibility = loadingValue

            // This runs on every emission that still carries an error, not just the first one, so
            // the tag check below is what stops repeat dialogs.
            uiModel.error?.let {
                val dialog = SimpleDialogFragment.newBuilder(requireActivity())
                    .setMessageRes(it.toErrorMessageRes())
                    .setPositiveButton(R.string.close) {
                        // Closing the dialog runs the activity's normal back handling, which
                        // leaves this screen.
                        requireActivity().onBackPressedDispatcher.onBackPressed()
                    }
                    .build()
                val tag = "TAG_POINT_PROGRAM_POINT_EXCHANGE_HISTORIES_ERROR_DIALOG"
                // The dialog goes to the activity's fragment manager, so it outlives this
                // fragment's view; it is shown only when none with this tag is already there.
                if (requireActivity().supportFragmentManager.findFragmentByTag(tag) == null) {
                    dialog.show(requireActivity().supportFragmentManager, tag)
                }
            }
        }
        .launchIn(viewLifecycleOwner.lifecycleScope)

    /**
     * The receiver must listen on the request key and read the directions from the bundle key.
     */
    companion object {
        const val REQUEST_KEY_POINT_PROGRAM_DIRECTIONS = "REQUEST_KEY_POINT_PROGRAM_DIRECTIONS"
        const val BUNDLE_KEY_POINT_PROGRAM_DIRECTIONS = "BUNDLE_KEY_POINT_PROGRAM_DIRECTIONS"
    }
}
