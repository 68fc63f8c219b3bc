/*
 * HiltMessageLocationDetailsActivity casts its generated component to this type to inject a
 * MessageEnterLocationDetailsActivity.
 */
package injection;

import jp.soldario.userapp.view.message.MessageEnterLocationDetailsActivity;

public interface MessageLocationDetailsActivityInjector {
    void injectLocationDetailsActivity(MessageEnterLocationDetailsActivity activity);
}
