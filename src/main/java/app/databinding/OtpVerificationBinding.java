/*
 * Holds the views of a code verification screen, together with a bindable verified flag. The views
 * are an OtpView input, a toolbar, title, message and footer texts, a container and two buttons.
 * The static inflate methods create the tree from LayoutIds.otpVerification and cast it to this
 * type. A subclass assigns the views and implements setVerified.
 */
package app.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.Button;
import android.widget.FrameLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.appcompat.widget.Toolbar;
import androidx.databinding.Bindable;
import androidx.databinding.ViewDataBinding;

import app.resources.LayoutIds;

import com.mukesh.OtpView;

public abstract class OtpVerificationBinding extends ViewDataBinding  {
  @NonNull
  public final OtpView otpView;

  @NonNull
  public final Button positiveButton;

  @NonNull
  public final Button negativeButton;

  @NonNull
  public final FrameLayout container;

  @NonNull
  public final TextView footerView;

  @NonNull
  public final TextView messageView;

  @NonNull
  public final TextView titleView;

  @NonNull
  public final Toolbar toolbar;

  /**
   * A primitive, so it starts as false rather than null.
   */
  @Bindable
  public boolean verified;

  /**
   * Argument order differs from field declaration order, and subclasses must follow the argument
   * order. For example, titleView comes before toolbar here, and container comes before
   * footerView.
   */
  public OtpVerificationBinding(Object _bindingComponent, View _root, int _localFieldCount,
      OtpView otpView, Button positiveButton, Button negativeButton,
      TextView titleView, TextView messageView, Toolbar toolbar, FrameLayout container, TextView footerView) {
    super(_bindingComponent, _root, _localFieldCount);
    this.otpView = otpView;
    this.positiveButton = positiveButton;
    this.negativeButton = negativeButton;
    this.titleView = titleView;
    this.messageView = messageView;
    this.toolbar = toolbar;
    this.container = container;
    this.footerView = footerView;
  }

  public abstract void setVerified(boolean verified);

  @NonNull
  public static OtpVerificationBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot) {
    androidx.databinding.DataBindingUtil.getDefaultComponent();
    // Delegates to the four-argument form with a null binding component.
    return inflate(inflater, root, attachToRoot, null);
  }

  @NonNull
  public static OtpVerificationBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot, @Nullable Object component) {
    // root supplies layout parameters and, when attachToRoot is true, also becomes the parent of
    // the inflated tree. The cast requires this layout id to yield a binding of this type.
    return (OtpVerificationBinding) ViewDataBinding.inflateInternal(inflater, LayoutIds.otpVerification, root, attachToRoot, component);
  }
}
