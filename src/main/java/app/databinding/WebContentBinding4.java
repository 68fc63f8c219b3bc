/*
 * Holds a web view and a background view for an included layout; it has no inflate methods and no
 * binding variables.
 */
package app.databinding;

import android.view.View;

import androidx.databinding.ViewDataBinding;

public abstract class WebContentBinding4 extends ViewDataBinding {
 public final android.view.View backgroundView;

 public final android.webkit.WebView webView;
 public WebContentBinding4(Object component, View root, int localFieldCount
    , android.view.View backgroundView, android.webkit.WebView webView
 ) {
      super(component, root, localFieldCount);
      this.backgroundView = backgroundView;
      this.webView = webView;
 }
}
