/*
 * Shows the payment methods for a cancellation fee as two lists, both backed by the view model:
 * registered cards and buttons for adding a new method. One-shot view events from the view model
 * open dialogs, push card-registration fragments onto the back stack and toggle the footer
 * progress view. A separate global loading stream shows or hides a modal loading dialog while the
 * screen is resumed. Back presses and the toolbar home button follow one rule: pop a pushed
 * fragment if there is one, otherwise finish the activity. The toolbar title is reset whenever the
 * back stack becomes empty.
 */
package jp.soldario.userapp.view.top.pay_cancellation_fee

import android.app.Activity
import android.content.Context
import android.content.Intent
import android.graphics.Color
import android.os.Bundle
import android.view.MenuItem
import android.view.View
import androidx.activity.OnBackPressedCallback
import androidx.activity.viewModels
import androidx.fragment.app.FragmentManager
import androidx.lifecycle.Lifecycle
import androidx.lifecycle.flowWithLifecycle
import androidx.lifecycle.lifecycleScope
import com.wada811.databinding.dataBinding
import app.cancelfee.CancelFeeActivityBase
import app.cancelfee.CancelFeePaymentMethodListAdapter
import app.ui.payment.CreditCardListDividerDecoration
import app.databinding.CancelFeePaymentMethodListBinding
import app.binding.adapter.hideKeyboardFromActivity
import app.binding.adapter.setLightStatusBar
import app.binding.adapter.setTransitionAnim
import io.reactivex.android.schedulers.AndroidSchedulers
import jp.soldario.userapp.domain.model.ui.ComeFromPageType
import jp.soldario.userapp.domain.model.ui.PaymentMethodUniqueKey
import jp.soldario.userapp.infra.autoDisposeObservable
import jp.soldario.userapp.util.ActivityAnimType
import jp.soldario.userapp.util.extentions.TransitionAnim
import jp.soldario.userapp.util.extentions.overrideAnim
import jp.soldario.userapp.view.dialog.MailRegistrationSuggestDialogFragment
import jp.soldario.userapp.view.dialog.SimpleDialogFragment
import jp.soldario.userapp.view.payment.AddCABCardFragment
import jp.soldario.userapp.view.payment.AddCreditCardFragment
import jp.soldario.userapp.viewmodel.top.pay_cancellation_fee.CancelFeePaymentMethodListActivityViewModel
import jp.soldario.userapp.viewmodel.top.pay_cancellation_fee.CancelFeePaymentMethodListActivityViewModel.DialogType
import jp.soldario.userapp.viewmodel.top.pay_cancellation_fee.CancelFeePaymentMethodListActivityViewModel.ScreenTransition
import jp.soldario.userapp.viewmodel.top.pay_cancellation_fee.CancelFeePaymentMethodListActivityViewModel.ViewEvent
import kotlinx.coroutines.flow.launchIn
import kotlinx.coroutines.flow.onEach
import app.binding.util.DialogPresenter
import app.binding.util.DialogShower
import app.payment.ui.PaymentAccountAdapter
import app.payment.ui.SectionDividerDecoration
import app.core.StreamHolder
import app.di2.ResourceIds
import app.di2.ResourceIds3
import app.di2.ResourceIds4

class CancelFeePaymentMethodListActivity : CancelFeeActivityBase(
  ResourceIds4.cancelFeePaymentMethodList
), DialogShower {
  companion object {
    /**
     * Builds the launch intent, storing the key under a fixed extra name; a null key is still put
     * as an extra.
     */
    fun createIntent(
        context: Context,
        key: PaymentMethodUniqueKey?
    ): Intent {
      return Intent(context, CancelFeePaymentMethodListActivity::class.java)
        .putExtra(
          "EXTRA_SELECTED_PAYMENT_METHOD_UNIQUE_KEY",
          key
        )
    }
  }

  /**
   * One presenter lives as long as the activity, so showing and hiding act on the same loading
   * dialog.
   */
  private val loadingHelper: DialogPresenter = DialogPresenter()

  private val binding: CancelFeePaymentMethodListBinding by dataBinding()
  private val viewModel: CancelFeePaymentMethodListActivityViewModel by viewModels()

  /**
   * DialogShower entry point, also called from the loading stream subscribed in onResume.
   */
  override fun showDialog(activity: Activity) {
    loadingHelper.showDialog(activity)
  }

  /**
   * Keyboard hiding and the closing slide animation run after super.finish(), so every close path
   * gets the same exit: back press, home button or an empty back stack.
   */
  override fun finish() {
    super.finish()
    this.hideKeyboardFromActivity()
    overrideAnim(ActivityAnimType.SLIDE, isClosing = true)
  }

  override fun onCreate(savedInstanceState: Bundle?) {
    super.onCreate(savedInstanceState)
    // Opening counterpart of the slide applied in finish().
    overrideAnim(ActivityAnimType.SLIDE, isClosing = false)
    // The delegated binding is read once, and this local is captured by the listeners and
    // collectors registered below.
    val _binding = binding
    setSupportActionBar(_binding.toolbar)
    window.statusBarColor = Color.WHITE
    this.setLightStatusBar(true)

    // Lets the data binding layout read state from the view model directly.
    _binding.setViewModel(viewModel)

    // 1. クレジットカード一覧
    val creditCardListAdapter =
      CancelFeePaymentMethodListAdapter(viewModel.paymentMethodListAdapterUiAction)
    // Row actions in the card list are forwarded to the view model through
    // paymentMethodListAdapterUiAction.
    _binding.creditCardRecycler.adapter = creditCardListAdapter
    _binding.creditCardRecycler.addItemDecoration(
      CreditCardListDividerDecoration(
        _binding.creditCardRecycler.context
      )
    )
    // With no item animator, list updates redraw in place without change or move animations.
    _binding.creditCardRecycler.itemAnimator = null
    // 2. 新規登録ボタンリスト
    val addMethodListAdapter =
      PaymentAccountAdapter()
    _binding.addMethodRecycler.adapter = addMethodListAdapter
    _binding.addMethodRecycler.addItemDecoration(SectionDividerDecoration())
    // As with the card list, updates here apply without animation.
    _binding.addMethodRecycler.itemAnimator = null

    // flowWithLifecycle collects only while the activity is at least STARTED and restarts
    // collection when it returns there. launchIn ties the job to lifecycleScope, so it ends with
    // the activity.
    viewModel.viewEvents.flowWithLifecycle(lifecycle)
      .onEach { event: ViewEvent ->
        if (event is ViewEvent.ShowDialog) {
          val dialogType = event.type
          if (dialogType is DialogType.Unspecified) {
            MailRegistrationSuggestDialogFragment.newInstance(
              "REQUEST_KEY_PAYMENT_SETTING_CANCELLATION_MAIL_REGISTRATION",
              ResourceIds.mailRegistrationSuggestTitle,
              ResourceIds.mailRegistrationSuggestMessage
            ).show(
              supportFragmentManager,
              MailRegistrationSuggestDialogFragment::class.java.name
            )
          } else if (dialogType is DialogType.Error) {
            // The error dialog is shown under a fixed tag. If a dialog with that tag is already
            // attached, the new error is dropped rather than stacking a second dialog.
            if (supportFragmentManager.findFragmentByTag(
                "DIALOG_TAG_ERROR"
              ) != null
            ) {
              return@onEach
            }

            val build = SimpleDialogFragment.newBuilder(this)
              .setMessageRes(dialogType.messageResId)
              .setPositiveButton(ResourceIds.errorOkButton)
              .build()
            build.showDialog(
              supportFragmentManager,
              "DIALOG_TAG_ERROR"
            )
          }
        } else if (event is ViewEvent.Transition) {
          val transition = event.transition
          // Both transitions replace the container's fragment with a PUSH animation and add the
          // change to the back stack, so going back returns to this list.
          if (transition is ScreenTransition.OpenCreditCardRegistration) {
            val transaction = supportFragmentManager.beginTransaction()
            transaction.setTransitionAnim(TransitionAnim.PUSH)
            transaction.replace(
              ResourceIds3.fragmentContainer, AddCreditCardFragment.newInstance(
                ComeFromPageType.CANCEL_FEE
              ), AddCreditCardFragment::class.java.name
            )
            // The back-stack entry has no name, and the back handlers below pop entries one at a
            // time.
            transaction.addToBackStack(null)
            transaction.commit()
          } else if (transition is ScreenTransition.ClosePaymentMethodList) {
            val transaction = supportFragmentManager.beginTransaction()
            transaction.setTransitionAnim(TransitionAnim.PUSH)
            transaction.replace(
              ResourceIds3.fragmentContainer,
              AddCABCardFragment.newInstance(ComeFromPageType.CANCEL_FEE),
              AddCABCardFragment::class.java.name
            )
            transaction.addToBackStack(null)
            transaction.commit()
          }
        } else if (event is ViewEvent.ShowProgress) {
          // The footer acts as an inline progress indicator, separate from the loading dialog
          // driven by StreamHolder.
          _binding.footerView.visibility = View.VISIBLE
        } else if (event is ViewEvent.HideProgress) {
          _binding.footerView.visibility = View.GONE
        }
      }.launchIn(lifecycleScope)

    // Once the last pushed fragment is popped, the toolbar shows this screen's title again.
    supportFragmentManager.addOnBackStackChangedListener(object : FragmentManager.OnBackStackChangedListener {
      override fun onBackStackChanged() {
        if (supportFragmentManager.backStackEntryCount == 0) {
          _binding.toolbar.title = getString(ResourceIds.cancelFeePaymentMethodTitle)
        }
      }
    })

    // This enabled callback, owned by the activity's lifecycle, replaces default back handling.
    // For example, with one fragment pushed, the first back press pops it and the second finishes
    // the activity.
    onBackPressedDispatcher.addCallback(this, object : OnBackPressedCallback(true) {
      override fun handleOnBackPressed() {
        if (supportFragmentManager.backStackEntryCount > 0) {
          supportFragmentManager.popBackStack()
        } else {
          finish()
        }
      }
    })
  }

  /**
   * Toolbar home follows the same pop-or-finish rule as the back callback. Returning true marks
   * the item as handled, while other items fall through to the superclass.
   */
  override fun onOptionsItemSelected(item: MenuItem): Boolean {
    if (item.itemId == android.R.id.home) {
      if (supportFragmentManager.backStackEntryCount > 0) {
        supportFragmentManager.popBackStack()
      } else {
        finish()
      }
      return true
    }
    return super.onOptionsItemSelected(item)
  }

  override fun onResume() {
    super.onResume()
    // The subscription is disposed at ON_PAUSE, so it is made anew on each resume and the loading
    // dialog reacts only while the screen is in the foreground. Values are moved to the main
    // thread before dialogs are touched: true shows the dialog and false dismisses it.
    StreamHolder.instance.observable
      .observeOn(AndroidSchedulers.mainThread())
      .autoDisposeObservable(this, Lifecycle.Event.ON_PAUSE)
      .subscribe { aBoolean: Boolean ->
        if (aBoolean) {
          showDialog(this)
        } else {
          hideLoading()
        }
      }
  }

  /**
   * Dismisses whatever dialog the shared presenter is showing.
   */
  private fun hideLoading() {
    loadingHelper.dismissDialog()
  }
}
