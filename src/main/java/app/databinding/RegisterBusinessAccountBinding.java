/*
 * Holds the views of a form and the view model bound to them. The views are an app bar with a
 * toolbar, a name input with label and hint texts, two plain divider views, a submit button and a
 * ConstraintLayout. A subclass assigns them in its constructor and implements setViewModel.
 */
package app.databinding;

import android.view.View;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.Bindable;
import androidx.databinding.ViewDataBinding;

import jp.soldario.userapp.viewmodel.profile.RegisterBusinessAccountActivityViewModel;

public abstract class RegisterBusinessAccountBinding extends ViewDataBinding  {
  @NonNull
  public final com.google.android.material.appbar.AppBarLayout appBar;

  @NonNull
  public final View divider;

  @NonNull
  public final androidx.appcompat.widget.AppCompatEditText nameInput;

  @NonNull
  public final androidx.appcompat.widget.AppCompatTextView labelView;

  @NonNull
  public final androidx.appcompat.widget.AppCompatTextView hintView;

  @NonNull
  public final androidx.constraintlayout.widget.ConstraintLayout layout;

  @NonNull
  public final View secondDivider;

  @NonNull
  public final com.google.android.material.button.MaterialButton submitButton;

  @NonNull
  public final androidx.appcompat.widget.Toolbar toolbar;

  /**
   * Null until setViewModel is called; read when the subclass executes bindings.
   */
  @Bindable
  public RegisterBusinessAccountActivityViewModel viewModel;

  /**
   * Order matters because several parameters share a type. divider and secondDivider are both
   * plain View, and labelView and hintView are both AppCompatTextView, so swapped arguments would
   * still compile.
   */
  public RegisterBusinessAccountBinding(Object _bindingComponent, View _root,
      int _localFieldCount, com.google.android.material.appbar.AppBarLayout appBar, View divider,
      androidx.appcompat.widget.AppCompatEditText nameInput,
      androidx.appcompat.widget.AppCompatTextView labelView,
      androidx.appcompat.widget.AppCompatTextView hintView,
      androidx.constraintlayout.widget.ConstraintLayout layout, View secondDivider,
      com.google.android.material.button.MaterialButton submitButton,
      androidx.appcompat.widget.Toolbar toolbar) {
    super(_bindingComponent, _root, _localFieldCount);
    this.appBar = appBar;
    this.divider = divider;
    this.nameInput = nameInput;
    this.labelView = labelView;
    this.hintView = hintView;
    this.layout = layout;
    this.secondDivider = secondDivider;
    this.submitButton = submitButton;
    this.toolbar = toolbar;
  }

  public abstract void setViewModel(@Nullable RegisterBusinessAccountActivityViewModel viewModel);
}
