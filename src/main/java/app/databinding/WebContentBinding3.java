/*
 * Abstract binding base with no variables whose only captured view is a WebView.
 */
package app.databinding;

import android.view.View;
import android.webkit.WebView;

import androidx.databinding.ViewDataBinding;

public abstract class WebContentBinding3 extends ViewDataBinding {
    public final WebView webView;

    public WebContentBinding3(Object obj, View view, int localFieldCount, WebView webView) {
        super(obj, view, localFieldCount);
        this.webView = webView;
    }
}
