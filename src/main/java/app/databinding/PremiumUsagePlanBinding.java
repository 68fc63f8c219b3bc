/*
 * Holds the views of a plan card and the view model bound to them. The views are an icon, a
 * button, a ConstraintLayout and text views for title, subtitle, price, duration and points. A
 * subclass assigns the views in its constructor and implements setViewModel to push view model
 * values into them.
 */
package app.databinding;

import android.view.View;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.Bindable;
import androidx.databinding.ViewDataBinding;

import jp.soldario.userapp.viewmodel.premium.PremiumUsagePlanViewModel;

public abstract class PremiumUsagePlanBinding extends ViewDataBinding  {
  @NonNull
  public final com.google.android.material.button.MaterialButton button;

  @NonNull
  public final androidx.appcompat.widget.AppCompatImageView icon;

  @NonNull
  public final androidx.appcompat.widget.AppCompatTextView titleView;

  @NonNull
  public final androidx.appcompat.widget.AppCompatTextView subtitleView;

  @NonNull
  public final androidx.constraintlayout.widget.ConstraintLayout layout;

  @NonNull
  public final androidx.appcompat.widget.AppCompatTextView priceView;

  @NonNull
  public final androidx.appcompat.widget.AppCompatTextView durationView;

  @NonNull
  public final androidx.appcompat.widget.AppCompatTextView pointsView;

  /**
   * Null until setViewModel runs; read when the subclass executes bindings.
   */
  @Bindable
  public PremiumUsagePlanViewModel viewModel;

  /**
   * Subclasses must supply views in exactly this order. The five AppCompatTextView parameters
   * share one type, so swapping any two would still compile and show data in the wrong place.
   */
  public PremiumUsagePlanBinding(Object _bindingComponent, View _root, int _localFieldCount,
      com.google.android.material.button.MaterialButton button,
      androidx.appcompat.widget.AppCompatImageView icon,
      androidx.appcompat.widget.AppCompatTextView titleView,
      androidx.appcompat.widget.AppCompatTextView subtitleView,
      androidx.constraintlayout.widget.ConstraintLayout layout,
      androidx.appcompat.widget.AppCompatTextView priceView,
      androidx.appcompat.widget.AppCompatTextView durationView,
      androidx.appcompat.widget.AppCompatTextView pointsView) {
    super(_bindingComponent, _root, _localFieldCount);
    this.button = button;
    this.icon = icon;
    this.titleView = titleView;
    this.subtitleView = subtitleView;
    this.layout = layout;
    this.priceView = priceView;
    this.durationView = durationView;
    this.pointsView = pointsView;
  }

  public abstract void setViewModel(@Nullable PremiumUsagePlanViewModel viewModel);
}
