/*
 * Static helper that assigns the given
 * CreditCard3dSecureAuthenticationDialogViewModel.ViewModelFactory directly to the dialog
 * fragment's viewModelFactory field, replacing any earlier value.
 */
package app.ui.payment;

import jp.soldario.userapp.view.payment.CreditCard3dSecureAuthenticationDialogFragment;
import jp.soldario.userapp.viewmodel.payment.CreditCard3dSecureAuthenticationDialogViewModel;

public abstract class CreditCard3dSecureDialogMembersInjector {

    public static void injectViewModel(CreditCard3dSecureAuthenticationDialogFragment instance, CreditCard3dSecureAuthenticationDialogViewModel.ViewModelFactory viewModelFactory) {
        instance.viewModelFactory = viewModelFactory;
    }
}
