/*
 * Immutable record of one message for display: the sender type, a title and body as Text, the send
 * time and an optional Firestore key. Every field except messageKey is checked non-null on
 * construction, and equality, hashing and toString cover all five fields.
 */
package app.booking;

import java.util.Date;

import jp.soldario.userapp.domain.model.FirestoreMessageKey;
import jp.soldario.userapp.domain.model.MessageSenderType;
import jp.soldario.userapp.domain.model.ui.Text;

import kotlin.jvm.internal.Intrinsics;

public final class Message {
    public final MessageSenderType senderType;
    public final Text title;
    public final Text message;
    public final Date sendDate;
    public final FirestoreMessageKey messageKey;

    public Message(MessageSenderType senderType, Text title, Text message, Date sendDate,
            FirestoreMessageKey messageKey) {
        Intrinsics.checkNotNullParameter(senderType, "senderType");
        Intrinsics.checkNotNullParameter(title, "title");
        Intrinsics.checkNotNullParameter(message, "message");
        Intrinsics.checkNotNullParameter(sendDate, "sendDate");
        this.senderType = senderType;
        this.title = title;
        this.message = message;
        this.sendDate = sendDate;
        // messageKey is the only argument not checked, so it may be null, and getMessageKey then
        // returns null too.
        this.messageKey = messageKey;
    }

    public final Text getMessage() {
        return message;
    }

    public final FirestoreMessageKey getMessageKey() {
        return messageKey;
    }

    public final Date getSendDate() {
        return sendDate;
    }

    public final MessageSenderType getSenderType() {
        return senderType;
    }

    public final Text getTitle() {
        return title;
    }

    @Override
    public boolean equals(Object other) {
        if (this == other) return true;

        if (!(other instanceof Message that)) return false;

        // Sender types are compared by reference rather than through equals.
        if (senderType != that.senderType) return false;
        if (!Intrinsics.areEqual(title, that.title)) return false;
        if (!Intrinsics.areEqual(message, that.message)) return false;
        if (!Intrinsics.areEqual(sendDate, that.sendDate)) return false;
        if (!Intrinsics.areEqual(messageKey, that.messageKey)) return false;

        return true;
    }

    @Override
    public int hashCode() {
        // Fields go in declaration order, each step multiplying by 31; the four non-null fields
        // need no guard because the constructor rejected null.
        var result = senderType.hashCode();
        result = 31 * result + title.hashCode();
        result = 31 * result + message.hashCode();
        result = 31 * result + sendDate.hashCode();
        // A null key contributes 0, consistent with equals, where Intrinsics.areEqual treats two
        // null keys as equal.
        result = 31 * result + (messageKey == null ? 0 : messageKey.hashCode());
        return result;
    }

    @Override
    public String toString() {
        return "Message(senderType=" + senderType + ", title=" + title + ", message=" + message + ", sendDate="
                + sendDate + ", messageKey=" + messageKey + ")";
    }
}
