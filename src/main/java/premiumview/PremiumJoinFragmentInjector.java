/*
 * PremiumJoinBaseFragment casts its component to this type to inject a PremiumJoinFragment.
 */
package premiumview;

import jp.soldario.userapp.view.premium.PremiumJoinFragment;

public interface PremiumJoinFragmentInjector {
  void inject(PremiumJoinFragment fragment);
}
