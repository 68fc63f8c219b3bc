/*
 * HiltMessageActivity casts its generated component to this type and calls it to inject a
 * MessageActivity.
 */
package injection;

import jp.soldario.userapp.view.message.MessageActivity;

public interface MessageActivityInjector {
    void injectMessageActivity(MessageActivity messageActivity);
}
