/*
 * Injector interface that fills the injected members of a CABCardDetailFragment.
 */
package app.ui.payment;

import jp.soldario.userapp.view.payment.CABCardDetailFragment;

public interface CABCardDetailFragmentInjector {

    void inject(CABCardDetailFragment cABCardDetailFragment);
}
