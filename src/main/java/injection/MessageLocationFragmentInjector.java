/*
 * HiltMessageLocationFragment casts its generated component to this type to inject a
 * MessageEnterLocationFragment.
 */
package injection;

import jp.soldario.userapp.view.message.MessageEnterLocationFragment;

public interface MessageLocationFragmentInjector {
    void injectLocationFragment(MessageEnterLocationFragment fragment);
}
