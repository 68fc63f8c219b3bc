/*
 * Binding base for a layout made of a button and a web view. Static helpers inflate the
 * webButtonLayout resource without a parent.
 */
package app.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.webkit.WebView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.appcompat.widget.AppCompatButton;
import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;

import app.di2.ResourceIds4;

public abstract class WebButtonBinding extends ViewDataBinding {
  @NonNull
  public final AppCompatButton button;

  @NonNull
  public final WebView webView;

  public WebButtonBinding(Object _bindingComponent, View _root, int _localFieldCount,
      AppCompatButton button, WebView webView) {
    super(_bindingComponent, _root, _localFieldCount);
    this.button = button;
    this.webView = webView;
  }

  /**
   * Forwards to the full overload with a null binding component.
   */
  @NonNull
  public static WebButtonBinding inflate(@NonNull LayoutInflater inflater) {
    DataBindingUtil.getDefaultComponent();
    return inflate(inflater, null);
  }

  /**
   * No parent is given and attachToRoot is false, so the returned root view is detached and the
   * caller must add it to a hierarchy. The cast throws ClassCastException if the resource is bound
   * to another class.
   */
  @NonNull
  public static WebButtonBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable Object component) {
    return (WebButtonBinding)ViewDataBinding.inflateInternal(inflater, ResourceIds4.webButtonLayout, null, false, component);
  }
}
