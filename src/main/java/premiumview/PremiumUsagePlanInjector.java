/*
 * PremiumUsagePlanBaseFragment casts its component to this type to inject a
 * PremiumUsagePlanFragment.
 */
package premiumview;

import jp.soldario.userapp.view.premium.PremiumUsagePlanFragment;

public interface PremiumUsagePlanInjector {
  void inject(PremiumUsagePlanFragment fragment);
}
