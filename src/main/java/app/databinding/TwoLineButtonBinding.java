/*
 * Holds a title text view, a subtitle text view and a button, along with the item they display. A
 * subclass assigns the views and implements setItem, and getItem returns whatever item is
 * currently held.
 */
package app.databinding;

import android.view.View;
import android.widget.Button;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.Bindable;
import androidx.databinding.ViewDataBinding;

import app.viewmodel.friendreferral.FriendReferralCouponListViewModel2;

public abstract class TwoLineButtonBinding extends ViewDataBinding  {
  @NonNull
  public final androidx.appcompat.widget.AppCompatTextView subtitleView;

  @NonNull
  public final androidx.appcompat.widget.AppCompatTextView titleView;

  @NonNull
  public final Button button;

  /**
   * Null until setItem is called in a subclass.
   */
  @Bindable
  public FriendReferralCouponListViewModel2 item;

  /**
   * Both text views share a type, so passing subtitle and title in the wrong order would still
   * compile.
   */
  public TwoLineButtonBinding(Object _bindingComponent, View _root, int _localFieldCount,
      androidx.appcompat.widget.AppCompatTextView subtitleView,
      androidx.appcompat.widget.AppCompatTextView titleView, Button button) {
    super(_bindingComponent, _root, _localFieldCount);
    this.subtitleView = subtitleView;
    this.titleView = titleView;
    this.button = button;
  }

  public abstract void setItem(@Nullable FriendReferralCouponListViewModel2 item);

  @Nullable
  public FriendReferralCouponListViewModel2 getItem() {
    // Returns the field as it stands, which is null if no item was ever set.
    return item;
  }
}
