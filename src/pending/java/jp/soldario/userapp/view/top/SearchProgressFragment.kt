/*
 * Runs a search and matching progress screen from view-model state. Two LiveData streams send
 * (state, animation event) pairs, and each pair decides which animation the search view or ripple
 * view plays. Those animations call back into the view model to advance the state, so the view
 * model and the views move each other forward step by step. Error streams, some LiveData and some
 * RxJava, open dialogs; most of them first check that state is not saved and that no dialog with a
 * checked tag already exists. Dialog button choices come back as fragment results keyed by request
 * key and pass through one handler.
 */
package jp.soldario.userapp.view.top

import android.os.Build
import android.os.Bundle
import android.view.View

import androidx.activity.result.contract.ActivityResultContracts
import androidx.fragment.app.createViewModelLazy

import autodispose2.androidx.lifecycle.autoDispose

import base.BaseFragment

import jp.soldario.userapp.view.dialog.AlertDialogFragment
import jp.soldario.userapp.view.dialog.CouponDispatchErrorDialogFragment

import io.reactivex.rxjava3.android.schedulers.AndroidSchedulers

import java.lang.ref.WeakReference

import jp.soldario.userapp.databinding.SearchProgressFragmentBinding
import jp.soldario.userapp.domain.model.OrderNo
import jp.soldario.userapp.domain.model.UserId
import jp.soldario.userapp.domain.model.cancel_order.CancelFeePaymentMethod
import jp.soldario.userapp.domain.model.cancel_order.CollectedCancelFee
import jp.soldario.userapp.domain.model.persist.api.basesystem.BaseSystemErrorCode
import jp.soldario.userapp.model.datastore.local.config.OSType
import jp.soldario.userapp.view.payment.PaymentSettingActivity
import jp.soldario.userapp.view.top.pay_cancellation_fee.PayCancellationFeeActivity
import jp.soldario.userapp.viewmodel.top.SearchProgressViewModel

import messagedialog.MessageDialog

import model.CouponDispatchErrorAction
import model.ReservationStatus
import model.TransitionSource

import jp.soldario.userapp.R

import searchstate.AnimationState
import searchstate.DispatchType
import jp.soldario.userapp.state.OrderState
import jp.soldario.userapp.model.datastore.local.config.OrderStatus
import jp.soldario.userapp.state.OrderType

import app.binding.adapter.openUrl

import viewbinding.viewBinding

/**
 * Screen that turns view-model order and search states into animations and error dialogs, and
 * sends animation callbacks and dialog choices back to the view model.
 */
class SearchProgressFragment : BaseFragment(R.layout.search_progress_fragment) {

  /**
   * Built from this fragment's own store, creation extras and factory, so the view model belongs
   * to this fragment rather than to the host activity.
   */
  private val viewModelLazy = createViewModelLazy(
      SearchProgressViewModel::class,
      { viewModelStore },
      { defaultViewModelCreationExtras },
      { defaultViewModelProviderFactory }
  )

  private val viewModel: SearchProgressViewModel by viewModelLazy

  /**
   * Binding for search_progress_fragment; it gives access to searchView and rippleEffectView,
   * which the observers below drive.
   */
  private val binding: SearchProgressFragmentBinding by viewBinding()

  /**
   * Registered as a property initializer because activity-result launchers must be registered
   * before the fragment is created. The callback is empty, so the result of the payment settings
   * screen is not read.
   */
  private val resultLauncher = registerForActivityResult(ActivityResultContracts.StartActivityForResult()) {}

  /**
   * Single target for both result listeners; it branches on requestKey because each dialog posts
   * under its own key. A key that matches neither branch is ignored.
   */
  private fun handleFragmentResult(requestKey: String, result: Bundle) {
    if (requestKey == DIALOG_REQUEST_KEY_COUPON_DISPATCH_ERROR) {
      // Only the remove-coupon retry is acted on; any other action the coupon dialog returns is
      // dropped.
      when (CouponDispatchErrorDialogFragment.getAction(result)) {
        CouponDispatchErrorAction.RETRY_WITH_REMOVING_COUPON -> viewModel.retryWithRemovingCoupon()
        else -> {}
      }
    } else if (requestKey == DIALOG_REQUEST_KEY_AUTH_ERROR) {
      // Only a positive press on the auth error dialog opens payment settings; a negative press or
      // dismissal does nothing.
      when (AlertDialogFragment.getResult(result)) {
        AlertDialogFragment.ButtonResult.POSITIVE -> {
          resultLauncher.launch(
              PaymentSettingActivity.createIntent(
                  requireContext(),
                  source = TransitionSource.TOP_PAGE
              )
          )
        }
        else -> {}
      }
    }
  }

  /**
   * Builds an inquiry URL by filling inquiry_url_format with six values and opens it. A null
   * orderNo is still formatted: Kotlin's nullable toString() gives the text "null" for that
   * argument.
   */
  private fun sendSupportEmail(orderNo: OrderNo?, userId: UserId) {
    val os = OSType.ANDROID.osName
    val buildVersion = Build.VERSION.RELEASE
    val appVersion = "14.1.0"
    val modelName = Build.MODEL
    openUrl(
        this,
        getString(
            R.string.inquiry_url_format,
            orderNo.toString(),
            userId.toString(),
            os,
            buildVersion,
            appVersion,
            modelName
        )
    )
  }

  /**
   * Stops the search animation before super tears down the view, while the binding is still used
   * here.
   */
  override fun onDestroyView() {
    binding.searchView.stopAnimation()
    super.onDestroyView()
  }

  /**
   * Both listeners sit on childFragmentManager because the dialogs that post these keys are shown
   * there. viewLifecycleOwner removes the listeners when the view is destroyed.
   */
  override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
    // Fragment Results
    childFragmentManager.setFragmentResultListener(DIALOG_REQUEST_KEY_COUPON_DISPATCH_ERROR, viewLifecycleOwner) { requestKey, result ->
      handleFragmentResult(requestKey, result)
    }
    childFragmentManager.setFragmentResultListener(DIALOG_REQUEST_KEY_AUTH_ERROR, viewLifecycleOwner) { requestKey, result ->
      handleFragmentResult(requestKey, result)
    }

    // Every emission first updates the search view's visibility, then branches on order type and
    // status.
    viewModel.orderStateWithAnimation.observe(viewLifecycleOwner) { (viewState, event) ->
      binding.searchView.setVisibility(viewModel.searchViewVisibility)
      when (viewState.orderType) {
        OrderType.NORMAL -> {
          binding.searchView.setSearchText(R.string.search_progress_searching)
          binding.rippleEffectView.setText(R.string.search_progress_matched)
          when (viewState.status) {
            OrderStatus.UNKNOWN -> binding.searchView.stopAnimation()
            OrderStatus.BEFORE -> binding.searchView.stopAnimation()
            // A normal order in RESERVING status throws IllegalStateException, which ends the
            // observer with a crash.
            OrderStatus.RESERVING -> throw IllegalStateException("Must not be reached here.")
            OrderStatus.WAITING -> {
              binding.searchView.stopAnimation()
              // With any event other than NONE, matching is reported and the matched ripple plays.
              // The start callback sets COMPLETE, and the end callback sets NONE and hides the
              // ripple. Once the event is NONE, a later WAITING emission only stops the search
              // animation and does not replay the ripple.
              if (event != AnimationState.NONE) {
                viewModel.onMatchingCompleted()
                binding.rippleEffectView.setVisibility(View.VISIBLE)
                // Held weakly so the end callback does not keep the ripple view alive after the
                // view is gone.
                val completeViewReference = WeakReference(binding.rippleEffectView)
                binding.rippleEffectView.startRippleAnimation(
                    { viewModel.updateAnimationState(AnimationState.COMPLETE) },
                    {
                      viewModel.updateAnimationState(AnimationState.NONE)
                      completeViewReference.get()?.setVisibility(View.INVISIBLE)
                    }
                )
              }
            }
            OrderStatus.RIDING -> binding.searchView.stopAnimation()
            else -> {}
          }
        }
        OrderType.RESERVATION -> {
          binding.searchView.setSearchText(R.string.search_progress_reservation_searching)
          binding.rippleEffectView.setText(R.string.search_progress_reservation_completed)
          when (viewState.status) {
            OrderStatus.BEFORE -> {
              // Throws IllegalStateException if a reservation-type state is not
              // OrderState.Reservation; otherwise it smart-casts so reservationStatus can be read.
              check(viewState is OrderState.Reservation)
              when (viewState.reservationStatus) {
                ReservationStatus.REQUESTING -> {
                  // Only a START event begins searching. Other events for REQUESTING leave the
                  // current animation alone.
                  if (event != AnimationState.START) {
                    return@observe
                  }
                  // LOOP_1 is recorded before the animation starts; after that, the search view's
                  // second callback reports each later state to the view model.
                  viewModel.updateAnimationState(AnimationState.LOOP_1)
                  binding.searchView.startSearching(
                      { viewModel.onSearchFinished() },
                      {
                        viewModel.updateAnimationState(it)
                      }
                  )
                }
                // While confirming, only a NONE event acts, by stopping the search animation;
                // every other event is ignored.
                ReservationStatus.CONFIRM -> {
                  when (event) {
                    AnimationState.NONE -> {
                      binding.searchView.stopAnimation()
                    }
                    else -> {}
                  }
                }
                // The countdown starts only on a CANCELABLE event. Its first callback dispatches
                // the reservation order, and its second stops searching.
                ReservationStatus.CANCELABLE -> {
                  if (event != AnimationState.CANCELABLE) {
                    return@observe
                  }
                  binding.searchView.startCancelableCountdown(
                      { viewModel.dispatchOrder(OrderType.RESERVATION) },
                      { viewModel.stopSearching() }
                  )
                }
                // Only a COMPLETE event plays the reservation-completed ripple. Both of its
                // callbacks stop the search animation or hide the ripple, and neither sends a new
                // state to the view model.
                ReservationStatus.COMPLETE -> {
                  if (event != AnimationState.COMPLETE) {
                    return@observe
                  }
                  binding.searchView.stopAnimation()
                  binding.rippleEffectView.setVisibility(View.VISIBLE)
                  val completeViewReference = WeakReference(binding.rippleEffectView)
                  binding.rippleEffectView.startRippleAnimation(
                      { binding.searchView.stopAnimation() },
                      { completeViewReference.get()?.setVisibility(View.INVISIBLE) }
                  )
                }
                else -> {}
              }
            }
            else -> {}
          }
        }
        else -> {}
      }
    }

    // Drives searching for non-reservation orders only. Reservation orders are handled in the
    // observer above, so they are skipped here.
    viewModel.searchStateWithAnimation.observe(viewLifecycleOwner) { (viewState, event) ->
      when (viewState.orderType) {
        OrderType.RESERVATION -> {}
        else -> {
          when (viewState.status) {
            OrderStatus.SEARCHING -> {
              when (event) {
                AnimationState.START -> {
                  // A START event arriving while the search view is already searching is ignored,
                  // so the loop does not restart from the beginning.
                  if (binding.searchView.isSearching()) {
                    return@observe
                  }
                  viewModel.updateAnimationState(AnimationState.LOOP_1)
                  binding.searchView.startSearching(
                      { viewModel.onSearchFinished() },
                      { viewModel.updateAnimationState(it) }
                  )
                }
                AnimationState.CANCELABLE -> {
                  // NORMAL shows the cancelable countdown and then tells the view model it has
                  // started. RESEND dispatches the normal order at once, with no countdown. Any
                  // other dispatch type does nothing.
                  when (viewModel.dispatchType) {
                    DispatchType.NORMAL -> {
                      binding.searchView.startCancelableCountdown(
                          { viewModel.dispatchOrder(OrderType.NORMAL) },
                          { viewModel.stopSearching() }
                      )
                      viewModel.onCancelableStarted()
                    }
                    DispatchType.RESEND -> viewModel.dispatchOrder(OrderType.NORMAL)
                    else -> {}
                  }
                }
                // Stops the search animation and resets the event to NONE, so a repeated COMPLETE
                // is not processed twice.
                AnimationState.COMPLETE -> {
                  binding.searchView.stopAnimation()
                  viewModel.updateAnimationState(AnimationState.NONE)
                }
                else -> {}
              }
            }
            else -> {}
          }
        }
      }
    }

    // Skipped after state is saved, because committing a dialog fragment then throws
    // IllegalStateException. Also skipped when the auth dialog is already shown, so repeated
    // errors open only one dialog.
    viewModel.authError.observe(viewLifecycleOwner) { outEvent ->
      if (isStateSaved
          || childFragmentManager.findFragmentByTag(DIALOG_TAG_AUTH_ERROR_DIALOG) != null
      ) {
        return@observe
      }
      // Two-button dialog posting under DIALOG_REQUEST_KEY_AUTH_ERROR; handleFragmentResult opens
      // payment settings on the positive button.
      AlertDialogFragment.newTwoButtonInstance(
          titleId = 0,
          messageId = outEvent.messageId,
          positiveLabelId = R.string.auth_error_positive_label,
          negativeLabelId = R.string.auth_error_negative_label,
          requestKey = DIALOG_REQUEST_KEY_AUTH_ERROR
      )
          .show(childFragmentManager, DIALOG_TAG_AUTH_ERROR_DIALOG)
    }

    // RxJava stream moved to the main thread before it touches fragments. autoDispose ends the
    // subscription with the view lifecycle, and the empty subscribe() only starts the stream.
    viewModel.couponDispatchError
        .observeOn(AndroidSchedulers.mainThread())
        .doOnNext {
          if (isStateSaved
              || childFragmentManager.findFragmentByTag(DIALOG_TAG_COUPON_DISPATCH_ERROR_DIALOG) != null
          ) {
            return@doOnNext
          }

          // The message is chosen by an exhaustive when over the two coupon error values. The
          // dialog posts under the coupon request key, which leads to retryWithRemovingCoupon.
          CouponDispatchErrorDialogFragment.newInstance(
              messageId = when (it) {
                SearchProgressViewModel.CouponDispatchError.INVALID_COUPON -> R.string.coupon_error_invalid_coupon
                SearchProgressViewModel.CouponDispatchError.TEMPORARY_UNAVAILABLE -> R.string.coupon_error_temporary_unavailable
              },
              requestKey = DIALOG_REQUEST_KEY_COUPON_DISPATCH_ERROR
          ).show(childFragmentManager, DIALOG_TAG_COUPON_DISPATCH_ERROR_DIALOG)
        }
        .autoDispose(viewLifecycleOwner)
        .subscribe()

    // Follows the same main-thread and autoDispose pattern as the coupon stream.
    viewModel.systemError
        .observeOn(AndroidSchedulers.mainThread())
        .doOnNext {
          if (isStateSaved
              || childFragmentManager.findFragmentByTag(DIALOG_TAG_SYSTEM_ERROR) != null
          ) {
            return@doOnNext
          }
          // Single-button dialog with no request key, so no listener here reacts to its button.
          AlertDialogFragment.newInstance(
              titleId = 0,
              messageId = R.string.system_error_message,
              positiveLabelId = R.string.system_error_positive_label
          )
              .show(childFragmentManager, DIALOG_TAG_SYSTEM_ERROR)
        }
        .autoDispose(viewLifecycleOwner)
        .subscribe()

    // Searching is stopped before the guard, so it stops even when no dialog is shown.
    viewModel.orderDispatchError.observe(viewLifecycleOwner) {
      viewModel.stopSearching()
      if (isStateSaved
          || childFragmentManager.findFragmentByTag(DIALOG_TAG_AUTH_ERROR_DIALOG) != null
      ) {
        return@observe
      }
      // The emitted value is used directly as the message resource id.
      AlertDialogFragment.newInstance(titleId = R.string.order_dispatch_error_title, messageId = it)
          .show(childFragmentManager, DIALOG_TAG_ORDER_DISPATCH_ERROR_DIALOG)
    }

    // As with dispatch errors, searching stops before the guard. outEvent.first carries the lock
    // details, and outEvent.second is the UserId passed to sendSupportEmail.
    viewModel.orderDispatchLocked.observe(viewLifecycleOwner) { outEvent ->
      viewModel.stopSearching()
      if (isStateSaved
          || childFragmentManager.findFragmentByTag(DIALOG_TAG_ORDER_DISPATCH_LOCKED_DIALOG) != null
      ) {
        return@observe
      }

      // Only fee state BEFORE counts as cancelable. Example: BEFORE with error code G00043 gives
      // the cancel-fee title and the G00043 message. COLLECTING gives isCancelable false, the
      // plain locked title and the collecting message.
      val isCancelable = outEvent.first.collectedCancelFee == CollectedCancelFee.BEFORE
      MessageDialog
          .builder(requireActivity())
          .title(
              when (isCancelable) {
                true -> R.string.order_locked_cancel_fee_title
                false -> R.string.order_locked_title
              }
          )
          .message(
              when (outEvent.first.collectedCancelFee) {
                CollectedCancelFee.BEFORE -> {
                  when (outEvent.first.errorCode) {
                    BaseSystemErrorCode.G00043 -> R.string.order_locked_error_g00043_message
                    BaseSystemErrorCode.G00044 -> R.string.order_locked_error_g00044_message
                    else -> {
                      // With BEFORE and an error code other than G00043 or G00044, CASH gets the
                      // cash message, and CREDIT_CARD, APPLE_PAY, CAB_PAY and BILLING get the
                      // cashless message. The remaining methods, or null, throw
                      // IllegalStateException.
                      when (outEvent.first.paymentMethod) {
                        CancelFeePaymentMethod.CASH -> R.string.order_locked_cash_message
                        CancelFeePaymentMethod.CREDIT_CARD -> R.string.order_locked_cashless_message
                        CancelFeePaymentMethod.APPLE_PAY -> R.string.order_locked_cashless_message
                        CancelFeePaymentMethod.CAB_PAY -> R.string.order_locked_cashless_message
                        CancelFeePaymentMethod.BILLING -> R.string.order_locked_cashless_message
                        CancelFeePaymentMethod.RECEIVING_AGENT,
                        CancelFeePaymentMethod.NO_AGENT,
                        CancelFeePaymentMethod.UNKNOWN,
                        null -> {
                          throw IllegalStateException("Must not be reached here.")
                        }
                      }
                    }
                  }
                }
                // Any fee state other than BEFORE or COLLECTING, or null, throws
                // IllegalStateException instead of showing a dialog.
                CollectedCancelFee.COLLECTING -> R.string.order_locked_collecting_message
                CollectedCancelFee.COLLECTED,
                CollectedCancelFee.FAILURE,
                CollectedCancelFee.UNKNOWN,
                null -> {
                  throw IllegalStateException("Must not be reached here.")
                }
              }
          )
          .let { builder ->
            when (isCancelable) {
              // A cancelable lock gets a pay button as well as the FAQ link and inquiry actions.
              true -> {
                builder.positiveLabel(R.string.pay_cancellation_fee_label)
                    .onPositiveClick {
                      // requireNotNull throws IllegalArgumentException if orderNo, configCancelFee
                      // or accountId is null. configCancelFee and accountId are converted with
                      // toInt() for the intent.
                      startActivity(
                          PayCancellationFeeActivity.createIntent(
                              requireContext(),
                              orderNo = requireNotNull(outEvent.first.orderNo),
                              configCancelFee = requireNotNull(outEvent.first.configCancelFee).toInt(),
                              accountId = requireNotNull(outEvent.first.accountId).toInt()
                          )
                      )
                    }
                    .onLinkClick {
                      openUrl(
                          this,
                          getString(R.string.cancel_fee_faq_link)
                      )
                    }
                    .onInquiryClick {
                      sendSupportEmail(outEvent.first.orderNo, outEvent.second)
                    }
              }
              // A non-cancelable lock has no pay button, only the inquiry and FAQ link actions.
              false -> {
                builder.onInquiryClick { sendSupportEmail(outEvent.first.orderNo, outEvent.second) }
                    .onLinkClick {
                      openUrl(
                          this,
                          getString(R.string.cancel_fee_faq_link)
                      )
                    }
              }
            }
          }
          .build()
          .show(requireActivity().supportFragmentManager, DIALOG_TAG_ORDER_DISPATCH_LOCKED_DIALOG)
    }
  }

  /**
   * Request keys match dialog results to handleFragmentResult, and tags are used to find a dialog
   * that is already shown.
   */
  companion object {

    private const val DIALOG_REQUEST_KEY_COUPON_DISPATCH_ERROR = "jp.soldario.userapp.fragment.request.COUPON_DISPATCH_ERROR_DIALOG"
    private const val DIALOG_TAG_COUPON_DISPATCH_ERROR_DIALOG = "jp.soldario.userapp.fragment.tag.COUPON_DISPATCH_ERROR_DIALOG"

    private const val DIALOG_REQUEST_KEY_AUTH_ERROR = "jp.soldario.userapp.fragment.request.AUTH_ERROR_DIALOG"
    private const val DIALOG_TAG_AUTH_ERROR_DIALOG = "jp.soldario.userapp.fragment.tag.AUTH_ERROR_DIALOG"

    private const val DIALOG_TAG_ORDER_DISPATCH_ERROR_DIALOG = "jp.soldario.userapp.fragment.tag.ORDER_DISPATCH_ERROR_DIALOG"

    private const val DIALOG_TAG_SYSTEM_ERROR = "jp.soldario.userapp.fragment.tag.DIALOG_SYSTEM_ERROR"

    private const val DIALOG_TAG_ORDER_DISPATCH_LOCKED_DIALOG =
        "jp.soldario.userapp.fragment.tag.FRAGMENT_TAG_ORDER_DISPATCH_LOCKED_DIALOG"
  }
}
