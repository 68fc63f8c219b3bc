/*
 * Static helper that assigns the given AddCABCardViewModel.Factory directly to an
 * AddCABCardFragment's viewModelFactory field.
 */
package app.ui.payment;

import jp.soldario.userapp.view.payment.AddCABCardFragment;
import jp.soldario.userapp.viewmodel.payment.AddCABCardViewModel;

public abstract class AddCABCardMembersInjector {

    public static void injectViewModel(AddCABCardFragment instance, AddCABCardViewModel.Factory viewModelFactory) {
        instance.viewModelFactory = viewModelFactory;
    }
}
