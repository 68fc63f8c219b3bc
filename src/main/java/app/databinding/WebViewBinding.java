/*
 * Abstract binding base for a layout with a linear-layout container, an included header menu
 * binding and a web view; url is a plain non-final field that this class never reads or writes.
 */
package app.databinding;

import android.view.View;
import android.widget.LinearLayout;

import androidx.databinding.ViewDataBinding;

import jp.soldario.userapp.view.custom_view.MTWebView;

public abstract class WebViewBinding extends ViewDataBinding {
    public final LinearLayout container;
    public final HeaderMenuBinding headerMenu;
    public final MTWebView webView;
    public String url;

    public WebViewBinding(Object bindingComponent, View root, int localFieldCount
        , LinearLayout container
        , HeaderMenuBinding headerMenu
        , MTWebView webView
    ) {
        super(bindingComponent, root, localFieldCount);
        this.container = container;
        this.headerMenu = headerMenu;
        this.webView = webView;
    }
}
