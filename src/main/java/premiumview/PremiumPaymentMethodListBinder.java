/*
 * Static helper that writes a supplied view-model factory straight into the fragment's public
 * viewModelFactory field; the class is abstract and holds no state.
 */
package premiumview;

import jp.soldario.userapp.view.premium.PremiumPaymentMethodListFragment;
import jp.soldario.userapp.viewmodel.premium.PremiumPaymentMethodListViewModel;

public abstract class PremiumPaymentMethodListBinder {
  // Assigns the view model factory to the fragment's field.
  public static void setViewModel(PremiumPaymentMethodListFragment fragment,
                                  PremiumPaymentMethodListViewModel.Factory factory) {
    fragment.viewModelFactory = factory;
  }
}
