/*
 * Returns a fixed, fully qualified view model class name that CarTypeSettingKey uses as a key.
 */
package app.viewmodel.setting2;

public abstract class CarTypeSettingViewModelName {
	public static String getViewModelClassName() {
		return "jp.soldario.userapp.viewmodel.setting.CarTypeSettingViewModel";
	}
}
