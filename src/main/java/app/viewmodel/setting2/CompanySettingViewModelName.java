/*
 * Returns a fixed, fully qualified view model class name that CompanySettingKey uses as a key.
 */
package app.viewmodel.setting2;

public abstract class CompanySettingViewModelName {
	public static String getViewModelClassName() {
		return "jp.soldario.userapp.viewmodel.setting.CompanySettingViewModel";
	}
}
