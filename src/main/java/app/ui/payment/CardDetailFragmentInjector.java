/*
 * Injector interface that fills the injected members of a CardDetailFragment.
 */
package app.ui.payment;

import jp.soldario.userapp.view.payment.CardDetailFragment;

public interface CardDetailFragmentInjector {

    void inject(CardDetailFragment cardDetailFragment);
}
