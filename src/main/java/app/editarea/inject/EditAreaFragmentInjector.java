/*
 * Declares the single call a component uses to inject EditAreaFragment.
 */
package app.editarea.inject;

import jp.soldario.userapp.view.edit_area.EditAreaFragment;

public interface EditAreaFragmentInjector {
    void injectEditAreaFragment(EditAreaFragment editAreaFragment);
}
