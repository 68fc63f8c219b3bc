/*
 * Shows a screen where the user types a coupon code and sends it, trimmed, to the view model from
 * the keyboard action or the submit button. Results come back on two channels. couponHistories
 * shows a success dialog, and dismissing that dialog leaves the screen. dialogHideSignal opens an
 * error or exception dialog fragment. The toolbar home button, the system back button and the
 * success dialog's dismissal all go through goBack, which hides the keyboard before popping the
 * back stack.
 */
package jp.soldario.userapp.view.coupon

import android.os.Bundle
import android.view.MenuItem
import android.view.View
import android.view.inputmethod.EditorInfo
import androidx.activity.OnBackPressedCallback
import androidx.fragment.app.Fragment
import androidx.fragment.app.viewModels
import autodispose2.androidx.lifecycle.autoDispose
import app.binding.util.setDebouncedClickListener
import app.booking.CaseInsensitiveString
import app.booking.CouponDiscountKt.totalPrice
import com.wada811.databinding.dataBinding
import app.coupon.ui.InjectableRegisterCouponCodeFragment
import app.binding.adapter.hideKeyboardInFragment
import app.binding.adapter.setupToolbar
import io.reactivex.rxjava3.android.schedulers.AndroidSchedulers
import app.databinding.RegisterCouponCodeFragmentBinding
import jp.soldario.userapp.domain.model.CouponDiscountType
import jp.soldario.userapp.util.extentions.showCouponDialog
import jp.soldario.userapp.viewmodel.coupon.CouponErrorSource.CouponResult
import jp.soldario.userapp.viewmodel.coupon.RegisterCouponCodeFragmentViewModel
import logging.ErrorLogger
import org.threeten.bp.ZonedDateTime
import org.threeten.bp.format.DateTimeFormatter
import jp.soldario.userapp.R

class RegisterCouponCodeFragment :
    InjectableRegisterCouponCodeFragment(
        R.layout.register_coupon_code_fragment
    ) {

    /**
     * Holds the most recent error or exception dialog; each new result replaces the reference.
     */
    private var activeDialog: androidx.fragment.app.DialogFragment? = null

    val viewModel: RegisterCouponCodeFragmentViewModel by viewModels()

    val binding: RegisterCouponCodeFragmentBinding by dataBinding()

    companion object {
        fun newInstance(): Fragment {
            return RegisterCouponCodeFragment()
        }
    }

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        // Needed so that onOptionsItemSelected receives the toolbar's home clicks.
        setHasOptionsMenu(true)
    }

    override fun onOptionsItemSelected(item: MenuItem): Boolean =
        if (item.itemId == android.R.id.home) {
            goBack()
            true
        } else {
            super.onOptionsItemSelected(item)
        }

    override fun onResume() {
        super.onResume()
        setupToolbar(false, R.string.REGISTER_COUPON_CODE_TITLE, R.drawable.ic_arrow_back, null)
        // Recomputes the submit state from the trimmed field on every resume; for example, "  AB12
        // " is checked as "AB12".
        viewModel.updateSubmitEnabled(binding.codeInput.text.toString().trim())
    }

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        // Tied to viewLifecycleOwner, so the callback is removed with the view; it is always
        // enabled and takes over back presses.
        requireActivity().onBackPressedDispatcher
            .addCallback(viewLifecycleOwner, object : OnBackPressedCallback(true) {
                override fun handleOnBackPressed() {
                    goBack()
                }
            })
        binding.setViewModel(viewModel)
        binding.codeInput.setOnEditorActionListener { _, actionId, _ ->
            when (actionId and EditorInfo.IME_MASK_ACTION) {
                EditorInfo.IME_ACTION_UNSPECIFIED -> {
                    submitCouponCode()
                    true
                }
                EditorInfo.IME_ACTION_GO -> {
                    submitCouponCode()
                    true
                }
                EditorInfo.IME_ACTION_DONE -> {
                    submitCouponCode()
                    true
                }
                else -> false
            }
        }
        binding.submitButton.setDebouncedClickListener {
            submitCouponCode()
        }

        // Title, description, discount type and expiry come from the first entry only, so an empty
        // list would throw at first().
        viewModel.couponHistories.observe(viewLifecycleOwner) {

            requireActivity().showCouponDialog(
                title = it.first().couponTitle.getLocalizedInContext(requireContext())
                    .toString(),
                description = it.first().couponDescription.getLocalizedInContext(requireContext())
                    .toString(),
                price = if (it.first().discountType == CouponDiscountType.FARE_DISCOUNT) {
                    getString(
                        R.string.PRICE_YEN_DISCOUNT,
                        totalPrice(it.mapNotNull { coupon -> coupon.fareDiscountPrice })
                    )
                } else {
                    getString(R.string.FREE_SERVICE_FEE)
                },
                validDate = getString(
                    R.string.TEXT_EXPIRE_THE_DAY,
                    formatExpireDate(it.first().expireDatetimeString.toZonedDateTime().minusNanos(1))
                )
            ).apply {
                // Dismissing the success dialog pops this fragment, so the screen closes after a
                // successful registration.
                setOnDismissListener {
                    goBack()
                }
                show()
            }
        }

        viewModel.dialogHideSignal
            .observeOn(AndroidSchedulers.mainThread())
            .doOnNext {
                // Only Error and ExceptionOccurred open a dialog; every other result is just
                // logged.
                when (it) {
                    is CouponResult.Error, is CouponResult.ExceptionOccurred -> {
                        showDialogAction(it)
                    }
                    else -> {
                        ErrorLogger.log("DialogAction: $it")
                    }
                }
            }
            .autoDispose(viewLifecycleOwner)
            .subscribe()
    }

    private fun goBack() {
        hideKeyboardInFragment()
        parentFragmentManager.popBackStack()
    }

    private fun submitCouponCode() {
        hideKeyboardInFragment()
        // The trimmed text is wrapped as a CaseInsensitiveString before it is registered.
        viewModel.registerCouponCode(CaseInsensitiveString(binding.codeInput.text.toString().trim()))
    }

    private fun showDialogAction(dialogAction: CouponResult) {
        activeDialog = when (dialogAction) {
            is CouponResult.Error -> {
                RegisterCouponCodeErrorDialogFragment
                    .newInstance(dialogAction.errorMessageId)
            }
            is CouponResult.ExceptionOccurred -> {
                RegisterCouponCodeExceptionDialogFragment
                    .newInstance(dialogAction.errorMessageId)
            }
            else -> {
                // Unreachable from the observer above, which forwards only the two handled
                // subtypes.
                throw IllegalStateException(
                    "not support parameter.".toString()
                )
            }
        }
        // Shown on the parent fragment manager with no tag.
        activeDialog?.show(parentFragmentManager, null)
    }

    /**
     * The date pattern is read from a string resource, so its format follows the active locale's
     * resources.
     */
    private fun formatExpireDate(dateTime: ZonedDateTime): String =
        dateTime.format(
            DateTimeFormatter.ofPattern(
                getString(
                    R.string.TYPE_YYYY_M_D_INCLUDE_PAREN
                )
            )
        )
}
