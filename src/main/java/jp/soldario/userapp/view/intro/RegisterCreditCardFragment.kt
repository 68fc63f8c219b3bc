/*
 * This is the card registration screen of the intro flow. It turns one-shot effects from the
 * fragment-scoped registration view model into dialogs, a link opening, analytics events and
 * updates to the shared intro state. Effects are collected from onCreate, but only while the
 * fragment is at least STARTED. The view is set up in onViewCreated, which also registers the
 * listener that receives the 3-D Secure dialog's result. A successful result passes the member id
 * back to the view model, while a failed one leaves the user on the form.
 */
package jp.soldario.userapp.view.intro

import android.graphics.Rect
import android.os.Bundle
import android.text.InputFilter
import android.text.Spanned
import android.view.View
import android.view.ViewGroup
import androidx.fragment.app.activityViewModels
import androidx.fragment.app.viewModels
import androidx.lifecycle.Lifecycle
import androidx.lifecycle.lifecycleScope
import androidx.lifecycle.repeatOnLifecycle
import app.intro.injection.HiltRegisterCreditCardFragment
import app.binding.adapter.openUrl
import jp.soldario.userapp.R
import jp.soldario.userapp.analytics.EventParamsKey
import jp.soldario.userapp.analytics.firebase.InitialSettingEventValue
import app.databinding.RegisterCreditCardBinding2 as RegisterCreditCardFragmentBinding
import jp.soldario.userapp.util.extentions.showCustomDialog
import jp.soldario.userapp.view.dialog.SimpleDialogFragment
import jp.soldario.userapp.view.payment.CreditCard3dSecureAuthenticationDialogFragment
import jp.soldario.userapp.view.payment.ExpiryDatePickerDialog
import jp.soldario.userapp.viewmodel.intro.IntroViewModel
import jp.soldario.userapp.viewmodel.intro.IntroViewStatement
import jp.soldario.userapp.viewmodel.intro.RegisterCreditCardViewModel
import java.util.Date
import kotlinx.coroutines.flow.launchIn
import kotlinx.coroutines.flow.onEach
import kotlinx.coroutines.launch
import viewbinding.viewBinding

class RegisterCreditCardFragment : HiltRegisterCreditCardFragment(R.layout.register_credit_card_fragment) {
    private val binding: RegisterCreditCardFragmentBinding by viewBinding()
    /**
     * Scoped to the host activity, so setting the view statement here changes the intro state that
     * the activity and its other screens share.
     */
    private val introViewModel: IntroViewModel by activityViewModels()
    /**
     * Scoped to this fragment, so its state is dropped when the fragment is destroyed.
     */
    private val registerCreditCardViewModel: RegisterCreditCardViewModel by viewModels()

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)

        lifecycleScope.launch {
            // Collection is cancelled when the fragment drops below STARTED and starts again when
            // it returns, so no dialog is shown on a stopped fragment.
            repeatOnLifecycle(Lifecycle.State.STARTED) {
                // launchIn(this) makes the collection a child of the repeatOnLifecycle block, so
                // it is cancelled along with it.
                registerCreditCardViewModel.effects.onEach { type ->
                    when (type) {
                        is RegisterCreditCardViewModel.Effect.RegisterButtonClick -> {
                            // The fragment only relays the click; the registration work and its
                            // outcome effects come from the view model.
                            registerCreditCardViewModel.registerPaymentMethod()
                        }
                        is RegisterCreditCardViewModel.Effect.PaymentRegisterSkipButtonClick -> {
                            // Skipping logs the skip event and then completes the intro without
                            // registering a card.
                            registerCreditCardViewModel.trackEvent(
                                eventParams = mapOf(
                                    EventParamsKey.VALUE to InitialSettingEventValue.CREDITCARD_SKIP.value
                                )
                            )
                            introViewModel.setViewStatement(IntroViewStatement.INTRO_COMPLETE)
                        }
                        is RegisterCreditCardViewModel.Effect.ExpiredViewClick -> {
                            // type.date may be null, in which case the picker opens on the current
                            // date.
                            showDatePickerDialog(type.date)
                        }
                        is RegisterCreditCardViewModel.Effect.HelpImageViewClick -> {
                            activity?.showCustomDialog(
                                getString(R.string.TEXT_PAYMENT_SECURITY_CODE_CVV),
                                getString(R.string.MSG_PAYMENT_CVV_INFO),
                                positiveText = getString(R.string.TEXT_COMMON_OK),
                                onPositive = {
                                    //Nothing
                                }
                            )
                        }
                        is RegisterCreditCardViewModel.Effect.SeeDetailClick -> {
                            openUrl(getString(R.string.credit_card_authorization_faq_link))
                        }
                        is RegisterCreditCardViewModel.Effect.ShowErrorDialog -> {
                            val dialog = SimpleDialogFragment.newBuilder(requireActivity())
                                .setTitleRes(type.titleResId)
                                .setMessageRes(type.messageResId)
                                .setPositiveButton(R.string.TEXT_COMMON_OK)
                                .build()
                            // Shown on the activity's fragment manager rather than this fragment's
                            // child manager.
                            dialog.showDialog(requireActivity().supportFragmentManager, DIALOG_TAG_ERROR)
                        }
                        is RegisterCreditCardViewModel.Effect.Show3dSecureAuthentication -> {
                            // The request key tells the dialog where to send its result, which
                            // reaches onChildRequestResult through the listener registered in
                            // onViewCreated. Both linkage flags are fixed to false on this screen.
                            val dialog = CreditCard3dSecureAuthenticationDialogFragment.newInstance(
                                CreditCard3dSecureAuthenticationDialogFragment.CreditCard3dSecureAuthenticationDialogFragmentParam(
                                    postUrl = type.creditCard3dSecureAuthentication.postUrl,
                                    merchantId = type.creditCard3dSecureAuthentication.merchantId,
                                    parametersOf4memadd = type.creditCard3dSecureAuthentication.addParameters,
                                    isConcurLinked = false,
                                    isMoneyForwardLinked = false,
                                ), FRAGMENT_REQUEST_KEY_3D_SECURE
                            )
                            // Must use childFragmentManager, because that is where the result
                            // listener for this key is registered.
                            dialog.show(childFragmentManager, DIALOG_TAG_3D_SECURE)
                        }
                        is RegisterCreditCardViewModel.Effect.ThreeDSecureAuthenticationFinished -> {
                            introViewModel.setViewStatement(IntroViewStatement.INTRO_COMPLETE)
                        }
                        // The effect value is nullable, and a null value is ignored.
                        null -> {
                            //NOP
                        }
                    }
                }.launchIn(this)
            }
        }
    }

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        // Bound to viewLifecycleOwner, so the listener is removed when the view is destroyed and
        // registered again with the next view.
        childFragmentManager.setFragmentResultListener(
            FRAGMENT_REQUEST_KEY_3D_SECURE,
            viewLifecycleOwner,
            ::onChildRequestResult
        )

        // Gives the layout's data binding access to the view model, so the layout's bound fields
        // and clicks reach it.
        binding.setViewModel(registerCreditCardViewModel)

        // 大文字小文字どちらでも可能にする対応のため、インプットフィルター設定
        binding.cardNumberInput.filters = arrayOf(UppercaseInputFilter())

        // Logs the payment intro event each time the view is created.
        registerCreditCardViewModel.trackEvent(
            eventParams = mapOf(
                EventParamsKey.VALUE to InitialSettingEventValue.INTRO_PAYMENT.value,
            )
        )
        // The visible display frame excludes system decorations such as the status bar. If its top
        // is 72 px, for example, formLayout gets a top margin of 72 px so the form starts below
        // that area.
        val rect = Rect()
        requireActivity().window.decorView.getWindowVisibleDisplayFrame(rect)
        val params = binding.formLayout.layoutParams as ViewGroup.MarginLayoutParams
        params.topMargin = rect.top
        binding.formLayout.layoutParams = params
    }

    private fun onChildRequestResult(requestKey: String, result: Bundle) {
        when (requestKey) {
            FRAGMENT_REQUEST_KEY_3D_SECURE -> {
                val dialogResult =
                    checkNotNull(CreditCard3dSecureAuthenticationDialogFragment.getAuthenticationResult(result))
                if (dialogResult.isAuthenticationSuccess) {
                    registerCreditCardViewModel.on3dSecureAuthenticationFinished(checkNotNull(dialogResult.zenmedexMemberId))
                } else {
                    // After a failed authentication the form stays on screen and scrolls back to
                    // its top.
                    binding.scrollView.scrollTo(0, 0)
                }
            }
        }
    }

    private fun showDatePickerDialog(date: Date?) {
        // Falls back to the current time when no expiry date has been chosen yet.
        val now = date ?: Date()
        val dateDialog = ExpiryDatePickerDialog.newInstance(now.time).apply {
            // The picker reports the chosen year and month back through this callback, and the
            // view model stores them.
            this.setResultListener { year, month ->
                registerCreditCardViewModel.setExpiredAt(year, month)
            }
        }
        dateDialog.show(childFragmentManager, "date_picker_dialog")
    }

    // 大文字小文字どちらも入力可能にするためインプットフィルターで小文字を大文字に変換
    private class UppercaseInputFilter : InputFilter {
        /**
         * The filter returns the uppercased source as the replacement for the typed text. For
         * example, typing "ab" inserts "AB", and a null source returns null, which leaves the
         * input unchanged.
         */
        override fun filter(
            source: CharSequence?,
            start: Int,
            end: Int,
            dest: Spanned?,
            dstart: Int,
            dend: Int
        ): CharSequence? {
            // toString drops any spans on the source, so only plain uppercase text is inserted.
            return source?.toString()?.uppercase()
        }
    }

    /**
     * The request key and tags must match between where they are registered and where they are
     * used. The 3-D Secure key links the dialog to the result listener.
     */
    companion object {
        private const val FRAGMENT_REQUEST_KEY_3D_SECURE = "FRAGMENT_REQUEST_KEY_3D_SECURE"
        private const val DIALOG_TAG_ERROR = "DIALOG_TAG_ERROR"
        private const val DIALOG_TAG_3D_SECURE = "DIALOG_TAG_3D_SECURE"
    }
}
