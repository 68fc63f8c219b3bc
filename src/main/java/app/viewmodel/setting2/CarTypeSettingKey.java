/*
 * Returns CarTypeSettingViewModelName's class name string as a key, null-checked by Dagger's
 * checkNotNullFromProvides.
 */
package app.viewmodel.setting2;

import dagger.internal.Preconditions;

import javax.inject.Provider;

public abstract class CarTypeSettingKey implements Provider {
	public static String getCarTypeSettingKey() {
		return (String) Preconditions.checkNotNullFromProvides(CarTypeSettingViewModelName.getViewModelClassName());
	}
}
