package app.viewmodel.setting2;

import injectutil.NonNullUnwrapper;

import keys.DependencyProvider;

public abstract class CompanySettingKey implements DependencyProvider {
	/**
	 * Returns the view model class name, a non-null constant.
	 */
	public static String getCompanySettingKey() {
		return (String) NonNullUnwrapper.requireNonNull(CompanySettingViewModelName.getViewModelClassName());
	}
}
