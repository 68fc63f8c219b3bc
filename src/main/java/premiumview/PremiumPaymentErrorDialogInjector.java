/*
 * PremiumPaymentErrorBaseDialogFragment casts its component to this type to inject the dialog.
 */
package premiumview;

import jp.soldario.userapp.view.premium.PremiumPaymentErrorDialogFragment;

public interface PremiumPaymentErrorDialogInjector {
  void inject(PremiumPaymentErrorDialogFragment fragment);
}
