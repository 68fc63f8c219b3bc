/*
 * Declares the abstract binding for the barrier layout. It holds a barrier, a label, an image, a
 * value text and a detail text, plus an AirportFlatRateDestination field that subclasses bind. The
 * inflate overloads build it from its layout resource through the data binding component.
 */
package app.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.appcompat.widget.AppCompatImageView;
import androidx.appcompat.widget.AppCompatTextView;
import androidx.constraintlayout.widget.Barrier;
import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;

import app.di2.ResourceIds4;
import ride.destination.AirportFlatRateDestination;

@SuppressWarnings({"unchecked","deprecation"})
public abstract class BarrierLayoutBinding extends ViewDataBinding {
  @NonNull
  public final Barrier barrier;

  @NonNull
  public final AppCompatTextView labelText;

  @NonNull
  public final AppCompatImageView imageView;

  @NonNull
  public final AppCompatTextView valueText;

  @NonNull
  public final AppCompatTextView detailText;

  // Holds the destination that the concrete binding reads; it is written by the subclass's
  // setViewModel.
  public AirportFlatRateDestination viewModel;

  public BarrierLayoutBinding(Object _bindingComponent, View _root, int _localFieldCount,
      Barrier barrier, AppCompatTextView labelText, AppCompatImageView imageView,
      AppCompatTextView valueText, AppCompatTextView detailText) {
    super(_bindingComponent, _root, _localFieldCount);
    this.barrier = barrier;
    this.labelText = labelText;
    this.imageView = imageView;
    this.valueText = valueText;
    this.detailText = detailText;
  }

  public abstract void setViewModel(@Nullable AirportFlatRateDestination viewModel);

  @NonNull
  public static BarrierLayoutBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot) {
    // Uses the default DataBindingComponent when the caller gives none.
    return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  public static BarrierLayoutBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot, @Nullable Object component) {
    // inflateInternal inflates ResourceIds4.layoutBarrier into root according to attachToRoot and
    // returns the binding created for that layout.
    return ViewDataBinding.<BarrierLayoutBinding>inflateInternal(inflater, ResourceIds4.layoutBarrier, root, attachToRoot, component);
  }
}
