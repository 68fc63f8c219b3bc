package app.viewmodel.setting2;

import injectutil.NonNullUnwrapper;

import keys.DependencyProvider;

public abstract class CarTypeSettingKey implements DependencyProvider {
	/**
	 * Returns the view model class name, a non-null constant.
	 */
	public static String getCarTypeSettingKey() {
		return (String) NonNullUnwrapper.requireNonNull(CarTypeSettingViewModelName.getViewModelClassName());
	}
}
