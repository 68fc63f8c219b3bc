/*
 * Holds references to a name input, a save button and a container frame, plus the view model they
 * are bound to. A subclass assigns the views in its constructor and implements setViewModel.
 */
package app.databinding;

import android.view.View;
import android.widget.Button;
import android.widget.EditText;
import android.widget.FrameLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.Bindable;
import androidx.databinding.ViewDataBinding;

import jp.soldario.userapp.viewmodel.favorite.EditFavoriteActivityViewModel;

public abstract class EditFavoriteBinding extends ViewDataBinding  {
  @NonNull
  public final FrameLayout container;

  @NonNull
  public final Button saveButton;

  @NonNull
  public final EditText nameInput;

  /**
   * Set through setViewModel and read when bindings run; null until a view model is supplied.
   */
  @Bindable
  public EditFavoriteActivityViewModel mViewModel;

  /**
   * Subclasses pass the views in this order. The local field count tells ViewDataBinding how many
   * observation slots they use.
   */
  public EditFavoriteBinding(Object _bindingComponent, View _root, int _localFieldCount,
      FrameLayout container, Button saveButton, EditText nameInput) {
    super(_bindingComponent, _root, _localFieldCount);
    this.container = container;
    this.saveButton = saveButton;
    this.nameInput = nameInput;
  }

  public abstract void setViewModel(@Nullable EditFavoriteActivityViewModel viewModel);
}
