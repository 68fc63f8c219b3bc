/*
 * Declares the single call a component uses to inject EditPickupLocationFragment.
 */
package app.editarea.inject;

import jp.soldario.userapp.view.edit_area.EditPickupLocationFragment;

public interface EditPickupLocationFragmentInjector {
    void injectPickupLocationFragment(EditPickupLocationFragment editPickupLocationFragment);
}
