/*
 * Shows a premium plan page in a WebView and turns the view model's action outcomes into dialogs,
 * pushed fragments or new activities. The view model's premium plan LiveData sets which URI the
 * WebView loads and whether the scroll view returns to the top. Its RxJava action stream is
 * observed on the main thread and disposed with the view lifecycle. Results from the join
 * fragment, the mail-registration dialog and the WebView error dialog come back through fragment
 * result listeners keyed by the companion constants, and all three go to one handler.
 */
package jp.soldario.userapp.view.premium

import android.os.Bundle
import android.view.Menu
import android.view.MenuItem
import android.view.View
import android.webkit.WebSettings
import androidx.fragment.app.viewModels
import autodispose2.androidx.lifecycle.AndroidLifecycleScopeProvider
import autodispose2.autoDispose
import bindingadapter.WebViewBindingAdapter
import app.binding.adapter.setToolbarColor
import app.binding.adapter.setTransitionAnim
import androidx.core.content.ContextCompat
import app.databinding.PremiumTopBindingImpl as PremiumFragmentBinding
import io.reactivex.rxjava3.android.schedulers.AndroidSchedulers
import jp.soldario.userapp.domain.model.ui.MailRegistrationReaction
import jp.soldario.userapp.domain.model.ui.history.HistoryTabSelection
import jp.soldario.userapp.util.extentions.TransitionAnim
import jp.soldario.userapp.view.browser.CompositeWebViewClient
import jp.soldario.userapp.view.browser.ExternalSchemeWebClient
import jp.soldario.userapp.view.browser.MainFrameErrorResponder
import jp.soldario.userapp.view.dialog.AlertDialogFragment
import jp.soldario.userapp.view.dialog.MailRegistrationSuggestDialogFragment
import jp.soldario.userapp.view.history.UsageHistoriesActivity
import jp.soldario.userapp.view.profile.ProfileActivity
import jp.soldario.userapp.viewmodel.premium.PremiumViewModel
import premiumview.PremiumBaseFragment
import app.di2.ColorIds
import resources.DrawableIds
import resources.LayoutIds
import app.di2.ResourceIds
import resources.ViewIds
import com.wada811.databinding.dataBinding

class PremiumFragment : PremiumBaseFragment(app.di2.ResourceIds4.premium_fragment) {

  companion object {
    /**
     * The join key is listened for on parentFragmentManager, where the join fragment is added; the
     * other two keys are listened for on childFragmentManager, where the dialogs are shown.
     */
    private const val REQUEST_KEY_JOIN =
      "jp.soldario.userapp.fragment.PremiumFragment.request.KEY_JOIN"
    private const val REQUEST_KEY_MAIL_REGISTRATION =
      "jp.soldario.userapp.fragment.PremiumFragment.request.KEY_MAIL_REGISTRATION"
    private const val REQUEST_KEY_WEB_VIEW_ERROR_DIALOG =
      "jp.soldario.userapp.fragment.PremiumFragment.request.REQUEST_KEY_WEB_VIEW_ERROR_DIALOG"
  }

  /** View Model */
  private val viewModel: PremiumViewModel by viewModels()

  /** Binding */
  private val binding: PremiumFragmentBinding by dataBinding()

  /**
   * For the join key the bundle is ignored and the success screen opens. An error-dialog result
   * leaves this screen. A mail-registration result acts only on REGISTER; every other reaction
   * falls into the empty branch and does nothing.
   */
  private fun onFragmentResult(requestKey: String, result: Bundle) {
    when (requestKey) {
      REQUEST_KEY_JOIN -> {
        startActivity(PremiumJoinSuccessfulActivity.createIntent(requireContext()))
      }
      REQUEST_KEY_WEB_VIEW_ERROR_DIALOG -> {
        goBack()
      }
      REQUEST_KEY_MAIL_REGISTRATION -> {
        when (MailRegistrationSuggestDialogFragment.getResult(result)) {
          MailRegistrationReaction.REGISTER -> {
            ProfileActivity.startProfile(requireActivity())
          }
          else -> {}
        }
      }
    }
  }

  override fun onCreate(savedInstanceState: Bundle?) {
    super.onCreate(savedInstanceState)
    // Without this the toolbar callbacks below, onOptionsItemSelected and onPrepareOptionsMenu,
    // are not called for this fragment.
    setHasOptionsMenu(true)
  }

  override fun onOptionsItemSelected(item: MenuItem): Boolean {
    return when (item.itemId) {
      // The up button takes the same route as the back button.
      android.R.id.home -> {
        goBack()
        true
      }
      else -> super.onOptionsItemSelected(item)
    }
  }

  override fun onPrepareOptionsMenu(menu: Menu) {
    setToolbarColor(
      ContextCompat.getColor(requireContext(), ColorIds.toolbarColor),
      ResourceIds.toolbarTitle,
      DrawableIds.toolbarIcon
    )
  }

  /**
   * Goes through the activity's back handling instead of finishing it directly.
   */
  private fun goBack() {
    requireActivity().onBackPressed()
  }

  override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
    // このフラグメントを開くときに利用したキーによる購入結果の取得
    parentFragmentManager.setFragmentResultListener(
      REQUEST_KEY_JOIN,
      viewLifecycleOwner
    ) { requestKey, result ->
      onFragmentResult(requestKey, result)
    }
    // Each listener is tied to viewLifecycleOwner, so it is dropped when the view is destroyed and
    // registered again in the next onViewCreated.
    childFragmentManager.setFragmentResultListener(
      REQUEST_KEY_MAIL_REGISTRATION,
      viewLifecycleOwner
    ) { requestKey, result ->
      onFragmentResult(requestKey, result)
    }
    // Web エラーのリスナーを設定
    childFragmentManager.setFragmentResultListener(
      REQUEST_KEY_WEB_VIEW_ERROR_DIALOG,
      viewLifecycleOwner
    ) { requestKey, result ->
      onFragmentResult(requestKey, result)
    }

    binding.setViewModel(viewModel)
    // Main-frame load errors open the error dialog below; the second client handles links with
    // external schemes.
    binding.mWebView.webViewClient =
      CompositeWebViewClient(
        listOf(
          MainFrameErrorResponder(binding.root, ::showWebViewErrorDialog),
          ExternalSchemeWebClient()
        )
      )
    // No cache is used, so the plan page is loaded from the network each time.
    binding.mWebView.settings.cacheMode = WebSettings.LOAD_NO_CACHE
    viewModel.getPremiumPlan().observe(viewLifecycleOwner) {
      WebViewBindingAdapter.setUri(binding.mWebView, it.uri)
      // The scroll position is kept unless the emitted plan asks for a reset.
      if (it.shouldScrollToTop) {
        binding.mScrollView.scrollTo(0, 0)
      }
    }

    // The handlers use fragment managers and start activities, so the stream is moved to the main
    // thread first.
    viewModel.getActionResults()
      .observeOn(AndroidSchedulers.mainThread())
      .doOnNext { transition ->
        when (transition) {
          is PremiumViewModel.ActionOutcome.PurchaseRequired -> {
            // The dialog reports back under the mail-registration key to the child listener
            // registered above.
            MailRegistrationSuggestDialogFragment.newInstance(
              REQUEST_KEY_MAIL_REGISTRATION,
              ResourceIds.mailRegistrationTitle,
              ResourceIds.mailRegistrationMessage
            ).show(childFragmentManager, MailRegistrationSuggestDialogFragment::class.java.name)
          }
          is PremiumViewModel.ActionOutcome.ProceedToPurchase -> {
            // Add plus hide keeps this fragment and its WebView alive under the join screen. The
            // back stack entry lets back undo both steps. REQUEST_KEY_JOIN lets the join fragment
            // report success to the parent listener.
            parentFragmentManager.beginTransaction().apply {
              setTransitionAnim(TransitionAnim.PUSH)
              add(
                ViewIds.fragmentContainer,
                PremiumJoinFragment.newInstance(REQUEST_KEY_JOIN)
              )
              addToBackStack(null)
              hide(this@PremiumFragment)
              commit()
            }
          }
          is PremiumViewModel.ActionOutcome.ShowSubscriptionPlan -> {
            parentFragmentManager.beginTransaction().apply {
              setTransitionAnim(TransitionAnim.PUSH)
              add(
                ViewIds.fragmentContainer,
                PremiumUsagePlanFragment.newInstance()
              )
              addToBackStack(null)
              hide(this@PremiumFragment)
              commit()
            }
          }
          is PremiumViewModel.ActionOutcome.ShowUsageHistory -> {
            // Opens the usage histories screen on the payment tab.
            val intent = UsageHistoriesActivity.createIntent(
              requireContext(),
              true,
              HistoryTabSelection.PAYMENT
            )
            startActivity(intent)
          }
        }
      }
      .autoDispose(AndroidLifecycleScopeProvider.from(viewLifecycleOwner))
      .subscribe()
  }

  private fun showWebViewErrorDialog() {
    // 状態が保存済みの場合は何もしない
    if (childFragmentManager.isStateSaved) {
      return
    }
    // The dialog has only a positive button, and its result key leads to goBack.
    AlertDialogFragment.createWithPositive(
      ResourceIds.webViewErrorTitle,
      ResourceIds.webViewErrorMessage,
      ResourceIds.webViewErrorPositive,
      REQUEST_KEY_WEB_VIEW_ERROR_DIALOG
    ).show(childFragmentManager, null)
  }
}
