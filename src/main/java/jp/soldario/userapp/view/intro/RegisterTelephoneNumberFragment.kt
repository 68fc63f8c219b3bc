/*
 * Phone number entry screen for the intro flow, used both for registering and for updating a
 * number. onCreateView inflates the binding and wires it to the activity-scoped IntroViewModel:
 * loading state and the selected country code come in through LiveData observers, and the submit
 * button hands saving to the view model. The resources' isJapanese flag decides whether the
 * country selector row shows and which input type and length watcher the field gets. After the
 * view is created, a one-time layout listener focuses the field and calls toggleKeyboard.
 */
package jp.soldario.userapp.view.intro

import android.os.Bundle
import android.telephony.PhoneNumberFormattingTextWatcher
import android.text.Editable
import android.text.InputType
import android.text.TextWatcher
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.view.ViewTreeObserver
import androidx.fragment.app.activityViewModels
import androidx.lifecycle.LifecycleOwner
import app.intro.injection.BaseDataBindingFragment
import app.databinding.IntroBinding
import app.binding.adapter.hideKeyboardInFragment
import app.binding.adapter.isJapanese
import app.binding.adapter.toggleKeyboard
import jp.soldario.userapp.util.extentions.setSafeClickListener
import jp.soldario.userapp.viewmodel.intro.IntroViewModel
import jp.soldario.userapp.viewmodel.intro.IntroViewStatement
import java.util.Locale

class RegisterTelephoneNumberFragment : BaseDataBindingFragment() {

    /**
     * Scoped to the activity, so fragments in the same activity share this instance, and a country
     * set elsewhere reaches this screen through countryCodeData.
     */
    private val viewModel: IntroViewModel by activityViewModels()

    private lateinit var binding: IntroBinding

    private fun initViews() {
        this.addFocusOnLayoutListener()
    }

    private fun addFocusOnLayoutListener() {
        val view = this.binding.mPhoneInput

        // 電話番号入力欄のレイアウト完了後にフォーカスを当ててキーボードを表示する
        view.viewTreeObserver.addOnGlobalLayoutListener(object : ViewTreeObserver.OnGlobalLayoutListener {
            override fun onGlobalLayout() {
                // Waits until the field has a non-zero measured size, so focus is requested only
                // once it is really laid out.
                if (view.measuredWidth > 0 && view.measuredHeight > 0) {
                    // Removing the listener first makes it run once; otherwise every later layout
                    // pass would take focus again and call toggleKeyboard again.
                    view.viewTreeObserver.removeOnGlobalLayoutListener(this)
                    view.requestFocus()

                    this@RegisterTelephoneNumberFragment.toggleKeyboard()
                }
            }
        })
    }

    override fun onCreateView(inflater: LayoutInflater, container: ViewGroup?, savedInstanceState: Bundle?): View {
        binding = IntroBinding.inflate(inflater, container, false)

        // With the view lifecycle owner set, LiveData used in binding expressions updates the
        // layout and stops when the view is destroyed.
        binding.lifecycleOwner = this.viewLifecycleOwner
        binding.viewModel = this.viewModel

        // Observers here and below use the view lifecycle owner, so they are removed when this
        // view is destroyed.
        this.viewModel.phoneNumberValid.observe(this.viewLifecycleOwner as LifecycleOwner, { value ->
            this.binding.setLoading(value)
        })

        this.binding.mProgressContainer.setOnClickListener {
            this.hideKeyboardInFragment()
            this.requireActivity().onBackPressedDispatcher.onBackPressed()
        }

        this.binding.mSubmitButton.setSafeClickListener { _, completion ->
            viewModel.savePhoneNumberAndNavigate(completion)
        }

        // 日本以外のユーザーの場合は、国選択画面に遷移する項目の表示と画面遷移処理を行う
        this.binding.mContentLayout.also { v ->
            if (v.resources.isJapanese) {
                // 日本ユーザーの場合は非表示にする
                v.visibility = View.GONE
            } else {
                v.visibility = View.VISIBLE

                // 国選択画面へ遷移
                v.setOnClickListener {
                    // Picks the country screen that matches the current flow: register goes to
                    // register select, update goes to update select, and any other state makes the
                    // tap do nothing.
                    when (this.viewModel.viewStatement.value) {
                        IntroViewStatement.REGISTER_TELEPHONE_NUMBER -> {
                            this.viewModel.setViewStatement(IntroViewStatement.REGISTER_SELECT_COUNTRY)
                        }
                        IntroViewStatement.UPDATE_TELEPHONE_NUMBER -> {
                            this.viewModel.setViewStatement(IntroViewStatement.UPDATE_SELECT_COUNTRY)
                        }
                        else -> {}
                    }
                }
            }
        }

        this.binding.mPhoneInput.also { v ->
            if (v.resources.isJapanese) {
                // Japanese users get the phone keypad plus a watcher that formats with hyphens and
                // caps the digit count.
                v.inputType = InputType.TYPE_CLASS_PHONE
                v.addTextChangedListener(PhoneNumberLengthWatcher())
            } else {
                // Other users get digits only, capped at 15 characters with no formatting.
                v.inputType = InputType.TYPE_CLASS_NUMBER
                v.addTextChangedListener(MaxLengthTextWatcher())
            }
        }

        // countryCodeData may be null, and then no observer is attached and the country code
        // binding keeps its initial value.
        this.viewModel.countryCodeData?.also {
            it.observe(this.viewLifecycleOwner as LifecycleOwner, { value ->
                binding.setCountryCode(value)
            })
        }

        return binding.root
    }

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)
        // Runs here, not in onCreateView, because the listener needs the inflated view in its
        // hierarchy.
        initViews()
    }

    /**
     * ハイフン以外の文字数が11文字より多くならないようにするTextWatcher（日本向け）
     */
    class PhoneNumberLengthWatcher(): PhoneNumberFormattingTextWatcher(Locale.JAPAN.country) {
        /**
         * The parent formats the text with hyphens first, so the length check sees the formatted
         * result.
         */
        override fun afterTextChanged(editable: Editable?) {
            super.afterTextChanged(editable)

            // ハイフンを除いた文字が11字より多くならないようにする
            if ((editable?.toString()?.replace("-", "")?.length ?: 0) > 11) editable?.delete(editable.length - 1, editable.length)
        }
    }

    /**
     * 入力可能文字数を制限するTextWatcher（日本以外のユーザー向け）
     */
    class MaxLengthTextWatcher(): TextWatcher {
        override fun beforeTextChanged(s: CharSequence?, start: Int, count: Int, after: Int) {}
        override fun onTextChanged(s: CharSequence?, start: Int, before: Int, count: Int) {}
        override fun afterTextChanged(editable: Editable?) {
            // A 16-character input loses its last character, the deletion calls this watcher
            // again, and it stops at 15.
            val MAX_TEXT_LENGTH = 15 // 15字まで

            if ((editable?.toString()?.length ?: 0) > MAX_TEXT_LENGTH) editable?.delete(editable.length - 1, editable.length)
        }
    }
}
