/*
 * Declares the abstract binding for a credit card form: a title, an icon, a form layout with a
 * card number input and an error text, and three containers. A concrete subclass binds the credit
 * card supplied through setCreditCard.
 */
package app.databinding;

import android.view.View;
import android.widget.FrameLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.appcompat.widget.AppCompatEditText;
import androidx.appcompat.widget.AppCompatImageView;
import androidx.appcompat.widget.AppCompatTextView;
import androidx.appcompat.widget.LinearLayoutCompat;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.databinding.ViewDataBinding;

import jp.soldario.userapp.domain.model.PaymentMethod;

/**
 * Its fields are exactly the views handed to the constructor; the class defines no inflate method.
 */
@SuppressWarnings({"unchecked","deprecation"})
public abstract class CreditCardFormBinding extends ViewDataBinding {
  @NonNull
  public final AppCompatTextView titleText;

  @NonNull
  public final AppCompatImageView iconImage;

  @NonNull
  public final ConstraintLayout formLayout;

  @NonNull
  public final AppCompatEditText cardNumberInput;

  @NonNull
  public final AppCompatTextView errorText;

  @NonNull
  public final FrameLayout containerFrame;

  @NonNull
  public final LinearLayoutCompat buttonBar;

  @NonNull
  public final FrameLayout footerFrame;

  // Holds the card the subclass reads during binding; it is written by the subclass's
  // setCreditCard.
  public PaymentMethod.Private.CreditCard creditCard;

  // Stores each view argument as given, in the order the subclass passes them.
  public CreditCardFormBinding(Object _bindingComponent, View _root, int _localFieldCount,
      AppCompatTextView titleText, AppCompatImageView iconImage, ConstraintLayout formLayout,
      AppCompatEditText cardNumberInput, AppCompatTextView errorText, FrameLayout containerFrame,
      LinearLayoutCompat buttonBar, FrameLayout footerFrame) {
    super(_bindingComponent, _root, _localFieldCount);
    this.titleText = titleText;
    this.iconImage = iconImage;
    this.formLayout = formLayout;
    this.cardNumberInput = cardNumberInput;
    this.errorText = errorText;
    this.containerFrame = containerFrame;
    this.buttonBar = buttonBar;
    this.footerFrame = footerFrame;
  }

  // May receive null, which subclasses must handle when they read the card.
  public abstract void setCreditCard(@Nullable PaymentMethod.Private.CreditCard creditCard);
}
