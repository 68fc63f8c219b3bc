/*
 * Base binding with a frame container, a button, a nested scroll view and a web view, plus a
 * PremiumViewModel that subclasses set through the abstract setter.
 */
package app.databinding;

import android.view.View;
import android.webkit.WebView;
import android.widget.Button;
import android.widget.FrameLayout;

import androidx.core.widget.NestedScrollView;
import androidx.databinding.ViewDataBinding;

import jp.soldario.userapp.viewmodel.premium.PremiumViewModel;

public abstract class PremiumBinding extends ViewDataBinding {
    public final FrameLayout mContainer;

    public final Button mButton;

    public final NestedScrollView mScrollView;

    public final WebView mWebView;

    public PremiumViewModel mViewModel;

    /**
     * Positional arguments: component, root view and local field count, then container, button,
     * scroll view and web view.
     */
    public PremiumBinding(Object view, View bindingComponent, int root, FrameLayout localFieldCount, Button view2, NestedScrollView fragmentId, WebView view3) {
        super(view, bindingComponent, root);
        this.mContainer = localFieldCount;
        this.mButton = view2;
        this.mScrollView = fragmentId;
        this.mWebView = view3;
    }

    public abstract void setViewModel(PremiumViewModel viewModel);
}
