/*
 * Exposes the view model's fully qualified class name as a static lookup that fails if the name is
 * null.
 */
package app.viewmodel.setting;

import dagger.internal.Preconditions;

import javax.inject.Provider;

public abstract class CompanyListCurrentAreaViewModelLookup implements Provider {

  public static String className() {
    return (String) Preconditions.checkNotNullFromProvides(CompanyListCurrentAreaViewModelName.className());
  }
}
