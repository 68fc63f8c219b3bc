/*
 * Abstract base for the airport destination list binding. It holds the adapter, item decoration
 * and view model as public fields, which the concrete setters assign and executeBindings reads.
 * Each setter is abstract, so a subclass decides how a change is marked for rebinding.
 */
package app.databinding;

import android.view.View;

import androidx.databinding.ViewDataBinding;

import app.airport.destination.AirportFlatRateDestinationAdapter;
import app.airport.destination.SeparatorItemDecoration;
import jp.soldario.userapp.view.edit_area.airport_flat_rate_destination.view_model.AirportFlatRateDestinationViewModel;

public abstract class AirportFlatRateDestinationBinding extends ViewDataBinding {
	public AirportFlatRateDestinationAdapter adapter;
	public SeparatorItemDecoration itemDecoration;
	public AirportFlatRateDestinationViewModel viewModel;
	
	//constructor
	public AirportFlatRateDestinationBinding(Object _bindingComponent, View _root, int
		_localFieldCount) {
		// The local field count tells the base class how many observable fields the subclass may
		// register.
		super(_bindingComponent, _root, _localFieldCount);
	}
	
	
	//property-setter (adapter)
	public abstract void setAdapter(final AirportFlatRateDestinationAdapter adapter);
	
	//property-setter (itemDecoration)
	public abstract void setItemDecoration(final SeparatorItemDecoration itemDecoration);
	
	//property-setter (viewModel)
	public abstract void setViewModel(final AirportFlatRateDestinationViewModel viewModel);
}
