/*
 * Holds the MTWebView and the header's nested binding, both fixed once in the constructor.
 */
package app.databinding;

import android.view.View;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.ViewDataBinding;

import jp.soldario.userapp.view.custom_view.MTWebView;

/**
 * Binding whose header is an included layout (header_menu, bound as HeaderMenuBinding).
 */
public abstract class WebViewBinding3 extends ViewDataBinding {
    @NonNull
    public final HeaderMenuBinding header;

    @NonNull
    public final MTWebView webView;

    public WebViewBinding3(Object obj, View view, int i10, HeaderMenuBinding settingsDialogBinding, MTWebView mTWebView) {
        // The third argument counts observable fields; WebViewBindingImpl passes 1, for the
        // header.
        super(obj, view, i10);
        this.header = settingsDialogBinding;
        this.webView = mTWebView;
    }
}
