/*
 * HiltMessageQuickChatFragment casts its generated component to this type to inject a
 * MessageQuickChatFragment.
 */
package injection;

import jp.soldario.userapp.view.message.MessageQuickChatFragment;

public interface MessageQuickChatFragmentInjector {
    void injectQuickChatFragment(MessageQuickChatFragment fragment);
}
