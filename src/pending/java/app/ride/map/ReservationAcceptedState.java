package app.ride.map;

import android.content.Context;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;

import org.jetbrains.annotations.NotNull;

import app.di2.ResourceIds;
import app.di2.ResourceIds2;
import kotlin.jvm.internal.Intrinsics;

/**
 * Reservation state with a message button; unlike OnOrderState it is not an order status message.
 */
public final class ReservationAcceptedState extends Slidable.SlidableWithButton.IconSlidable implements ButtonItem {

    public final boolean hasNewMessage;

    public final Slidable.SlidableWithButton.ButtonSpec messageStyle;

    public ReservationAcceptedState(boolean hasNewMessage) {
        super(null);

        this.hasNewMessage = hasNewMessage;
        // New messages switch the icon and set the last flag; the label is always the same.
        this.messageStyle = new Slidable.SlidableWithButton.ButtonSpec.WithIconButtonSpec(true, hasNewMessage ? ResourceIds.MESSAGE_BUTTON_NEW : ResourceIds.MESSAGE_BUTTON, ResourceIds2.MESSAGE_BUTTON_LABEL, hasNewMessage);
    }

    @NotNull
    @Override
    public String getText(@NotNull Context context) {
        Intrinsics.checkNotNullParameter(context, "context");
        String string = context.getString(ResourceIds.RESERVATION_ACCEPTED);
        Intrinsics.checkNotNullExpressionValue(string, "context.getString(R.stri\u2026EXT_RESERVATION_ACCEPTED)");
        return string;
    }

    @Override
    public boolean equals(@Nullable Object o) {
        if (this == o) return true;
        if (!(o instanceof ReservationAcceptedState)) return false;
        ReservationAcceptedState other = (ReservationAcceptedState) o;
        // Two states are equal when hasNewMessage matches, so instances can be compared to skip
        // redundant updates.
        return this.hasNewMessage == other.hasNewMessage;
    }

    @NonNull
    @Override
    public Slidable.SlidableWithButton.ButtonSpec getButtonSpec() {
        return messageStyle;
    }

    @Override
    public int hashCode() {
        // Returns 1 for true and 0 for false, consistent with equals.
        int result = hasNewMessage ? 1 : 0;
        return result != 0 ? 1 : result;
    }

    @Override
    public String toString() {
        return "ReservationAccepted(hasNewMessage=" + hasNewMessage + ")";
    }
}
