/*
 * Feeds queued in-app message models to a view and tears down the window and view when finished.
 * The constructor registers the presenter with both the view (as adapter) and the window (as
 * presenter) so each can call back into it. pushModel and a() share the models list under its own
 * lock.
 */
package app.touch;

import io.karte.android.inappmessaging.internal.MessageModel;

import java.util.LinkedList;

public final class MessagePresenter implements MessageModel.a_2 {

    public final MessageWindow window;

    public final MessageModel.b_2 messageView;

    public final kotlin.jvm.functions.Function0 listener;

    /**
     * Works as a FIFO queue: pushModel adds at the head and a() takes from the tail, so pushing A
     * then B makes a() return A first.
     */
    public final LinkedList<MessageModel> models = new LinkedList<>();

    public MessagePresenter(MessageWindow window, MessageModel.b_2 messageView, kotlin.jvm.functions.Function0 listener) {
        this.window = window;
        this.messageView = messageView;
        this.listener = listener;
        messageView.setAdapter(this);
        window.setPresenter(this);
    }

    @Override
    public MessageModel a() {
        synchronized (models) {
            return models.pollLast();
        }
    }

    public final void pushModel(MessageModel model) {
        synchronized (models) {
            models.offerFirst(model);
            messageView.a();
        }
    }

    public final void destroy(boolean animated) {
        logging.Logger.debug("Karte.IAMPresenter", "destroy");
        window.close(animated);
        messageView.setAdapter(null);
        // The listener field is final but may have been passed in as null, so it is checked before
        // being invoked.
        kotlin.jvm.functions.Function0 listener = this.listener;
        if (listener != null) {
            listener.invoke();
        }
    }

    // Bit 0 of the mask selects the default value (true) for animated.
    public static void destroy$default(MessagePresenter messagePresenter, boolean z, int i, Object obj) {
        if ((i & 1) != 0) {
            z = true;
        }
        messagePresenter.destroy(z);
    }

    public final boolean isWindowVisible() {
        return window.isVisible();
    }
}
