package app.reserve.ui;

import jp.soldario.userapp.view.top.reserve_order.reserve_on_order.ReserveOnOrderFragment;

/**
 * Implemented by the component that injects ReserveOnOrderFragment.
 */
public interface ReserveOnOrderInjector {
    /** Injects the dependencies of the given fragment. */
    void injectReserveOnOrderFragment(final ReserveOnOrderFragment fragment);}
