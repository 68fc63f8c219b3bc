/*
 * HiltMessageTelephoneCallFragment casts its generated component to this type to inject a
 * MessageTelephoneCallFragment.
 */
package injection;

import jp.soldario.userapp.view.message.MessageTelephoneCallFragment;

public interface MessageTelephoneCallFragmentInjector {
    void injectTelephoneCallFragment(MessageTelephoneCallFragment fragment);
}
