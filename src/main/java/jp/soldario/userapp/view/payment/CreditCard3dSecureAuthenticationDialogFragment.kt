/*
 * Shows a dialog that the user can't cancel, holding a WebView for a 3-D Secure authentication
 * page, and hands the outcome back to the caller through the fragment result API. Callers build it
 * with newInstance, passing a parcelable parameter and a request key, and the view model is
 * created from that parameter by an injected factory. Once the container has a real size, the
 * fragment asks the view model for content and then reacts to its effects: it loads HTML, shows an
 * error dialog, or stores a result and dismisses. Whatever bundle is stored in result when
 * onDismiss runs is published under the request key, and getAuthenticationResult reads it back.
 */
package jp.soldario.userapp.view.payment

import android.annotation.SuppressLint
import android.app.Dialog
import android.content.DialogInterface
import android.os.Bundle
import android.os.Parcel
import android.os.Parcelable
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.view.ViewTreeObserver
import android.view.Window
import android.webkit.WebSettings
import androidx.appcompat.app.AlertDialog
import androidx.core.os.bundleOf
import androidx.core.view.updateLayoutParams
import androidx.fragment.app.DialogFragment
import androidx.fragment.app.setFragmentResult
import androidx.fragment.app.viewModels
import androidx.lifecycle.Lifecycle
import androidx.lifecycle.ViewModel
import androidx.lifecycle.ViewModelProvider
import androidx.lifecycle.lifecycleScope
import androidx.lifecycle.repeatOnLifecycle
import app.databinding.CreditCard3dSecureAuthenticationDialogBinding
import javax.inject.Inject
import jp.soldario.userapp.domain.model.ZenmeDexMemberId
import jp.soldario.userapp.view.dialog.SimpleDialogFragment
import jp.soldario.userapp.viewmodel.payment.CreditCard3dSecureAuthenticationDialogViewModel
import kotlinx.coroutines.flow.launchIn
import kotlinx.coroutines.flow.onEach
import kotlinx.coroutines.launch
import app.di2.AppStyles
import app.di2.ResourceIds
import app.ui.payment.BaseCreditCard3dSecureAuthenticationDialogFragment
import app.binding.adapter.getParcelableOrThrow

class CreditCard3dSecureAuthenticationDialogFragment :
    BaseCreditCard3dSecureAuthenticationDialogFragment() {

    // region viewModel
    @Inject
    lateinit var viewModelFactory: CreditCard3dSecureAuthenticationDialogViewModel.ViewModelFactory

    /**
     * Read lazily, on first use after newInstance has set the arguments; a missing key makes
     * checkNotNull throw IllegalStateException.
     */
    private val requestKey by lazy {
        checkNotNull(requireArguments().getString(ARGS_REQUEST_KEY))
    }
    /**
     * Used twice: to build the view model and to copy the linkage flags unchanged into the result.
     */
    private val parameter by lazy {
        requireArguments().getParcelableOrThrow<CreditCard3dSecureAuthenticationDialogFragmentParam>(
            ARGS_PARAMETER
        )
    }

    /**
     * viewModelFactory must already be injected when viewModel is first touched in onCreateDialog,
     * or the lateinit access throws.
     */
    private val viewModel by viewModels<CreditCard3dSecureAuthenticationDialogViewModel>(factoryProducer = {
        object : ViewModelProvider.Factory {
            @Suppress("UNCHECKED_CAST")
            override fun <T : ViewModel> create(modelClass: Class<T>): T {
                // Rejects any other requested class with IllegalArgumentException, so the
                // unchecked cast below only ever applies to this view model type.
                require(modelClass == CreditCard3dSecureAuthenticationDialogViewModel::class.java)
                return viewModelFactory.create(parameter) as T
            }
        }
    })

    /**
     * Stays empty unless a Finish effect replaces it, so a plain Dismiss hands the caller an empty
     * bundle.
     */
    private var result: Bundle = bundleOf()
    // endregion

    // region Fragment
    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        // Back presses and outside touches no longer close the dialog, so it closes only through
        // the dismiss() calls driven by view model effects.
        setCancelable(false)
    }

    @SuppressLint("SetJavaScriptEnabled")
    override fun onCreateDialog(savedInstanceState: Bundle?): Dialog {
        // No fragment view exists yet in onCreateDialog, so the layout is inflated with the
        // activity's inflater.
        val binding = CreditCard3dSecureAuthenticationDialogBinding.inflate(requireActivity().layoutInflater)
        binding.setViewModel(viewModel)
        // Ties data-binding observers to this fragment's lifecycle.
        binding.lifecycleOwner = this
        val webView = binding.webView.apply {
            settings.cacheMode = WebSettings.LOAD_NO_CACHE
            settings.javaScriptEnabled = true

            // The view model supplies the client, so it handles the page's navigation callbacks.
            webViewClient = viewModel.createWebViewClient()
        }
        val container = binding.container
        // Match the web view height to its container once the container has been measured
        container.viewTreeObserver.addOnGlobalLayoutListener(object : ViewTreeObserver.OnGlobalLayoutListener{
            override fun onGlobalLayout() {
                // Layout passes with a zero width or height are ignored and the listener stays
                // registered. Removing it once both are positive means the content request below
                // happens only once.
                if (container.measuredWidth <= 0 || container.measuredHeight <= 0) return
                container.viewTreeObserver.removeOnGlobalLayoutListener(this)

                webView.updateLayoutParams {
                    // For example, a container measured 1200 px tall gives the web view a height
                    // of exactly 1200 px.
                    height = container.height
                }
                // Requested only after the height is set, so the HTML is loaded into a view that
                // already has its final size.
                viewModel.requestLoadContent()
            }
        })
        lifecycleScope.launch {
            // Collection runs only while the fragment is at least STARTED. It is cancelled on stop
            // and started again on the next start.
            repeatOnLifecycle(Lifecycle.State.STARTED) {
                viewModel.effectFlow
                    .onEach {
                        when (it) {
                            is CreditCard3dSecureAuthenticationDialogViewModel.Effect.LoadContent -> {
                                with(binding.webView) {
                                    // The HTML string carried by the effect is loaded directly,
                                    // with no base URL.
                                    loadData(it.content, "text/html", "UTF8")
                                }
                            }
                            CreditCard3dSecureAuthenticationDialogViewModel.Effect.ShowError -> {
                                // Shown on the activity's fragment manager as a separate dialog;
                                // this dialog is not dismissed here.
                                SimpleDialogFragment
                                    .newBuilder(requireActivity())
                                    .setTitleRes(ResourceIds.errorDialogTitle)
                                    .setMessageRes(ResourceIds.errorDialogMessage)
                                    .setPositiveButton(ResourceIds.errorDialogPositiveButton)
                                    .build()
                                    .show(
                                        requireActivity().supportFragmentManager,
                                        "DIALOG_TAG_WEB_VIEW_ERROR"
                                    )
                            }
                            is CreditCard3dSecureAuthenticationDialogViewModel.Effect.Finish -> {
                                // Combines the success flag and member ID from the effect with the
                                // linkage flags that came in through the parameter.
                                result = bundleOf(
                                    RESULT_KEY_AUTHENTICATION_RESULT to AuthenticationResult(
                                        isAuthenticationSuccess = it.authenticationResult.isSuccess,
                                        zenmedexMemberId = it.authenticationResult.zenmeDexMemberId,
                                        isConcurLinked = parameter.isConcurLinked,
                                        isMoneyForwardLinked = parameter.isMoneyForwardLinked
                                    )
                                )
                                // Dismissing triggers onDismiss, which publishes the bundle just
                                // stored.
                                dismiss()
                            }
                            // Leaves result as it is, which is empty unless a Finish came first,
                            // so getAuthenticationResult returns null for the caller.
                            CreditCard3dSecureAuthenticationDialogViewModel.Effect.Dismiss -> dismiss()
                        }
                    }
                    .launchIn(this)
            }
        }

        val dialog = AlertDialog
            .Builder(requireContext(), AppStyles.dialogTheme)
            .setView(binding.root)
            .create()
        return dialog
    }

    /**
     * DialogFragment builds the dialog in onCreateDialog before onCreateView, so dialog is set
     * here, before its content is shown.
     */
    @Suppress("DEPRECATION")
    override fun onCreateView(
        inflater: LayoutInflater, container: ViewGroup?,
        savedInstanceState: Bundle?
    ): View? {
        // Hide the dialog's title bar
        dialog?.requestWindowFeature(Window.FEATURE_NO_TITLE)

        return super.onCreateView(inflater, container, savedInstanceState)
    }

    override fun onDismiss(dialog: DialogInterface) {
        super.onDismiss(dialog)

        // Sent on every dismissal. The bundle is either empty or holds a single
        // AuthenticationResult.
        setFragmentResult(requestKey, result)
    }
    // endregion

    // region parameter
    data class CreditCard3dSecureAuthenticationDialogFragmentParam(
        val postUrl: String,
        val merchantId: String,
        val parametersOf4memadd: String,
        var isConcurLinked: Boolean,
        var isMoneyForwardLinked: Boolean,
    ) : Parcelable {
        companion object {
            @JvmField
            val CREATOR: Parcelable.Creator<CreditCard3dSecureAuthenticationDialogFragmentParam> =
                object : Parcelable.Creator<CreditCard3dSecureAuthenticationDialogFragmentParam> {
                    override fun createFromParcel(
                        parcel: Parcel
                    ): CreditCard3dSecureAuthenticationDialogFragmentParam {
                        // Fields are read in exactly the order writeToParcel writes them; changing
                        // one side without the other corrupts every later field.
                        return CreditCard3dSecureAuthenticationDialogFragmentParam(
                            postUrl = parcel.readString()!!,
                            merchantId = parcel.readString()!!,
                            parametersOf4memadd = parcel.readString()!!,
                            isConcurLinked = parcel.readInt() != 0,
                            isMoneyForwardLinked = parcel.readInt() != 0,
                        )
                    }

                    override fun newArray(
                        size: Int
                    ): Array<CreditCard3dSecureAuthenticationDialogFragmentParam?> {
                        return arrayOfNulls(size)
                    }
                }
        }

        override fun describeContents(): Int {
            // Returns 0 because the parcel carries only strings and ints, with no file
            // descriptors.
            return 0
        }

        override fun writeToParcel(out: Parcel, flags: Int) {
            out.writeString(postUrl)
            out.writeString(merchantId)
            out.writeString(parametersOf4memadd)
            // Booleans are written as 1 or 0, and the reader treats any nonzero int as true.
            out.writeInt(if (isConcurLinked) 1 else 0)
            out.writeInt(if (isMoneyForwardLinked) 1 else 0)
        }
    }

    data class AuthenticationResult(
        val isAuthenticationSuccess: Boolean,
        val zenmedexMemberId: ZenmeDexMemberId?,
        var isConcurLinked: Boolean,
        var isMoneyForwardLinked: Boolean,
    ) : Parcelable {

        override fun describeContents() = 0

        override fun writeToParcel(out: Parcel, flags: Int) = with(out) {
            writeInt(if (isAuthenticationSuccess) 1 else 0)
            // A nullable member ID is preceded by a presence int: 0 means absent, and 1 means the
            // ID's own parcel data follows.
            if (zenmedexMemberId == null) {
                writeInt(0)
            } else {
                writeInt(1)
                zenmedexMemberId.writeToParcel(this, flags)
            }
            writeInt(if (isConcurLinked) 1 else 0)
            writeInt(if (isMoneyForwardLinked) 1 else 0)
        }

        companion object {
            @JvmField
            val CREATOR: Parcelable.Creator<AuthenticationResult> = object :
                Parcelable.Creator<AuthenticationResult> {
                // Mirrors the write order. For example, success with no member ID, Concur off and
                // MoneyForward on reads ints 1, 0, 0, 1, and the 0 skips the nested ID read.
                override fun createFromParcel(parcel: Parcel): AuthenticationResult =
                    AuthenticationResult(
                        parcel.readInt() != 0,
                        if (parcel.readInt() == 0) null else ZenmeDexMemberId.CREATOR.createFromParcel(parcel),
                        parcel.readInt() != 0,
                        parcel.readInt() != 0,
                    )
                override fun newArray(size: Int): Array<AuthenticationResult?> = arrayOfNulls(size)
            }
        }

    }
    // endregion

    companion object {
        private const val ARGS_PARAMETER = "ARGS_PARAMETER"
        private const val ARGS_REQUEST_KEY = "ARGS_REQUEST_KEY"

        const val RESULT_KEY_AUTHENTICATION_RESULT = "RESULT_KEY_AUTHENTICATION_RESULT"

        /**
         * Parameter and key go into the arguments bundle, where the lazy properties read them and
         * the fragment framework keeps them across re-creation.
         */
        fun newInstance(
            parameter: CreditCard3dSecureAuthenticationDialogFragmentParam,
            requestKey: String
        ): DialogFragment {
            return CreditCard3dSecureAuthenticationDialogFragment().apply {
                arguments = bundleOf(
                    ARGS_PARAMETER to parameter,
                    ARGS_REQUEST_KEY to requestKey,
                )
            }
        }

        /**
         * Returns null when the bundle lacks the key, as after a Dismiss effect with no Finish.
         */
        fun getAuthenticationResult(result: Bundle): AuthenticationResult? {
            return result.getParcelable(RESULT_KEY_AUTHENTICATION_RESULT)
        }
    }
}
