package app.viewmodel;

import dagger.internal.Preconditions;
import javax.inject.Provider;

/** Supplies the view model's name, checked for null. */
public abstract class OutOfAreaInfoViewModelBinding implements Provider {

  public static String provideViewModelName() {
    // Fails at provision time should the name ever come back null.
    return (String) Preconditions.checkNotNullFromProvides(OutOfAreaInfoViewModelName.getViewModelName());
  }
}
