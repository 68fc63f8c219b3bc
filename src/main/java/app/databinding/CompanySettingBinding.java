/*
 * Declares the fragment container, the button and the CompanySettingViewModel variable of a
 * settings layout; CompanySettingBindingImpl implements setViewModel, which stores the model and
 * schedules the rebind that wires the button.
 */
package app.databinding;

import android.view.View;
import android.widget.Button;

import androidx.databinding.ViewDataBinding;
import androidx.fragment.app.FragmentContainerView;

import jp.soldario.userapp.viewmodel.setting.CompanySettingViewModel;

public abstract class CompanySettingBinding extends ViewDataBinding {

	public abstract void setViewModel(CompanySettingViewModel ViewModel);
	public CompanySettingViewModel viewModel;
	public final FragmentContainerView fragmentContainer;
	public final Button button;
	public CompanySettingBinding(Object _bindingComponent, View _root, int _localFieldCount, FragmentContainerView fragmentContainer, Button button) {
		super(_bindingComponent, _root, _localFieldCount);this.fragmentContainer = fragmentContainer;
		this.button = button;
	}
}
