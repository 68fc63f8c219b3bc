/*
 * Binding base for a text row with a divider. It has static helpers that inflate the
 * textItemLayout resource. It also has an abstract setter for a PointHistoryItem2.SectionHeader
 * value.
 */
package app.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.appcompat.widget.AppCompatTextView;
import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;

import app.di2.ResourceIds4;
import app.branemex.ui.PointHistoryItem2;

public abstract class TextItemBinding2 extends ViewDataBinding {
  @NonNull
  public final AppCompatTextView textView;

  /**
   * Typed only as View, so any divider view class in the layout fits.
   */
  @NonNull
  public final View divider;

  /**
   * Reference field, so it stays null until assigned. It is public and non-final and can be
   * written directly.
   */
  public PointHistoryItem2.SectionHeader mPresenter;

  public TextItemBinding2(Object _bindingComponent, View _root, int _localFieldCount,
      AppCompatTextView textView, View divider) {
    super(_bindingComponent, _root, _localFieldCount);
    this.textView = textView;
    this.divider = divider;
  }

  /**
   * Forwards to the full overload with a null binding component.
   */
  @NonNull
  public static TextItemBinding2 inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot) {
    DataBindingUtil.getDefaultComponent();
    return inflate(inflater, root, attachToRoot, null);
  }

  /**
   * Inflates textItemLayout under root and casts the result. A layout bound to another class makes
   * the cast throw ClassCastException.
   */
  @NonNull
  public static TextItemBinding2 inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot, @Nullable Object component) {
    return (TextItemBinding2)ViewDataBinding.inflateInternal(inflater, ResourceIds4.textItemLayout, root, attachToRoot, component);
  }

  /**
   * Takes the same section-header type as mPresenter. What it stores and applies is up to the
   * concrete subclass.
   */
  public abstract void setItem(@Nullable PointHistoryItem2.SectionHeader item);
}
