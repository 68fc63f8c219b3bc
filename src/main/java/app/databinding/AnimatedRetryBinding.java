/*
 * Exposes the views of the animated retry layout: a root constraint layout, three Lottie animation
 * views, a header text, a full-screen ripple view and a stop button. It declares no binding
 * variables, so callers drive the animations and texts directly through these fields. Unlike the
 * dialog bindings, inflate takes a parent and an attach flag, so the layout can be placed into an
 * existing view group.
 */
package app.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.databinding.ViewDataBinding;

import app.di2.ResourceIds4;

public abstract class AnimatedRetryBinding extends ViewDataBinding {
 public final androidx.constraintlayout.widget.ConstraintLayout rootLayout;

 public final com.airbnb.lottie.LottieAnimationView cancelableAnimation;

 public final androidx.appcompat.widget.AppCompatTextView headerText;

 public final com.airbnb.lottie.LottieAnimationView searchProgressAnimation;

 public final jp.soldario.userapp.view.custom_view.FullScreenRippleEffectView rippleView;

 public final com.airbnb.lottie.LottieAnimationView searchStartAnimation;

 public final com.google.android.material.button.MaterialButton stopCancelableButton;
 public AnimatedRetryBinding(Object component, View root, int localFieldCount
    , androidx.constraintlayout.widget.ConstraintLayout rootLayout, com.airbnb.lottie.LottieAnimationView cancelableAnimation, androidx.appcompat.widget.AppCompatTextView headerText, com.airbnb.lottie.LottieAnimationView searchProgressAnimation, jp.soldario.userapp.view.custom_view.FullScreenRippleEffectView rippleView, com.airbnb.lottie.LottieAnimationView searchStartAnimation, com.google.android.material.button.MaterialButton stopCancelableButton
 ) {
      super(component, root, localFieldCount);
      this.rootLayout = rootLayout;
      this.cancelableAnimation = cancelableAnimation;
      this.headerText = headerText;
      this.searchProgressAnimation = searchProgressAnimation;
      this.rippleView = rippleView;
      this.searchStartAnimation = searchStartAnimation;
      this.stopCancelableButton = stopCancelableButton;
 }

    /**
     * Takes the parent and attach flag as LayoutInflater.inflate does; with attachToRoot true, the
     * view is added to root straight away.
     */
    public static AnimatedRetryBinding inflate(LayoutInflater inflater, ViewGroup root, boolean attachToRoot) {
    androidx.databinding.DataBindingUtil.getDefaultComponent();
    return inflate(inflater, root, attachToRoot, null);
  }

    public static AnimatedRetryBinding inflate(
        LayoutInflater inflater,
        ViewGroup root,
        boolean attachToRoot,
        Object component) {
    // root also supplies layout params even when attachToRoot is false.
    return (AnimatedRetryBinding) ViewDataBinding.inflateInternal(inflater, ResourceIds4.animated_retry, root, attachToRoot, component);
  }
}
