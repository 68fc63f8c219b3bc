/*
 * Abstract binding that exposes a single MTWebView from its layout and declares no variables,
 * leaving construction to a subclass.
 */
package app.databinding;

import android.view.View;

import androidx.databinding.ViewDataBinding;

public abstract class WebViewBinding4 extends ViewDataBinding {
    public final jp.soldario.userapp.view.custom_view.MTWebView webView;
    public WebViewBinding4(Object localBinding, View root , int localFieldCount, jp.soldario.userapp.view.custom_view.MTWebView webView) {
        super(localBinding, root, localFieldCount);
        this.webView = webView;
    }
}
