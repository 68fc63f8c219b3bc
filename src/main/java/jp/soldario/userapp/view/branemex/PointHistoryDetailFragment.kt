/*
 * Shows a point history detail list and reports load errors in a dialog. After the view is
 * created, it attaches a fragment-wide adapter to the recycler view, then collects the view
 * model's UI state while the view lifecycle is at least started. Each state replaces the list
 * items, sets the empty view's visibility and may show an error dialog whose OK button triggers
 * back navigation.
 */
package jp.soldario.userapp.view.branemex

import android.os.Bundle
import android.view.View
import androidx.annotation.StringRes
import androidx.fragment.app.viewModels
import androidx.lifecycle.flowWithLifecycle
import androidx.lifecycle.lifecycleScope
import app.databinding.RecyclerContainerBinding as PointHistoryDetailFragmentBinding
import app.di2.ResourceIds
import resources.StringIds
import app.point.ui.PointHistoryDetailUiModel
import app.branemex.ui.PointExchangeAdapter
import app.branemex.ui.PointHistoryDetailFragmentBase
import jp.soldario.userapp.domain.error.BaseSystemApiException
import jp.soldario.userapp.util.extentions.bindAdapterToViewLifecycle
import jp.soldario.userapp.view.dialog.SimpleDialogFragment
import jp.soldario.userapp.viewmodel.branemex.PointHistoryDetailViewModel
import kotlinx.coroutines.Job
import kotlinx.coroutines.flow.launchIn
import kotlinx.coroutines.flow.onEach
import viewbinding.viewBinding
import java.io.IOException

class PointHistoryDetailFragment
  : PointHistoryDetailFragmentBase(ResourceIds.layout_point_history_detail_fragment) {
  private val binding by viewBinding<PointHistoryDetailFragmentBinding>()

  private val viewModel by viewModels<PointHistoryDetailViewModel>()

  // Held by the fragment rather than the view, so the same adapter instance is reused if the view
  // is recreated.
  private val adapter by lazy { PointExchangeAdapter() }

  override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
    super.onViewCreated(view, savedInstanceState)

    bindAdapterToViewLifecycle(binding.recyclerView, adapter)

    // The returned Job is not kept, because launching in the view lifecycle scope cancels
    // collection when the view is destroyed.
    collectUiModel()
  }

  private fun collectUiModel(): Job =
    viewModel
      .uiState
      .flowWithLifecycle(viewLifecycleOwner.lifecycle)
      .onEach { uiModel: PointHistoryDetailUiModel ->
        adapter.submitList(uiModel.items)
        // loadingValue is assigned as a raw visibility, so it must hold one of the View visibility
        // constants.
        binding.emptyView.visibility = uiModel.loadingValue

        // Whenever the emitted state carries an error, a dialog is shown unless one with this tag
        // is already there, so re-emitting the same state, such as after the view is recreated,
        // adds no second dialog.
        uiModel.error?.takeIf {
          requireActivity().supportFragmentManager.findFragmentByTag("TAG_POINT_PROGRAM_POINT_HISTORY_DETAIL_ERROR_DIALOG") == null
        }?.let { error ->
          SimpleDialogFragment.newBuilder(requireActivity())
            .setMessageRes(errorMessageId(error))
            .setPositiveButton(StringIds.button_ok) { requireActivity().onBackPressedDispatcher.onBackPressed() }
            .build()
            .show(
              requireActivity().supportFragmentManager,
              "TAG_POINT_PROGRAM_POINT_HISTORY_DETAIL_ERROR_DIALOG"
            )
        }
      }
      .launchIn(viewLifecycleOwner.lifecycleScope)

  // A BaseSystemApiException's error code category is used directly as the message resource. Any
  // IOException subclass, such as SocketTimeoutException, gets the connection-failed message, and
  // every other throwable gets the generic one.
  @StringRes
  private fun errorMessageId(e: Throwable): Int = when (e) {
    is BaseSystemApiException -> e.errorCode.category
    is IOException -> StringIds.message_connection_failed
    else -> StringIds.message_api_exception
  }

  companion object
}
