/*
 * PremiumBaseFragment casts its component to this type to inject a PremiumFragment.
 */
package premiumview;

import jp.soldario.userapp.view.premium.PremiumFragment;

public interface PremiumFragmentInjector {
  void inject(PremiumFragment fragment);
}
