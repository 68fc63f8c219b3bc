package app.viewmodel.setting;

import checks.NullChecks;

import javax.inject.Provider;

public abstract class CompanyListCurrentAreaViewModelLookup implements Provider {

  /**
   * Returns the view model class name, checked so it is never null.
   */
  public static String className() {
    return (String) NullChecks.checkNotNull(CompanyListCurrentAreaViewModelName.className());
  }
}
