/*
 * Tests the 3-D Secure dialog's view model using a resolver written in the test and a param
 * holding the post URL, merchant id and encrypted value. Effects from the effect flow are
 * collected into a list. The tests call the view model's own methods and the WebViewClient it
 * creates, then drain the main looper. Load content and finish results are read from the effect
 * list, and the page's visibility is read from the UI state.
 */
package jp.soldario.userapp.viewmodel.payment;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.net.Uri;
import android.os.Looper;
import android.view.View;
import android.webkit.WebResourceError;
import android.webkit.WebResourceRequest;
import android.webkit.WebView;
import android.webkit.WebViewClient;

import androidx.lifecycle.ViewModelKt;

import java.time.Duration;
import java.util.ArrayList;
import java.util.Collections;
import java.util.List;
import java.util.Map;

import app.zenmedex.MemberIdResolver;
import jp.soldario.userapp.domain.model.ZenmeDexMemberId;
import jp.soldario.userapp.view.payment.CreditCard3dSecureAuthenticationDialogFragment.CreditCard3dSecureAuthenticationDialogFragmentParam;
import kotlin.Unit;
import kotlinx.coroutines.flow.FlowKt;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;

/**
 * Job 10, a credit card with 3-D Secure: the dialog posts the card's form to the card company's page,
 * hides the page when its main frame fails to load, and on closing hands back whether a success page
 * was reached, with the member id that page carried.
 */
@RunWith(RobolectricTestRunner.class)
public class CreditCard3dSecureAuthenticationDialogViewModelTest {
    /**
     * The only URI the resolver below recognises. Its member id query parameter is the "M-1" that
     * the closing test expects.
     */
    private static final Uri SUCCESS_PAGE = Uri.parse("https://acs.invalid/done?success=true&zenmeDexKaiinId=M-1");

    /**
     * The resolver returns a member id only for the success page and null otherwise. joinValues
     * joins its three inputs with a bar, so the load-content check can see all three values and
     * their order.
     */
    private final MemberIdResolver resolver = new MemberIdResolver() {
        @Override public ZenmeDexMemberId resolveMemberId(Uri uri) {
            return uri.equals(SUCCESS_PAGE) ? new ZenmeDexMemberId(uri.getQueryParameter("zenmeDexKaiinId")) : null;
        }
        @Override public String joinValues(String postUrl, String merchantId, String encrypted) {
            return postUrl + "|" + merchantId + "|" + encrypted;
        }
    };
    private final List<Object> effects = new ArrayList<>();
    /**
     * A real WebView from the Robolectric application, passed only as the required argument to the
     * client callbacks; its state is never checked.
     */
    private final WebView webView = new WebView(RuntimeEnvironment.getApplication());

    private CreditCard3dSecureAuthenticationDialogViewModel viewModel() {
        // The post URL, merchant id and encrypted value feed joinValues; the two flags are both
        // false in every test.
        CreditCard3dSecureAuthenticationDialogViewModel viewModel = new CreditCard3dSecureAuthenticationDialogViewModel(
                new CreditCard3dSecureAuthenticationDialogFragmentParam("https://acs.invalid/post", "MERCHANT", "ENCRYPTED", false, false),
                resolver);
        FlowKt.launchIn(FlowKt.onEach(viewModel.getEffectFlow(), (effect, continuation) -> {
            effects.add(effect);
            return Unit.INSTANCE;
        }), ViewModelKt.getViewModelScope(viewModel));
        idle();
        return viewModel;
    }

    private static void idle() {
        // idleFor moves the paused looper's clock forward by 1 ms and runs whatever is due, so
        // tasks posted with a delay that small run too.
        shadowOf(Looper.getMainLooper()).idleFor(Duration.ofMillis(1));
    }

    /**
     * Only the URL and the main-frame flag change between requests; the other members return fixed
     * values.
     */
    private static WebResourceRequest request(Uri url, boolean mainFrame) {
        return new WebResourceRequest() {
            @Override public Uri getUrl() { return url; }
            @Override public boolean isForMainFrame() { return mainFrame; }
            @Override public boolean isRedirect() { return false; }
            @Override public boolean hasGesture() { return false; }
            @Override public String getMethod() { return "GET"; }
            @Override public Map<String, String> getRequestHeaders() { return Collections.emptyMap(); }
        };
    }

    /**
     * One connection error shared by both error calls; only the request it comes with decides
     * whether the page is hidden.
     */
    private static final WebResourceError ERROR = new WebResourceError() {
        @Override public int getErrorCode() { return WebViewClient.ERROR_CONNECT; }
        @Override public CharSequence getDescription() { return "refused"; }
    };

    private CreditCard3dSecureAuthenticationDialogViewModel.AuthenticationResult lastResult() {
        // Reads the last effect as a Finish. It fails the test if another effect came last, or if
        // the list is empty.
        return ((CreditCard3dSecureAuthenticationDialogViewModel.Effect.Finish) effects.get(effects.size() - 1)).getAuthenticationResult();
    }

    @Test
    public void postsTheCardFormOnceTheWebViewIsMeasured() {
        CreditCard3dSecureAuthenticationDialogViewModel viewModel = viewModel();
        // Loading the content emits LoadContent as the first effect; its content is the joinValues
        // output from the param.
        viewModel.requestLoadContent();
        idle();
        assertEquals("https://acs.invalid/post|MERCHANT|ENCRYPTED",
                ((CreditCard3dSecureAuthenticationDialogViewModel.Effect.LoadContent) effects.get(0)).getContent());
    }

    @Test
    public void closingHandsBackTheSuccessPagesMemberId() {
        CreditCard3dSecureAuthenticationDialogViewModel viewModel = viewModel();
        // Closing before any page was reached yields a failure with no member id.
        viewModel.onNavigationClick();
        idle();
        assertFalse(lastResult().isSuccess());
        assertNull(lastResult().getZenmeDexMemberId());

        WebViewClient client = viewModel.createWebViewClient();
        client.shouldOverrideUrlLoading(webView, request(Uri.parse("https://acs.invalid/challenge"), true));
        // The challenge page is passed first, so the result depends on the success page being seen
        // and not only on the page that came last.
        client.shouldOverrideUrlLoading(webView, request(SUCCESS_PAGE, true));
        idle();
        viewModel.onNavigationClick();
        idle();
        assertTrue(lastResult().isSuccess());
        assertEquals("M-1", lastResult().getZenmeDexMemberId().toString());
    }

    @Test
    public void onlyAMainFrameErrorHidesThePage() {
        CreditCard3dSecureAuthenticationDialogViewModel viewModel = viewModel();
        WebViewClient client = viewModel.createWebViewClient();
        // A subresource error followed by a page finish leaves the page visible.
        client.onReceivedError(webView, request(Uri.parse("https://acs.invalid/logo.png"), false), ERROR);
        client.onPageFinished(webView, "https://acs.invalid/challenge");
        idle();
        assertEquals(View.VISIBLE, viewModel.getUiState().getValue().getWebViewVisibility());

        // An error on the main frame, followed by the page finishing, hides the page.
        client.onReceivedError(webView, request(Uri.parse("https://acs.invalid/challenge"), true), ERROR);
        client.onPageFinished(webView, "https://acs.invalid/challenge");
        idle();
        assertEquals(View.INVISIBLE, viewModel.getUiState().getValue().getWebViewVisibility());

        // A later finish with no new error shows the page again, so an error affects only the page
        // load it came with.
        client.onPageFinished(webView, "https://acs.invalid/challenge");
        idle();
        assertEquals(View.VISIBLE, viewModel.getUiState().getValue().getWebViewVisibility());
    }
}
