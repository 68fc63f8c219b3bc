/*
 * Shows a non-cancelable selection dialog whose list of items comes from the fragment arguments,
 * with the selected item's intro page previewed in a WebView. The selection lives in a StateFlow:
 * a collector started in onCreateDialog redraws the list and reloads the WebView on every
 * emission, and item clicks replace the list with a new selection. The apply and reject buttons
 * send the selected contentId as a fragment result under request keys the caller supplies. WebView
 * link taps send the URI under a third key, and all three keys are cleared on dismiss.
 */
package jp.soldario.userapp.view.top.dialog

import android.app.Dialog
import android.content.DialogInterface
import android.os.Bundle
import android.view.LayoutInflater
import android.webkit.WebSettings
import androidx.appcompat.view.ContextThemeWrapper
import androidx.core.os.bundleOf
import androidx.fragment.app.FragmentManager
import androidx.fragment.app.clearFragmentResult
import androidx.fragment.app.commit
import androidx.fragment.app.setFragmentResult
import androidx.lifecycle.Lifecycle
import androidx.lifecycle.lifecycleScope
import androidx.lifecycle.repeatOnLifecycle
import base.BaseDialogFragment
import app.binding.util.setDebouncedClickListener
import com.google.android.material.dialog.MaterialAlertDialogBuilder
import app.databinding.ReserveOrderBinding
import jp.soldario.userapp.view.browser.CompositeWebViewClient
import jp.soldario.userapp.view.browser.LinkClickResponder
import jp.soldario.userapp.view.browser.MainFrameErrorResponder
import jp.soldario.userapp.view.top.dialog.ui_model.MiveRiaSelectionDialogListItem
import kotlinx.coroutines.flow.MutableStateFlow
import kotlinx.coroutines.flow.StateFlow
import kotlinx.coroutines.flow.asStateFlow
import kotlinx.coroutines.flow.launchIn
import kotlinx.coroutines.flow.onEach
import kotlinx.coroutines.launch
import miveria.dialog.ui.MiveRiaSelectionDialogAdapter
import miveria.dialog.ui.RecyclerViewBindingKt
import app.di2.AppStyles
import app.di2.ResourceIds4
import state.MiveRiaListState

class MiveRiaSelectionDialogFragment : BaseDialogFragment(ResourceIds4.miveRiaSelectionDialog) {

  companion object Factory {
    private const val ARGS_LIMITED_CAR_LIST = "ARGS_LIMITED_CAR_LIST"
    private const val REQUEST_KEY_APPLY_BUTTON_CLICK = "REQUEST_KEY_APPLY_BUTTON_CLICK"
    private const val REQUEST_KEY_REJECT_BUTTON_CLICK = "REQUEST_KEY_REJECT_BUTTON_CLICK"
    private const val REQUEST_KEY_INTERNAL_LINK_CLICK = "REQUEST_KEY_INTERNAL_LINK_CLICK"
    const val RESULT_KEY_APPLIED_CONTENT_ID = "RESULT_KEY_APPLIED_CONTENT_ID"
    const val RESULT_KEY_CLICKED_INTERNAL_LINK_URI = "RESULT_KEY_CLICKED_INTERNAL_LINK_URI"

    /**
     * The parent must register its result listeners with these same three request-key strings. The
     * list is copied into an ArrayList because putParcelableArrayList accepts only that type.
     */
    fun newInstance(miveRiaList: List<MiveRiaSelectionDialogListItem>, requestKeyOnApply: String, requestKeyOnReject: String, requestKeyOnInternalLink: String): MiveRiaSelectionDialogFragment {
      val bundle = Bundle().apply {
        putParcelableArrayList(ARGS_LIMITED_CAR_LIST, ArrayList(miveRiaList))
        putString(REQUEST_KEY_APPLY_BUTTON_CLICK, requestKeyOnApply)
        putString(REQUEST_KEY_REJECT_BUTTON_CLICK, requestKeyOnReject)
        putString(REQUEST_KEY_INTERNAL_LINK_CLICK, requestKeyOnInternalLink)
      }
      return MiveRiaSelectionDialogFragment().apply { arguments = bundle }
    }
  }

  /**
   * These are lazy because requireArguments throws until the arguments are set, which newInstance
   * does after construction.
   */
  private val requestKeyOnClickApply by lazy { requireArguments().getString(REQUEST_KEY_APPLY_BUTTON_CLICK, "") }
  private val requestKeyOnClickReject by lazy { requireArguments().getString(REQUEST_KEY_REJECT_BUTTON_CLICK, "") }
  private val requestKeyOnClickInternalLink by lazy { requireArguments().getString(REQUEST_KEY_INTERNAL_LINK_CLICK, "") }
  /**
   * checkNotNull throws IllegalStateException when the list argument is absent, for example if the
   * fragment was not built through newInstance.
   */
  private val miveRiaList by lazy { checkNotNull(requireArguments().getParcelableArrayList<MiveRiaSelectionDialogListItem>(ARGS_LIMITED_CAR_LIST)?.toList()) }

  /**
   * This is the only record of which item is selected; the buttons and the click handler read the
   * current value directly.
   */
  private val miveRiaListState: MutableStateFlow<MiveRiaListState> = MutableStateFlow(MiveRiaListState())
  private val miveRiaListFlow: StateFlow<MiveRiaListState> = miveRiaListState.asStateFlow()

  init {
    // Back presses and outside touches do not close the dialog, so the only ways to close it are
    // the two buttons.
    isCancelable = false
  }

  override fun getTheme(): Int {
    return AppStyles.miveRiaSelectionDialog
  }

  override fun onCreateDialog(savedInstanceState: Bundle?): Dialog {
    super.onCreateDialog(savedInstanceState)

    val context = requireContext()
    val theme = theme
    // Inflating through a themed context makes the views pick up the dialog theme's styles.
    val binding = ReserveOrderBinding.inflate(LayoutInflater.from(ContextThemeWrapper(context, theme)))

    lifecycleScope.launch {
      repeatOnLifecycle(Lifecycle.State.STARTED) {
        miveRiaListFlow.onEach { state ->
          RecyclerViewBindingKt.submitList(binding.recyclerView, state.list)
          // The list from newInstance must contain an item with isSelected true, otherwise first
          // throws NoSuchElementException.
          state.list.first { it.isSelected }.also { item ->
            binding.webView.loadUrl(item.introUrl)
          }
        }.launchIn(this)
        // Seeding the list after launchIn means the collector is already running and renders it;
        // it is seeded only while still empty, so a restart to STARTED keeps the selection made
        // earlier.
        if (miveRiaListState.value.list.isEmpty()) miveRiaListState.value = MiveRiaListState(list = miveRiaList)
      }
    }

    val builder = MaterialAlertDialogBuilder(requireContext(), theme)

    binding.recyclerView.adapter = MiveRiaSelectionDialogAdapter()

    binding.webView
      .apply {
        // Each selection change fetches the page fresh rather than from cache.
        settings.cacheMode = WebSettings.LOAD_NO_CACHE
        settings.javaScriptEnabled = false
        // Together with useWideViewPort, this zooms the page out to fit its width into the dialog.
        settings.loadWithOverviewMode = true
        settings.useWideViewPort = true
      }.also { webView ->
        val mainFrameErrorResponder = MainFrameErrorResponder(webView) {}
        val clickResponder = LinkClickResponder { uri ->
          setFragmentResult(requestKeyOnClickInternalLink, bundleOf(RESULT_KEY_CLICKED_INTERNAL_LINK_URI to uri))
        }
        // A WebView holds only one WebViewClient, so both responders are combined into a single
        // client.
        webView.webViewClient = CompositeWebViewClient(listOf(mainFrameErrorResponder, clickResponder))
      }

    binding.primaryButton.setDebouncedClickListener {
      // Sends the selected item's contentId to the apply listener, then closes the dialog.
      val selectedContentId = miveRiaListState.value.list.first { it.isSelected }.contentId
      setFragmentResult(requestKeyOnClickApply, bundleOf(RESULT_KEY_APPLIED_CONTENT_ID to selectedContentId))
      dismiss()
    }

    binding.secondaryButton.setDebouncedClickListener {
      val selectedContentId = miveRiaListState.value.list.first { it.isSelected }.contentId
      // The reject result reuses RESULT_KEY_APPLIED_CONTENT_ID, so listeners read the same key for
      // both outcomes.
      setFragmentResult(requestKeyOnClickReject, bundleOf(RESULT_KEY_APPLIED_CONTENT_ID to selectedContentId))
      dismiss()
    }

    // Routes the adapter's item clicks into the selection handler below.
    RecyclerViewBindingKt.dispatchUiAction(binding.recyclerView, miveRiaIconListAdapterUiAction)

    return builder
      .setView(binding.root)
      .create()
  }

  /**
   * The clicked item becomes the only selected one. For example, with items A (selected) and B,
   * clicking B yields A false and B true. The new state then emits, so the collector resubmits the
   * list and loads B's introUrl.
   */
  private val miveRiaIconListAdapterUiAction: (MiveRiaSelectionDialogAdapter.DialogAction) -> Unit = { action ->
    when (action) {
      is MiveRiaSelectionDialogAdapter.DialogAction.OnItemClick -> {
        val list = miveRiaListState.value.list.map {
          it.copy(isSelected = it.contentId == action.contentId)
        }
        miveRiaListState.value = MiveRiaListState(list = list)
      }
    }
  }

  /**
   * Adds the fragment with a tag in a single transaction, which shows the dialog.
   */
  fun showDialog(manager: FragmentManager, tag: String): Unit = manager.commit { add(this@MiveRiaSelectionDialogFragment, tag) }

  /**
   * Dismissing after the state is saved would otherwise throw IllegalStateException, for instance
   * on a tap during a configuration change.
   */
  override fun dismiss() = dismissAllowingStateLoss()

  override fun onDismiss(dialog: DialogInterface) {
    super.onDismiss(dialog)
    // Clearing the three keys drops any result that was stored but not yet delivered, so it cannot
    // reach a listener registered later.
    clearFragmentResult(requestKeyOnClickApply)
    clearFragmentResult(requestKeyOnClickReject)
    clearFragmentResult(requestKeyOnClickInternalLink)
  }

}
