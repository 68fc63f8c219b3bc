/*
 * Holds a RecyclerView and the view model bound to it; a subclass supplies the view and implements
 * setViewModel.
 */
package app.databinding;

import android.view.View;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.Bindable;
import androidx.databinding.ViewDataBinding;
import androidx.recyclerview.widget.RecyclerView;

import jp.soldario.userapp.viewmodel.message.MessageQuickChatFragmentViewModel;

public abstract class MessageQuickChatBinding extends ViewDataBinding  {
  @NonNull
  public final RecyclerView recyclerView;

  /**
   * Null until setViewModel is called; the subclass decides how its data reaches the RecyclerView.
   */
  @Bindable
  public MessageQuickChatFragmentViewModel viewModel;

  public MessageQuickChatBinding(Object _bindingComponent, View _root, int _localFieldCount,
      RecyclerView recyclerView) {
    super(_bindingComponent, _root, _localFieldCount);
    this.recyclerView = recyclerView;
  }

  public abstract void setViewModel(@Nullable MessageQuickChatFragmentViewModel viewModel);
}
