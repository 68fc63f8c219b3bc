/*
 * Binds the 3-D Secure authentication dialog layout: a toolbar, a text-editable web view and a
 * frame container. It also carries a payment view model slot for a concrete subclass to bind.
 * inflate creates the layout without a parent.
 */
package app.databinding;

import android.view.LayoutInflater;
import android.view.View;

import androidx.databinding.ViewDataBinding;

import app.di2.ResourceIds4;

public abstract class CreditCard3dSecureAuthenticationDialogBinding extends ViewDataBinding {
 public final androidx.appcompat.widget.Toolbar toolbar;

 public final jp.soldario.userapp.view.browser.TextEditableWebView webView;

 public final android.widget.FrameLayout container;
 /**
  * Assigned outside the constructor, so it stays null until a view model is given.
  */
 public jp.soldario.userapp.viewmodel.payment.CreditCard3dSecureAuthenticationDialogViewModel viewModel;

 public CreditCard3dSecureAuthenticationDialogBinding(Object component, View root, int localFieldCount
    , androidx.appcompat.widget.Toolbar toolbar, jp.soldario.userapp.view.browser.TextEditableWebView webView, android.widget.FrameLayout container
 ) {
      super(component, root, localFieldCount);
      this.toolbar = toolbar;
      this.webView = webView;
      this.container = container;
 }

 public abstract void setViewModel(jp.soldario.userapp.viewmodel.payment.CreditCard3dSecureAuthenticationDialogViewModel ViewModel);

    public static CreditCard3dSecureAuthenticationDialogBinding inflate(LayoutInflater inflater) {
    androidx.databinding.DataBindingUtil.getDefaultComponent();
    return inflate(inflater, null);
  }

    public static CreditCard3dSecureAuthenticationDialogBinding inflate(
        LayoutInflater inflater,
        Object component) {
    // The root comes back detached; the dialog that shows it must add it itself.
    return (CreditCard3dSecureAuthenticationDialogBinding) ViewDataBinding.inflateInternal(inflater, ResourceIds4.credit_card_3d_secure_authentication_dialog, null, false, component);
  }
}
