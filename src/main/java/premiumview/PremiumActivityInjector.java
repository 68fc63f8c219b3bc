/*
 * Implemented by the generated component; PremiumBaseActivity casts to it and injects once.
 */
package premiumview;

import jp.soldario.userapp.view.premium.PremiumActivity;

public interface PremiumActivityInjector {
  void inject(PremiumActivity activity);
}
