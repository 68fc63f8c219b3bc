/*
 * Holds a constant fully qualified view model class name for the matching lookup class.
 */
package app.viewmodel.setting;

public abstract class CompanyListCurrentAreaViewModelName {

  public static String className() {
    return "jp.soldario.userapp.view.setting.view_model.CompanyListCurrentAreaFragmentViewModel";
  }
}
