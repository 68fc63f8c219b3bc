/*
 * Immutable title and body pair of display names that forms the text of a reservation
 * notification. ReserveNotification.toMessage reads both and fills the reserve number into them.
 */
package app.booking;

import jp.soldario.userapp.domain.model.DisplayNames;

public final class ReserveNotificationMessage {
    public final DisplayNames title;
    public final DisplayNames body;

    public ReserveNotificationMessage(final DisplayNames title, final DisplayNames body) {
        kotlin.jvm.internal.Intrinsics.checkNotNullParameter(title, "title");
        kotlin.jvm.internal.Intrinsics.checkNotNullParameter(body, "body");
        this.title = title;
        this.body = body;
    }

    public final DisplayNames getBody() {
        return this.body;
    }

    public final DisplayNames getTitle() {
        return this.title;
    }

    // True when the title or the body has any text.
    public final boolean hasText() {
        // Returns false only when both texts report blank. A blank title with a non-blank body
        // still counts as having text, and the body is not checked once the title is non-blank.
        return !this.title.isBlank() || !this.body.isBlank();
    }

    @Override
    public boolean equals(final Object object) {
        if (this == object) {
            return true;
        }
        if (!(object instanceof ReserveNotificationMessage)) {
            return false;
        }
        final DisplayNames otherTitle = ((ReserveNotificationMessage) object).title;
        if (!kotlin.jvm.internal.Intrinsics.areEqual(this.title, otherTitle)) {
            return false;
        }
        final DisplayNames otherBody = ((ReserveNotificationMessage) object).body;
        if (!kotlin.jvm.internal.Intrinsics.areEqual(this.body, otherBody)) {
            return false;
        }
        return true;
    }

    @Override
    public int hashCode() {
        // The title hash times 31 plus the body hash, matching the two checks in equals.
        return this.title.hashCode() * 31 + this.body.hashCode();
    }

    @Override
    public String toString() {
        return "ReserveNotificationMessage(title=" + this.title + ", body=" + this.body + ")";
    }
}
