/*
 * Static helper that assigns the given CABCardDetailViewModel.Factory directly to a
 * CABCardDetailFragment's viewModelFactory field.
 */
package app.ui.payment;

import jp.soldario.userapp.view.payment.CABCardDetailFragment;
import jp.soldario.userapp.viewmodel.payment.CABCardDetailViewModel;

public abstract class CABCardDetailMembersInjector {

    public static void injectViewModel(CABCardDetailFragment instance, CABCardDetailViewModel.Factory viewModelFactory) {
        instance.viewModelFactory = viewModelFactory;
    }
}
