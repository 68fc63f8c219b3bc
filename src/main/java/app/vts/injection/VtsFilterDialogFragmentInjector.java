/*
 * BaseDialogFragment casts its generated component to this to inject VtsFilterDialogFragment.
 */
package app.vts.injection;

import jp.soldario.userapp.view.vts.dialog.VtsFilterDialogFragment;

public interface VtsFilterDialogFragmentInjector {
    void inject(VtsFilterDialogFragment vtsFilterDialogFragment);
}
