/*
 * Writes the given ViewModel factory into the fragment's viewModelFactory field; repeated calls
 * simply replace the earlier factory.
 */
package app.payment.list;

import jp.soldario.userapp.view.qr.QrPaymentMethodListFragment;
import jp.soldario.userapp.viewmodel.qr.QrPaymentMethodListViewModel;

public abstract class QrPaymentMethodListFragmentBindings {
    public static void bindPaymentMethodListState(QrPaymentMethodListFragment fragment, QrPaymentMethodListViewModel.ViewModelFactory factory) {
        fragment.viewModelFactory = factory;
    }
}
