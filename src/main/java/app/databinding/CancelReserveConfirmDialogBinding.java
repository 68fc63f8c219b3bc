/*
 * Holds typed references to the views of a confirmation dialog layout, plus the UI model shown in
 * it. The views are two material buttons, an icon and three text views. The static inflate methods
 * build the view tree from LayoutIds.cancelReserveConfirmDialog through
 * ViewDataBinding.inflateInternal and cast the result to this type. A concrete subclass fills the
 * view fields in its constructor and implements setModel to push the model into the views.
 */
package app.databinding;

import android.view.LayoutInflater;
import android.view.View;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.Bindable;
import androidx.databinding.ViewDataBinding;

import app.resources.LayoutIds;

public abstract class CancelReserveConfirmDialogBinding extends ViewDataBinding  {
  @NonNull
  public final androidx.appcompat.widget.AppCompatTextView message;

  @NonNull
  public final androidx.appcompat.widget.AppCompatImageView icon;

  @NonNull
  public final androidx.appcompat.widget.AppCompatTextView subtitle;

  @NonNull
  public final androidx.appcompat.widget.AppCompatTextView title;

  @NonNull
  public final com.google.android.material.button.MaterialButton negativeButton;

  @NonNull
  public final com.google.android.material.button.MaterialButton positiveButton;

  /**
   * Written by setModel in the subclass and read when bindings execute, so it stays null until a
   * model is set.
   */
  @Bindable
  public jp.soldario.userapp.domain.usecase.message.dialog.CancelDispatchedReserveOrderConfirmDialogFragmentUiModel mModel;

  public CancelReserveConfirmDialogBinding(Object _bindingComponent, View _root,
      int _localFieldCount, androidx.appcompat.widget.AppCompatTextView message,
      androidx.appcompat.widget.AppCompatImageView icon,
      androidx.appcompat.widget.AppCompatTextView subtitle,
      androidx.appcompat.widget.AppCompatTextView title,
      com.google.android.material.button.MaterialButton negativeButton,
      com.google.android.material.button.MaterialButton positiveButton) {
    super(_bindingComponent, _root, _localFieldCount);
    this.message = message;
    this.icon = icon;
    this.subtitle = subtitle;
    this.title = title;
    this.negativeButton = negativeButton;
    this.positiveButton = positiveButton;
  }

  /**
   * CancelReserveConfirmDialogImpl stores the model and schedules a rebind; with a null model the
   * three texts are set to null on the next pass.
   */
  public abstract void setModel(@Nullable jp.soldario.userapp.domain.usecase.message.dialog.CancelDispatchedReserveOrderConfirmDialogFragmentUiModel model);

  @NonNull
  public static CancelReserveConfirmDialogBinding inflate(@NonNull LayoutInflater inflater) {
    androidx.databinding.DataBindingUtil.getDefaultComponent();
    // Delegates with a null binding component.
    return inflate(inflater, null);
  }

  @NonNull
  public static CancelReserveConfirmDialogBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable Object component) {
    // No parent is given and attachToRoot is false, so the inflated root is left detached for the
    // caller to place. The cast requires this layout id to yield a binding of this type.
    return (CancelReserveConfirmDialogBinding) ViewDataBinding.inflateInternal(inflater, LayoutIds.cancelReserveConfirmDialog, null, false, component);
  }
}
