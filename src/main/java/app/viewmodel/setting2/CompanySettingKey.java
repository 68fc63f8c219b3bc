/*
 * Returns CompanySettingViewModelName's class name string as a key, null-checked by Dagger's
 * checkNotNullFromProvides.
 */
package app.viewmodel.setting2;

import dagger.internal.Preconditions;

import javax.inject.Provider;

public abstract class CompanySettingKey implements Provider {
	public static String getCompanySettingKey() {
		return (String) Preconditions.checkNotNullFromProvides(CompanySettingViewModelName.getViewModelClassName());
	}
}
