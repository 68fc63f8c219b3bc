/*
 * Tests CompositeWebViewClient with one responder at a time, feeding it hand-built
 * WebResourceRequest objects whose URL, main-frame, redirect and gesture flags are set per case.
 * The first test pairs it with MainFrameErrorResponder and watches the WebView's visibility and a
 * report list. The second pairs it with LinkClickResponder and checks what
 * shouldOverrideUrlLoading returns and which URIs reached the callback.
 */
package jp.soldario.userapp.view.browser;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;

import android.net.Uri;
import android.view.View;
import android.webkit.WebResourceError;
import android.webkit.WebResourceRequest;
import android.webkit.WebView;
import java.util.ArrayList;
import java.util.Arrays;
import java.util.Collections;
import java.util.List;
import java.util.Map;
import kotlin.Unit;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;

/**
 * The in-app browser's web client: a main-frame load error hides the page and is reported once, a
 * sub-resource error is left to the WebView; a tapped link goes to the link callback instead of
 * loading, a redirect loads as usual.
 */
@RunWith(RobolectricTestRunner.class)
public class CompositeWebViewClientTest {

    /**
     * Builds a GET request with no headers. Only the flags passed in vary, so each case tests just
     * the flags it sets.
     */
    private static WebResourceRequest request(String url, boolean mainFrame, boolean redirect, boolean gesture) {
        return new WebResourceRequest() {
            @Override public Uri getUrl() { return Uri.parse(url); }
            @Override public boolean isForMainFrame() { return mainFrame; }
            @Override public boolean isRedirect() { return redirect; }
            @Override public boolean hasGesture() { return gesture; }
            @Override public String getMethod() { return "GET"; }
            @Override public Map<String, String> getRequestHeaders() { return Collections.emptyMap(); }
        };
    }

    /**
     * Both onReceivedError calls share this one error, so the request's main-frame flag is the
     * only thing that differs between them.
     */
    private static final WebResourceError ERROR = new WebResourceError() {
        @Override public int getErrorCode() { return -2; }
        @Override public CharSequence getDescription() { return "net::ERR_NAME_NOT_RESOLVED"; }
    };

    @Test
    public void onlyAMainFrameErrorHidesThePageAndIsReported() {
        WebView webView = new WebView(RuntimeEnvironment.getApplication());
        List<String> reports = new ArrayList<>();
        // This test builds the client from a list and the next test from a single responder, so
        // both constructors are used.
        CompositeWebViewClient client = new CompositeWebViewClient(Arrays.asList(
                new MainFrameErrorResponder(webView, () -> { reports.add("error"); return Unit.INSTANCE; })));

        // A failed image load, with isForMainFrame false, must leave the view VISIBLE and add no
        // report.
        client.onReceivedError(webView, request("https://example.invalid/logo.png", false, false, false), ERROR);
        assertEquals(View.VISIBLE, webView.getVisibility());
        assertTrue(reports.isEmpty());

        // The same error on the main frame makes the view INVISIBLE and adds exactly one report;
        // the singletonList comparison would fail if the responder reported twice.
        client.onReceivedError(webView, request("https://example.invalid/", true, false, false), ERROR);
        assertEquals(View.INVISIBLE, webView.getVisibility());
        assertEquals(Collections.singletonList("error"), reports);
    }

    @Test
    public void aTappedLinkGoesToTheCallbackAndARedirectLoads() {
        WebView webView = new WebView(RuntimeEnvironment.getApplication());
        List<Uri> tapped = new ArrayList<>();
        CompositeWebViewClient client = new CompositeWebViewClient(
                new LinkClickResponder(uri -> { tapped.add(uri); return Unit.INSTANCE; }));

        // A main-frame redirect without a gesture returns false, so the WebView loads it, and it
        // never reaches the callback. The tapped request (gesture true, not a redirect) returns
        // true so the WebView doesn't load it, and its URI is the only entry in tapped.
        assertFalse(client.shouldOverrideUrlLoading(webView, request("https://example.invalid/next", true, true, false)));
        assertTrue(client.shouldOverrideUrlLoading(webView, request("https://example.invalid/help", true, false, true)));
        assertEquals(Collections.singletonList(Uri.parse("https://example.invalid/help")), tapped);
    }
}
