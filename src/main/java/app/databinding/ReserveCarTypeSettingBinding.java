/*
 * Declares the app bar, toolbar and RecyclerView of a car-type reservation settings screen, plus a
 * ReserveCarTypeSettingActivityViewModel variable. The views are final fields set by the
 * constructor, and the view model is supplied later through the abstract setViewModel that a
 * subclass implements.
 */
package app.databinding;

import android.view.View;

import androidx.appcompat.widget.Toolbar;
import androidx.databinding.ViewDataBinding;
import androidx.recyclerview.widget.RecyclerView;

import com.google.android.material.appbar.AppBarLayout;

import jp.soldario.userapp.view.car_type.reserve.ReserveCarTypeSettingActivityViewModel;

public abstract class ReserveCarTypeSettingBinding extends ViewDataBinding {

	public abstract void setViewModel(ReserveCarTypeSettingActivityViewModel ViewModel);
	public ReserveCarTypeSettingActivityViewModel viewModel;
	public final AppBarLayout appBar;
	public final RecyclerView recyclerView;
	public final Toolbar toolbar;
	public ReserveCarTypeSettingBinding(Object _bindingComponent, View _root, int _localFieldCount, AppBarLayout appBar, RecyclerView recyclerView, Toolbar toolbar) {
		super(_bindingComponent, _root, _localFieldCount);this.appBar = appBar;
		this.recyclerView = recyclerView;
		this.toolbar = toolbar;
	}
}
