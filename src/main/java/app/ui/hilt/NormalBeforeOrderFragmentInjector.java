/*
 * Injection entry point that the base fragment casts its generated component to.
 */
package app.ui.hilt;

import jp.soldario.userapp.view.top.normal_order.normal_before_order.NormalBeforeOrderFragment;

public interface NormalBeforeOrderFragmentInjector {
    void inject(NormalBeforeOrderFragment normalBeforeOrderFragment);
}
