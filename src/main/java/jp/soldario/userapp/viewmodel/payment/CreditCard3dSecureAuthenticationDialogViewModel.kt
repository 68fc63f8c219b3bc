/*
 * Drives a dialog that runs card 3-D Secure authentication inside a WebView. requestLoadContent
 * builds the content from the fragment parameter and sends it to the view as a LoadContent effect.
 * The client from createWebViewClient turns page-finish, error and member-id detection into
 * Actions, which pass through actionFlow to the init collector. That collector updates the WebView
 * visibility in uiState and records success in authenticationResult. onNavigationClick then
 * reports that result as a Finish effect. Effects go through a SharedFlow with no replay, so the
 * view must already be collecting when they are emitted.
 */
package jp.soldario.userapp.viewmodel.payment

import android.net.http.SslError
import android.view.View
import android.webkit.SslErrorHandler
import android.webkit.WebResourceError
import android.webkit.WebResourceRequest
import android.webkit.WebResourceResponse
import android.webkit.WebView
import android.webkit.WebViewClient
import androidx.lifecycle.ViewModel
import androidx.lifecycle.viewModelScope
import dagger.assisted.Assisted
import dagger.assisted.AssistedFactory
import dagger.assisted.AssistedInject
import jp.soldario.userapp.domain.model.ZenmeDexMemberId
import jp.soldario.userapp.util.extentions.update
import jp.soldario.userapp.util.extentions.visibilityOrInvisible
import jp.soldario.userapp.view.payment.CreditCard3dSecureAuthenticationDialogFragment.CreditCard3dSecureAuthenticationDialogFragmentParam
import kotlinx.coroutines.delay
import kotlinx.coroutines.flow.MutableSharedFlow
import kotlinx.coroutines.flow.MutableStateFlow
import kotlinx.coroutines.flow.SharedFlow
import kotlinx.coroutines.flow.StateFlow
import kotlinx.coroutines.flow.asSharedFlow
import kotlinx.coroutines.flow.asStateFlow
import kotlinx.coroutines.flow.launchIn
import kotlinx.coroutines.flow.onEach
import kotlinx.coroutines.launch
import app.zenmedex.MemberIdResolver

class CreditCard3dSecureAuthenticationDialogViewModel @AssistedInject constructor(
    @Assisted private val parameter: CreditCard3dSecureAuthenticationDialogFragmentParam,
    private val useCase: MemberIdResolver,
) : ViewModel() {

    @AssistedFactory
    interface ViewModelFactory {
        fun create(parameter: CreditCard3dSecureAuthenticationDialogFragmentParam): CreditCard3dSecureAuthenticationDialogViewModel
    }

    data class UiState(val webViewVisibility: Int = View.VISIBLE)

    private val mutableUiState: MutableStateFlow<UiState> = MutableStateFlow(UiState())
    val uiState: StateFlow<UiState> = mutableUiState.asStateFlow()

    sealed interface Action {
        data class OnWebViewPageFinished(val isSuccess: Boolean) : Action
        data class OnWebViewLoadAuthenticationSuccessPage(val zenmeDexMemberId: ZenmeDexMemberId) :
            Action
    }

    /**
     * WebViewClient callbacks are plain functions and cannot suspend, so each action is emitted
     * from its own coroutine. mutableActionFlow is declared below, but the lambda only reads it
     * when invoked, which happens after construction.
     */
    private val actionHandler: (Action) -> Unit = { action: Action ->
        viewModelScope.launch {
            mutableActionFlow.emit(action)
        }
    }

    /**
     * With the default settings there is no replay and no buffer, so an action emitted while
     * nothing is collecting is dropped.
     */
    private val mutableActionFlow: MutableSharedFlow<Action> = MutableSharedFlow<Action>()
    private val actionFlow: SharedFlow<Action> = mutableActionFlow.asSharedFlow()
    sealed interface Effect {
        object Dismiss : Effect
        object ShowError : Effect
        data class LoadContent(val content: String) : Effect
        data class Finish(val authenticationResult: AuthenticationResult) : Effect
    }

    /**
     * An effect emitted while the fragment is not collecting, such as when it is stopped, is lost
     * rather than queued.
     */
    private val mutableEffectFlow: MutableSharedFlow<Effect> = MutableSharedFlow<Effect>()
    val effectFlow: SharedFlow<Effect> = mutableEffectFlow.asSharedFlow()

    data class AuthenticationResult(
        val isSuccess: Boolean = false,
        val zenmeDexMemberId: ZenmeDexMemberId? = null,
    )

    /**
     * The result starts as a failure with no member id. Only a detected success page changes it,
     * and nothing sets it back.
     */
    private val mutableAuthenticationResult = MutableStateFlow(AuthenticationResult())
    private val authenticationResult: StateFlow<AuthenticationResult> =
        mutableAuthenticationResult.asStateFlow()

    init {
        actionFlow.onEach { action ->
            when (action) {
                is Action.OnWebViewPageFinished -> {
                    mutableUiState.update {
                        // Visibility is decided again for every finished page, so a later page
                        // that loads cleanly shows the WebView again after an earlier failure.
                        copy(webViewVisibility = visibilityOrInvisible(action.isSuccess))
                    }
                }

                is Action.OnWebViewLoadAuthenticationSuccessPage -> {
                    mutableAuthenticationResult.update {
                        copy(isSuccess = true, zenmeDexMemberId = action.zenmeDexMemberId)
                    }
                }
            }
        }.launchIn(viewModelScope)
    }

    class AuthenticationWebViewClient(
        private val action: (Action) -> Unit,
        private val useCase: MemberIdResolver,
    ) : WebViewClient() {

        /**
         * Set by the error callbacks and consumed by the next onPageFinished. For example, a
         * main-frame 404 sets it, the following page finish reports false and clears it, and the
         * page after that reports true.
         */
        private var hasError = false

        override fun onPageFinished(view: WebView, url: String) {
            if (hasError) {
                hasError = false
                action(Action.OnWebViewPageFinished(false))
            } else {
                action(Action.OnWebViewPageFinished(true))
            }
        }

        override fun onReceivedError(
            view: WebView,
            request: WebResourceRequest,
            error: WebResourceError,
        ) {
            // Errors from subresources such as images or scripts are ignored, so they do not hide
            // a page that otherwise loaded.
            if (request.isForMainFrame) {
                hasError = true
            }
        }

        override fun onReceivedHttpError(
            view: WebView,
            request: WebResourceRequest,
            errorResponse: WebResourceResponse,
        ) {
            if (request.isForMainFrame) {
                hasError = true
            }
        }

        /**
         * Unlike the other error callbacks, this one marks a failure without checking whether the
         * request was for the main frame.
         */
        override fun onReceivedSslError(view: WebView, handler: SslErrorHandler, error: SslError) {
            hasError = true
        }

        override fun shouldOverrideUrlLoading(
            view: WebView?,
            request: WebResourceRequest?,
        ): Boolean {

            val url = request?.url
            // Only hierarchical URIs are passed to the resolver, so opaque ones such as mailto:
            // are skipped. A null result means the URL is not the success page.
            if (url != null && url.isHierarchical) {
                val memberId = useCase.resolveMemberId(url)
                memberId?.let {
                    action.invoke(Action.OnWebViewLoadAuthenticationSuccessPage(it))
                }
            }
            // Detection only observes the request. The super result is returned unchanged, so the
            // WebView still loads the URL as usual.
            return super.shouldOverrideUrlLoading(view, request)
        }
    }

    // == view handler ===========================================================================

    fun createWebViewClient(): WebViewClient {
        return AuthenticationWebViewClient(actionHandler, useCase)
    }

    fun onNavigationClick() {
        viewModelScope.launch {
            // This sends a snapshot of the current result. If no success page was seen, Finish
            // carries isSuccess = false and a null member id.
            mutableEffectFlow.emit(Effect.Finish(authenticationResult.value))
        }
    }

    // == logic ==================================================================================

    fun requestLoadContent() {
        viewModelScope.launch {

            // The post URL, merchant id and parameters are combined by the resolver into the
            // content string that the view loads.
            val content = useCase.joinValues(
                parameter.postUrl,
                parameter.merchantId,
                parameter.parametersOf4memadd,
            )

            @Suppress("MagicNumber") delay(1L)
            mutableEffectFlow.emit(Effect.LoadContent(content))
        }
    }
}
