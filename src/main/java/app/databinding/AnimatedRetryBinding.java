package app.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.databinding.ViewDataBinding;

import app.di2.ResourceIds4;

/**
 * Abstract binding for an animated retry layout. It matches the processing overlay but has a
 * single material retry button in place of confirm and cancel.
 */
public abstract class AnimatedRetryBinding extends ViewDataBinding {
 public final androidx.constraintlayout.widget.ConstraintLayout rootLayout;

 public final com.airbnb.lottie.LottieAnimationView loadingAnimation;

 public final androidx.appcompat.widget.AppCompatTextView messageText;

 public final com.airbnb.lottie.LottieAnimationView successAnimation;

 public final jp.soldario.userapp.view.custom_view.FullScreenRippleEffectView rippleView;

 public final com.airbnb.lottie.LottieAnimationView errorAnimation;

 public final com.google.android.material.button.MaterialButton retryButton;
 public AnimatedRetryBinding(Object component, View root, int localFieldCount
    , androidx.constraintlayout.widget.ConstraintLayout rootLayout, com.airbnb.lottie.LottieAnimationView loadingAnimation, androidx.appcompat.widget.AppCompatTextView messageText, com.airbnb.lottie.LottieAnimationView successAnimation, jp.soldario.userapp.view.custom_view.FullScreenRippleEffectView rippleView, com.airbnb.lottie.LottieAnimationView errorAnimation, com.google.android.material.button.MaterialButton retryButton
 ) {
      super(component, root, localFieldCount);
      this.rootLayout = rootLayout;
      this.loadingAnimation = loadingAnimation;
      this.messageText = messageText;
      this.successAnimation = successAnimation;
      this.rippleView = rippleView;
      this.errorAnimation = errorAnimation;
      this.retryButton = retryButton;
 }

    /**
     * Accepts a parent and an attach flag. When attaching, the view is added to root before this
     * returns.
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
    // The layout id decides the concrete binding class, so the cast fails if animated_retry maps
    // elsewhere.
    return (AnimatedRetryBinding) ViewDataBinding.inflateInternal(inflater, ResourceIds4.animated_retry, root, attachToRoot, component);
  }
}
