/*
 * PremiumPaymentMethodListBaseFragment casts its component to this type to inject that fragment.
 */
package premiumview;

import jp.soldario.userapp.view.premium.PremiumPaymentMethodListFragment;

public interface PremiumPaymentMethodListInjector {
  void inject(PremiumPaymentMethodListFragment fragment);
}
