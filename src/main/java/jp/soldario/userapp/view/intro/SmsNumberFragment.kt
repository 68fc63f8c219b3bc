/*
 * Runs the screen where the user enters the SMS verification code, sharing the activity-scoped
 * IntroViewModel with the other intro screens. onCreateView inflates the binding, wires the
 * observers, listeners and buttons, and starts the SMS Retriever. onViewCreated then clears the
 * stored code and focuses the code field once it has been laid out. Each edit or completion of the
 * code goes to viewModel.setSmsCode, and smsCodeValid feeds binding.setVerified. The positive
 * button submits the code, and a SUCCESS result moves the shared view statement on to profile
 * registration or to completion.
 */
package jp.soldario.userapp.view.intro

import android.content.Intent
import android.net.Uri
import android.os.Bundle
import android.text.Editable
import android.text.TextWatcher
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.view.ViewTreeObserver
import androidx.fragment.app.activityViewModels
import app.binding.adapter.hideKeyboardInFragment
import app.binding.adapter.isJapanese
import app.binding.adapter.toggleKeyboard
import app.databinding.OtpVerificationBinding
import app.di2.ResourceIds
import app.intro.injection.BaseSmsNumberFragment
import com.google.android.gms.auth.api.phone.SmsRetriever
import java.util.Locale
import jp.soldario.userapp.model.datastore.remote.api.v1.user.AuthPhoneNumberResultCode
import jp.soldario.userapp.util.extentions.showCustomDialog
import jp.soldario.userapp.util.extentions.showSmsVerificationDialog
import jp.soldario.userapp.viewmodel.intro.IntroViewModel
import jp.soldario.userapp.viewmodel.intro.IntroViewStatement

/**
 * 認証番号入力の Fragment
 */
class SmsNumberFragment : BaseSmsNumberFragment() {

    /**
     * Scoped to the host activity, so the phone number and sign-up state set on earlier intro
     * screens are read from the same instance.
     */
    private val viewModelDelegate: IntroViewModel by activityViewModels()
    private val viewModel: IntroViewModel
        get() = viewModelDelegate

    private lateinit var binding: OtpVerificationBinding

    override fun onCreateView(
        inflater: LayoutInflater,
        container: ViewGroup?,
        savedInstanceState: Bundle?,
    ): View {

        // Must be assigned before anything else here, because every listener below and
        // setUpOtpView (run later from onViewCreated) read this lateinit binding.
        binding = OtpVerificationBinding.inflate(inflater, container, false)

        // Observing with viewLifecycleOwner drops these observers when the view is destroyed, so a
        // recreated view does not stack duplicates.
        viewModel.smsCodeValid.observe(viewLifecycleOwner) {
            binding.setVerified(it)
        }

        // After a message is shown it is reset in the LiveData, so re-observing does not apply it
        // again. The reset fires this observer once more, and the isNotEmpty check stops it there.
        viewModel.errorMessage.observe(viewLifecycleOwner) {
            if (it.isNotEmpty()) {
                binding.otpView.setText(it)
                viewModel.errorMessage.value = ""
            }
        }

        // 電話番号のフォーマットをロケールごとに変える
        val phoneNumber = viewModel.phoneNumber
        // For example, with a country code string "+81" and number "9012345678", the non-Japanese
        // branch passes "+81 9012345678" to the template, while the Japanese branch passes the
        // number alone.
        if (resources.isJapanese) {
            binding.messageView.text = String.format(
                Locale.JAPANESE,
                getString(ResourceIds.sent_sms_to_the_phone),
                phoneNumber.value
            )
        } else {
            binding.messageView.text = String.format(
                Locale.ENGLISH,
                getString(ResourceIds.sent_sms_to_the_phone),
                "${viewModel.getFormattedPhoneCountryCode()} ${phoneNumber.value}"
            )
        }

        // Tapping the container dispatches a back press, which leaves this screen.
        binding.container.setOnClickListener {
            requireActivity().onBackPressedDispatcher.onBackPressed()
        }

        // Every edit pushes the whole current text, partial codes included, so the view model
        // always mirrors the field.
        binding.otpView.addTextChangedListener(object : TextWatcher {
            override fun afterTextChanged(editable: Editable?) {
                val code = editable.toString()
                viewModel.setSmsCode(code)
            }

            override fun beforeTextChanged(p0: CharSequence?, p1: Int, p2: Int, p3: Int) {
            }

            override fun onTextChanged(p0: CharSequence?, p1: Int, p2: Int, p3: Int) {
            }
        })

        // On completion the finished code is sent again, so setSmsCode sees it from both this
        // listener and the watcher.
        binding.otpView.setOtpCompletionListener { otp ->
            viewModel.setSmsCode(otp)
        }

        // The keyboard is hidden while the dialog is shown, and closing the dialog toggles it
        // back. The resend action only goes back to the previous screen.
        binding.negativeButton.setOnClickListener {
            activity?.let { context ->
                context.showSmsVerificationDialog(
                    telephoneNumber = buildPhoneText(),
                    onShowFaqButtonClick = {
                        openHelpPage()
                    },
                    onSmsResendButtonClick = {
                        requireActivity()
                            .onBackPressedDispatcher
                            .onBackPressed()
                    },
                    onCloseButton = {
                        toggleKeyboard()
                    },
                )
            }
            hideKeyboardInFragment()
        }

        binding.positiveButton.setOnClickListener {
            sendAuthCode()
        }

        // startSmsRetriever is only called when the fragment is attached to an activity.
        activity?.let {
            // sms を自動的に捕える
            val client = SmsRetriever.getClient(it)
            client.startSmsRetriever()
        }

        return binding.root
    }

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)

        initViews()
    }

    private fun initViews() {
        setUpOtpView()
    }

    /**
     * Same number format as the message view, used here as plain text for the dialog.
     */
    fun buildPhoneText(): String {
        val phoneNumber = viewModel.phoneNumber
        return if (resources.isJapanese) {
            "${phoneNumber.value}"
        } else {
            "${viewModel.getFormattedPhoneCountryCode()} ${phoneNumber.value}"
        }
    }

    fun sendAuthCode() {
        // The raw resultCode is mapped through getResult. Any value other than SUCCESS shows the
        // verification error dialog, and the error callback does nothing.
        viewModel.sendAuthCode(
            success = {
                val code = AuthPhoneNumberResultCode.getResult(it.resultCode)
                when (code) {
                    AuthPhoneNumberResultCode.SUCCESS -> {
                        if (viewModel.isSignUp()) {
                            // 登録するのであれば、プロフィール登録画面に進む
                            viewModel.setViewStatement(IntroViewStatement.REGISTER_PROFILE)
                        } else {
                            viewModel.setViewStatement(IntroViewStatement.INTRO_COMPLETE)
                        }
                    }

                    else -> {
                        activity?.let { context ->
                            context.showCustomDialog(
                                title = getString(ResourceIds.blank),
                                message = getString(ResourceIds.verification_error),
                                positiveText = getString(ResourceIds.TEXT_COMMON_OK),
                                onPositive = {},
                            )
                        }
                    }
                }
            },
            error = {},
        )
    }

    private fun setUpOtpView() {
        // Resets the stored code every time the view is created, so a previous entry does not
        // carry over.
        viewModel.setSmsCode(getString(ResourceIds.blank))
        binding.otpView.apply {
            viewTreeObserver.addOnGlobalLayoutListener(object : ViewTreeObserver.OnGlobalLayoutListener {
                override fun onGlobalLayout() {
                    // Layout callbacks can arrive before the field has a size. The listener waits
                    // for a non-zero size, then removes itself so focus and the keyboard toggle
                    // happen only once.
                    if (measuredWidth > 0 && measuredHeight > 0) {
                        viewTreeObserver.removeOnGlobalLayoutListener(this)
                        requestFocus()
                        // toggle keyboard
                        toggleKeyboard()
                    }
                }
            })
        }
    }

    // open support page
    fun openHelpPage() {
        // When the fragment has no context nothing is opened. Otherwise the help URL opens in a
        // new, cleared task.
        context?.let { ctx ->
            val intent = Intent()
            intent.action = Intent.ACTION_VIEW
            intent.setFlags(Intent.FLAG_ACTIVITY_CLEAR_TASK or Intent.FLAG_ACTIVITY_NEW_TASK)
            intent.data = Uri.parse(getString(ResourceIds.help_page_url))
            ctx.startActivity(intent)
        }
    }
}
