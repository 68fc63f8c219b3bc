/*
 * Lets the user edit and save login info, bound to a ProfileActivityViewModel shared at activity
 * scope. Tapping save asks the view model to save, and the Boolean from its callback picks which
 * result dialog is shown. Closing that dialog goes back, and so does tapping the header title.
 * Once the view exists, the second label's text is rebuilt with a tappable span that opens an FAQ
 * URL taken from resources.
 */
package jp.soldario.userapp.view.profile

import android.graphics.Typeface
import android.os.Bundle
import android.text.Spannable
import android.text.SpannableStringBuilder
import android.text.TextPaint
import android.text.method.LinkMovementMethod
import android.text.style.ClickableSpan
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import androidx.fragment.app.activityViewModels
import app.binding.adapter.openUrl
import androidx.core.content.ContextCompat
import app.databinding.ProfileBinding
import app.injection.profile.EditLoginInfoFragmentBase
import jp.soldario.userapp.util.extentions.setEmailCharsFilter
import jp.soldario.userapp.util.extentions.showCustomDialog
import jp.soldario.userapp.viewmodel.profile.ProfileActivityViewModel
import app.di2.ColorIds
import app.di2.ResourceIds
import app.di2.ResourceIds2

/**
 * ログイン情報画面
 */
class EditLoginInfoFragment : EditLoginInfoFragmentBase() {

    private val viewModel: ProfileActivityViewModel by activityViewModels()

    lateinit var binding: ProfileBinding

    override fun onCreateView(inflater: LayoutInflater, container: ViewGroup?, savedInstanceState: Bundle?): View? {
        binding = ProfileBinding.inflate(inflater, container, false)
        // Bound values are observed against the host activity's lifecycle rather than the fragment
        // view's lifecycle.
        binding.lifecycleOwner = activity
        binding.setViewModel(viewModel)
        return binding.root
    }

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)
        binding.saveButton.setOnClickListener {
            // The callback's Boolean is passed as isEMailChanged and chooses between the
            // verification-email dialog and the plain updated dialog.
            viewModel.saveUserInfoWithCallback {
                showResultDialog(onPositive = {
                    activity?.onBackPressed()
                }, isEMailChanged = it)
            }
        }
        binding.headerInclude.titleText.setOnClickListener {
            activity?.onBackPressed()
        }

        binding.phoneInput.setEmailCharsFilter()
        // クリッカブルなメールリンクを作成
        binding.label2Text.let {
            it.text = buildMailLink(it.text.toString())
            // Without LinkMovementMethod the TextView does not route taps to the ClickableSpan.
            it.movementMethod = LinkMovementMethod.getInstance()
        }
    }

    /**
     * クリッカブルなメールリンクを作成
     */
    fun buildMailLink(targetText: String): SpannableStringBuilder {
        val linkText = getString(ResourceIds.mailCommunicationLinkText)
        return SpannableStringBuilder(targetText).apply {
            // The span covers the first occurrence of linkText. For example, targetText "Read FAQ
            // now" with linkText "FAQ" gives start 5 and end 8. The label must contain linkText
            // for these bounds to be valid.
            val start = targetText.indexOf(linkText)
            val end = start + linkText.length
            val clickableSpan = object : ClickableSpan() {
                override fun onClick(view: View) {
                    val url = requireContext().getString(ResourceIds.mailCommunicationFaqLink)
                    this@EditLoginInfoFragment.openUrl(url)
                }

                override fun updateDrawState(ds: TextPaint) {
                    // The super call applies the default link color and underline; the color and
                    // typeface are then overridden, and the underline is kept.
                    super.updateDrawState(ds)
                    ds.color = ContextCompat.getColor(requireContext(), ColorIds.linkText)
                    ds.typeface = Typeface.DEFAULT_BOLD
                }
            }
            // The span is exclusive at both ends, so text inserted at either boundary does not
            // become part of the link.
            val flag = Spannable.SPAN_EXCLUSIVE_EXCLUSIVE
            setSpan(clickableSpan, start, end, flag)
        }
    }

    private fun showResultDialog(onPositive: () -> Unit, isEMailChanged: Boolean) {
        // True means the email changed, so a verification-email message with an icon and a close
        // button is shown; otherwise a short updated message with OK is shown. Both pass
        // onPositive through.
        if (isEMailChanged) {
            activity?.showCustomDialog(
                title = getString(ResourceIds.blank),
                message = getString(ResourceIds.verificationEmailMessage),
                iconResId = ResourceIds2.verificationEmailIcon,
                positiveText = getString(ResourceIds.commonClose),
                onPositive = onPositive
            )
        } else {
            activity?.showCustomDialog(
                title = "",
                message = getString(ResourceIds.loginInfoUpdatedMessage),
                positiveText = getString(ResourceIds.ok),
                onPositive = onPositive
            )
        }
    }
}
