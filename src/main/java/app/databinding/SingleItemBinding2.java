/*
 * Wraps a layout whose only named member is an included RideSummaryBinding. Static inflate methods
 * build it from the singleItemLayout resource through the data-binding framework.
 */
package app.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;

import app.di2.ResourceIds4;

public abstract class SingleItemBinding2 extends ViewDataBinding {
  @NonNull
  public final RideSummaryBinding singleItemHolder;

  public SingleItemBinding2(Object _bindingComponent, View _root, int _localFieldCount,
      RideSummaryBinding singleItemHolder) {
    super(_bindingComponent, _root, _localFieldCount);
    this.singleItemHolder = singleItemHolder;
  }

  /**
   * The short form forwards to the full overload with a null binding component.
   */
  @NonNull
  public static SingleItemBinding2 inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot) {
    DataBindingUtil.getDefaultComponent();
    return inflate(inflater, root, attachToRoot, null);
  }

  /**
   * Inflates singleItemLayout and casts the result. If that resource is bound to a different
   * binding class, the cast throws ClassCastException.
   */
  @NonNull
  public static SingleItemBinding2 inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot, @Nullable Object component) {
    return (SingleItemBinding2)ViewDataBinding.inflateInternal(inflater, ResourceIds4.singleItemLayout, root, attachToRoot, component);
  }
}
