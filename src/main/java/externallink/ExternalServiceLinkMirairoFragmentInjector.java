/*
 * Component contract that injects dependencies into ExternalServiceLinkMirairoFragment.
 */
package externallink;

import jp.soldario.userapp.view.external_link.ExternalServiceLinkMirairoFragment;

public interface ExternalServiceLinkMirairoFragmentInjector {
    void inject(ExternalServiceLinkMirairoFragment fragment);
}
