/*
 * Binding base for a screen with a toolbar, a custom MTWebView and an included
 * SettingsDialogBinding. It also carries a HeaderMenuViewModel in mPresenter. The abstract
 * setPresenter leaves applying that value to the concrete subclass. Static inflate helpers build
 * the binding from the webViewLayout resource.
 */
package app.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.appcompat.widget.Toolbar;
import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;

import app.di2.ResourceIds4;
import viewmodels.HeaderMenuViewModel;
import jp.soldario.userapp.view.custom_view.MTWebView;

public abstract class WebViewBinding2 extends ViewDataBinding {
  /**
   * The included layout is reached as its own binding object through this field, not as a plain
   * view.
   */
  @NonNull
  public final SettingsDialogBinding presenterHolder;

  @NonNull
  public final Toolbar toolbar;

  @NonNull
  public final MTWebView webView;

  /**
   * Null until assigned. It is public and non-final, so writes can bypass setPresenter.
   */
  public HeaderMenuViewModel mPresenter;

  public WebViewBinding2(Object _bindingComponent, View _root, int _localFieldCount,
      SettingsDialogBinding presenterHolder, Toolbar toolbar, MTWebView webView) {
    super(_bindingComponent, _root, _localFieldCount);
    this.presenterHolder = presenterHolder;
    this.toolbar = toolbar;
    this.webView = webView;
  }

  /**
   * Accepts null. How the views react to a missing presenter is up to the concrete subclass.
   */
  public abstract void setPresenter(@Nullable HeaderMenuViewModel presenter);

  @NonNull
  public static WebViewBinding2 inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot) {
    // The default component is passed on to the overload below, which does the inflation.
    return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
  }

  /**
   * Inflates webViewLayout under root, attaching it only when attachToRoot is true, and casts the
   * result. A mismatch throws ClassCastException.
   */
  @NonNull
  public static WebViewBinding2 inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot, @Nullable Object component) {
    return (WebViewBinding2)ViewDataBinding.inflateInternal(inflater, ResourceIds4.webViewLayout, root, attachToRoot, component);
  }
}
