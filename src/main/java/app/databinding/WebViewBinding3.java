package app.databinding;

import android.view.View;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.ViewDataBinding;

import jp.soldario.userapp.view.custom_view.MTWebView;

/**
 * Binding whose header is an included layout; header is nullable, unlike webView, so callers must
 * check it before use.
 */
public abstract class WebViewBinding3 extends ViewDataBinding {
    @Nullable
    public final SettingsDialogBinding header;

    @NonNull
    public final MTWebView webView;

    public WebViewBinding3(Object obj, View view, int i10, SettingsDialogBinding settingsDialogBinding, MTWebView mTWebView) {
        super(obj, view, i10);
        this.header = settingsDialogBinding;
        this.webView = mTWebView;
    }
}
