/*
 * Static helper that assigns the given CardDetailViewModel.Factory directly to a
 * CardDetailFragment's viewModelFactory field.
 */
package app.ui.payment;

import jp.soldario.userapp.view.payment.CardDetailFragment;
import jp.soldario.userapp.viewmodel.payment.CardDetailViewModel;

public abstract class CardDetailMembersInjector {

    public static void injectViewModel(CardDetailFragment instance, CardDetailViewModel.Factory viewModelFactory) {
        instance.viewModelFactory = viewModelFactory;
    }
}
