/*
 * PremiumJoinSuccessfulBaseActivity casts its component to this type to inject the activity.
 */
package premiumview;

import jp.soldario.userapp.view.premium.PremiumJoinSuccessfulActivity;

public interface PremiumJoinSuccessfulActivityInjector {
  void inject(PremiumJoinSuccessfulActivity activity);
}
