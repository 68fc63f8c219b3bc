/*
 * Binds the airport flat-rate out-of-area info dialog layout. Its seven views, including a
 * barrier, a divider and confirm and cancel text views, are exposed as final fields, and there is
 * a slot for a view model. Concrete subclasses pass the views in through the constructor and
 * implement setViewModel. The inflate overloads create the layout detached from any parent and
 * cast the result.
 */
package app.databinding;

import android.view.LayoutInflater;
import android.view.View;

import androidx.databinding.ViewDataBinding;

import app.di2.ResourceIds4;

public abstract class AirportFlatRateDestinationOutOfAreaInfoDialogFragmentBinding extends ViewDataBinding {
 public final androidx.constraintlayout.widget.Barrier barrier;

 public final androidx.appcompat.widget.AppCompatTextView titleTextView;

 public final androidx.appcompat.widget.AppCompatTextView subtitleTextView;

 public final android.view.View dividerView;

 public final androidx.appcompat.widget.AppCompatTextView confirmTextView;

 public final androidx.appcompat.widget.AppCompatTextView cancelTextView;

 public final androidx.appcompat.widget.AppCompatTextView descriptionTextView;
 /**
  * This field is not final and the constructor does not set it, so it stays null until something
  * writes it.
  */
 public jp.soldario.userapp.view.edit_area.dialog.AirportFlatRateDestinationOutOfAreaInfoDialogFragmentViewModel viewModel;

 public AirportFlatRateDestinationOutOfAreaInfoDialogFragmentBinding(Object component, View root, int localFieldCount
    , androidx.constraintlayout.widget.Barrier barrier, androidx.appcompat.widget.AppCompatTextView titleTextView, androidx.appcompat.widget.AppCompatTextView subtitleTextView, android.view.View dividerView, androidx.appcompat.widget.AppCompatTextView confirmTextView, androidx.appcompat.widget.AppCompatTextView cancelTextView, androidx.appcompat.widget.AppCompatTextView descriptionTextView
 ) {
      super(component, root, localFieldCount);
      this.barrier = barrier;
      this.titleTextView = titleTextView;
      this.subtitleTextView = subtitleTextView;
      this.dividerView = dividerView;
      this.confirmTextView = confirmTextView;
      this.cancelTextView = cancelTextView;
      this.descriptionTextView = descriptionTextView;
 }

 /**
  * Implemented by the concrete binding; the declared parameter type limits which view model this
  * layout accepts.
  */
 public abstract void setViewModel(jp.soldario.userapp.view.edit_area.dialog.AirportFlatRateDestinationOutOfAreaInfoDialogFragmentViewModel ViewModel);

    public static AirportFlatRateDestinationOutOfAreaInfoDialogFragmentBinding inflate(LayoutInflater inflater) {
    androidx.databinding.DataBindingUtil.getDefaultComponent();
    return inflate(inflater, null);
  }

    public static AirportFlatRateDestinationOutOfAreaInfoDialogFragmentBinding inflate(
        LayoutInflater inflater,
        Object component) {
    // The result is cast to this abstract type; the object created is the concrete binding
    // registered for this layout.
    return (AirportFlatRateDestinationOutOfAreaInfoDialogFragmentBinding) ViewDataBinding.inflateInternal(inflater, ResourceIds4.airport_flat_rate_destination_out_of_area_info_dialog_fragment, null, false, component);
  }
}
