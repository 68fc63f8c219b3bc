package app.viewmodel.setting;

import checks.NullChecks;

import inject.DependencyProvider;

public abstract class CompanyListCurrentAreaViewModelLookup implements DependencyProvider {

  /**
   * Returns the view model class name, checked so it is never null.
   */
  public static String className() {
    return (String) NullChecks.checkNotNull(CompanyListCurrentAreaViewModelName.className());
  }
}
