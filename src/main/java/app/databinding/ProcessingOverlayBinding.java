/*
 * Exposes the views of a processing overlay: a root layout, loading, success and error Lottie
 * animations, a message text, a full-screen ripple view, and confirm and cancel buttons. It
 * declares no binding variables, so callers switch animations and buttons through the fields.
 * inflate takes a parent and attach flag so the overlay can be placed over existing content, and
 * it forwards the default component.
 */
package app.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.databinding.ViewDataBinding;

import app.di2.ResourceIds4;

public abstract class ProcessingOverlayBinding extends ViewDataBinding {
 public final androidx.constraintlayout.widget.ConstraintLayout rootLayout;

 public final com.airbnb.lottie.LottieAnimationView loadingAnimation;

 public final androidx.appcompat.widget.AppCompatTextView messageText;

 public final com.airbnb.lottie.LottieAnimationView successAnimation;

 public final jp.soldario.userapp.view.custom_view.FullScreenRippleEffectView rippleView;

 public final com.airbnb.lottie.LottieAnimationView errorAnimation;

 public final androidx.appcompat.widget.AppCompatButton confirmButton;

 public final androidx.appcompat.widget.AppCompatButton cancelButton;
 public ProcessingOverlayBinding(Object component, View root, int localFieldCount
    , androidx.constraintlayout.widget.ConstraintLayout rootLayout, com.airbnb.lottie.LottieAnimationView loadingAnimation, androidx.appcompat.widget.AppCompatTextView messageText, com.airbnb.lottie.LottieAnimationView successAnimation, jp.soldario.userapp.view.custom_view.FullScreenRippleEffectView rippleView, com.airbnb.lottie.LottieAnimationView errorAnimation, androidx.appcompat.widget.AppCompatButton confirmButton, androidx.appcompat.widget.AppCompatButton cancelButton
 ) {
      super(component, root, localFieldCount);
      this.rootLayout = rootLayout;
      this.loadingAnimation = loadingAnimation;
      this.messageText = messageText;
      this.successAnimation = successAnimation;
      this.rippleView = rippleView;
      this.errorAnimation = errorAnimation;
      this.confirmButton = confirmButton;
      this.cancelButton = cancelButton;
 }

    public static ProcessingOverlayBinding inflate(LayoutInflater inflater, ViewGroup root, boolean attachToRoot) {
    // Passes DataBindingUtil's default component, which is null unless the app has set one.
    return inflate(inflater, root, attachToRoot, androidx.databinding.DataBindingUtil.getDefaultComponent());
  }

    public static ProcessingOverlayBinding inflate(
        LayoutInflater inflater,
        ViewGroup root,
        boolean attachToRoot,
        Object component) {
    // When attachToRoot is true, the root is added to root at once; either way, root supplies the
    // layout params.
    return (ProcessingOverlayBinding) ViewDataBinding.inflateInternal(inflater, ResourceIds4.processing_overlay, root, attachToRoot, component);
  }
}
