/*
 * Holds a ViewPager2 and the view model bound to it; a subclass assigns the pager and implements
 * setViewModel.
 */
package app.databinding;

import android.view.View;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.Bindable;
import androidx.databinding.ViewDataBinding;
import androidx.viewpager2.widget.ViewPager2;

import jp.soldario.userapp.view.top.reserve_order.ReserveOrderFragmentViewModel;

public abstract class ReserveOrderPagerBinding extends ViewDataBinding  {
  @NonNull
  public final ViewPager2 pager;

  /**
   * Null until setViewModel is called; read when the subclass executes bindings.
   */
  @Bindable
  public ReserveOrderFragmentViewModel viewModel;

  public ReserveOrderPagerBinding(Object _bindingComponent, View _root, int _localFieldCount,
      ViewPager2 pager) {
    super(_bindingComponent, _root, _localFieldCount);
    this.pager = pager;
  }

  public abstract void setViewModel(@Nullable ReserveOrderFragmentViewModel viewModel);
}
