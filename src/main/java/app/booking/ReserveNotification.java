/*
 * Immutable reservation notification: a creation time, a raw identifier that carries the event
 * type, a title and body message, a notify flag and three optional timestamps named received,
 * shown and read. toMessage turns it into a system Message, choosing fixed failure texts or the
 * notification's own texts by event. equals, hashCode and toString cover all seven fields, and the
 * three optional dates are handled null-safely.
 */
package app.booking;

import java.util.Date;

import jp.soldario.userapp.domain.model.DisplayNames;
import jp.soldario.userapp.domain.model.FirestoreMessageKey;
import jp.soldario.userapp.domain.model.MessageSenderType;
import jp.soldario.userapp.domain.model.ReserveNo;
import jp.soldario.userapp.domain.model.notification.ReserveNotificationEvent;
import jp.soldario.userapp.domain.model.ui.Text;

import kotlin.NoWhenBranchMatchedException;

import res.StringIds;

public final class ReserveNotification {
    public final Date createDateTime;

    public final jp.soldario.userapp.domain.model.notification.ReserveRawValue id;

    public final ReserveNotificationMessage message;

    public final boolean notify;
    public final Date receivedDateTime;
    public final Date shownDateTime;
    public final Date readDateTime;

    /**
     * Only createDateTime, id and the message are null-checked; receivedDateTime, shownDateTime
     * and readDateTime may be null.
     */
    public ReserveNotification(final Date createDateTime, final jp.soldario.userapp.domain.model.notification.ReserveRawValue id, final ReserveNotificationMessage reserveNotificationMessage, final boolean notify, final Date receivedDateTime, final Date shownDateTime, final Date readDateTime) {
        kotlin.jvm.internal.Intrinsics.checkNotNullParameter(createDateTime, "createDateTime");
        kotlin.jvm.internal.Intrinsics.checkNotNullParameter(id, "id");
        kotlin.jvm.internal.Intrinsics.checkNotNullParameter(reserveNotificationMessage, "message");
        this.createDateTime = createDateTime;
        this.id = id;
        this.message = reserveNotificationMessage;
        this.notify = notify;
        this.receivedDateTime = receivedDateTime;
        this.shownDateTime = shownDateTime;
        this.readDateTime = readDateTime;
    }

    public final Date getCreateDateTime() {
        return this.createDateTime;
    }

    public final jp.soldario.userapp.domain.model.notification.ReserveRawValue getId() {
        return this.id;
    }

    // Builds the system message shown for this notification; failure events use fixed texts,
    // all others use the notification's own title and body with the reserve number filled in.
    public final Message toMessage(final FirestoreMessageKey firestoreMessageKey, final ReserveNo reserveNo) {
        kotlin.jvm.internal.Intrinsics.checkNotNullParameter(firestoreMessageKey, "messageKey");
        kotlin.jvm.internal.Intrinsics.checkNotNullParameter(reserveNo, "reserveNo");
        // The event picks the branch; if getEvent returned null, the Java switch would throw
        // NullPointerException.
        final ReserveNotificationEvent event = this.id.getEvent();
        Message result;
        switch (event) {
            case DISPATCH_FAIL: {
                Text.TextFactory factory;
                // Dispatch failures ignore the stored title, the stored body and the reserve
                // number; both texts come from fixed string resources.
                result = new Message(MessageSenderType.SYSTEM, (factory = Text.factory).fromResource(StringIds.dispatchFailTitle),
                        factory.fromResource(StringIds.dispatchFailBody), this.createDateTime, firestoreMessageKey);
                break;
            }
            // Card failures at dispatch and fee failures share one payment-failure text pair.
            case DISPATCH_FAIL_CREDIT_CARD:
            case FEE_FAIL: {
                Text.TextFactory factory;
                result = new Message(MessageSenderType.SYSTEM, (factory = Text.factory).fromResource(StringIds.paymentFailTitle),
                        factory.fromResource(StringIds.paymentFailBody), this.createDateTime, firestoreMessageKey);
                break;
            }
            case DISPATCH_REQUEST:
            case DISPATCH_REMIND:
            case FEE_SUCCESS:
            case FEE_SUCCESS_UNFULFILLED_WISH:
            case START_DISPATCH:
            case UNKNOWN:
                // The {$reserve_no} placeholder in the title and body is replaced by
                // reserveNo.toString(). For example, a body "Reservation {$reserve_no} accepted"
                // with a number printing as "A100" becomes "Reservation A100 accepted". UNKNOWN
                // events take this path too.
                result = new Message(MessageSenderType.SYSTEM,
                        this.message.getTitle().replaceText("{$reserve_no}", reserveNo.toString(), false).toText(),
                        this.message.getBody().replaceText("{$reserve_no}", reserveNo.toString(), false).toText(),
                        this.createDateTime, firestoreMessageKey);
                break;
            // Reached only if the event enum has a constant not listed above; it throws rather
            // than returning null.
            default:
                throw new NoWhenBranchMatchedException();
        }
        // Every branch stamps the message with createDateTime, not the received or shown time, and
        // tags it with the given key and the SYSTEM sender.
        return result;
    }

    public final ReserveNotificationMessage getMessage() {
        return this.message;
    }

    public final boolean getNotify() {
        return this.notify;
    }

    @Override
    public boolean equals(final Object object) {
        if (this == object) {
            return true;
        }
        if (!(object instanceof ReserveNotification)) {
            return false;
        }
        final ReserveNotification other = (ReserveNotification) object;
        if (!kotlin.jvm.internal.Intrinsics.areEqual(this.createDateTime, other.createDateTime)) {
            return false;
        }
        if (!kotlin.jvm.internal.Intrinsics.areEqual(this.id, other.id)) {
            return false;
        }
        if (!kotlin.jvm.internal.Intrinsics.areEqual(this.message, other.message)) {
            return false;
        }
        // A primitive comparison. The optional dates after it go through areEqual, which treats
        // two nulls as equal.
        if (this.notify != other.notify) {
            return false;
        }
        if (!kotlin.jvm.internal.Intrinsics.areEqual(this.receivedDateTime, other.receivedDateTime)) {
            return false;
        }
        if (!kotlin.jvm.internal.Intrinsics.areEqual(this.shownDateTime, other.shownDateTime)) {
            return false;
        }
        return kotlin.jvm.internal.Intrinsics.areEqual(this.readDateTime, other.readDateTime);
    }

    public final Date getReadDateTime() {
        return this.readDateTime;
    }

    public final Date getReceivedDateTime() {
        return this.receivedDateTime;
    }

    public final Date getShownDateTime() {
        return this.shownDateTime;
    }

    @Override
    public int hashCode() {
        // The non-null fields fold first with 31 multipliers, and notify counts as 1 or 0.
        int n = ((this.createDateTime.hashCode() * 31 + this.id.hashCode()) * 31 + this.message.hashCode()) * 31 + (this.notify ? 1 : 0);
        final int a = n * 31;
        // This zero serves as the hash of a null date for both shownDateTime and readDateTime.
        int hashCode = 0;
        int j;
        if (this.receivedDateTime == null) {
            // A null date contributes 0. With all three dates null, the result is the base value n
            // times 31 cubed, which is 29791.
            j = 0;
        }
        else {
            j = this.receivedDateTime.hashCode();
        }
        n = (a + j) * 31;
        int hashCode2;
        if (this.shownDateTime == null) {
            hashCode2 = hashCode;
        }
        else {
            hashCode2 = this.shownDateTime.hashCode();
        }
        final int n2 = (n + hashCode2) * 31;
        final Date readDateTime = this.readDateTime;
        if (readDateTime != null) {
            hashCode = readDateTime.hashCode();
        }
        return n2 + hashCode;
    }

    @Override
    public String toString() {
        // Null dates print as "null".
        return "ReserveNotification(createDateTime=" + this.createDateTime + ", id=" + this.id + ", message=" + this.message + ", notify=" + this.notify + ", receivedDateTime=" + this.receivedDateTime + ", shownDateTime=" + this.shownDateTime + ", readDateTime=" + this.readDateTime + ")";
    }
}
