package app.ride.map;

import android.content.Context;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;

import org.jetbrains.annotations.NotNull;

import app.di2.ResourceIds;
import app.di2.ResourceIds2;
import kotlin.jvm.internal.Intrinsics;

/**
 * Reservation state once the car has arrived at the pickup place: like OnOrderState, only the
 * message button shows, with its icon changed when a new message arrives.
 */
public final class CarArrivedState extends Slidable.SlidableWithButton.IconSlidable implements ButtonItem {

    public final boolean hasNewMessage;

    public final Slidable.SlidableWithButton.ButtonSpec messageStyle;

    public CarArrivedState(boolean hasNewMessage) {
        super(null);

        this.hasNewMessage = hasNewMessage;
        // Spec is built once per instance from hasNewMessage, which equals compares.
        this.messageStyle = new Slidable.SlidableWithButton.ButtonSpec.WithIconButtonSpec(true, hasNewMessage ? ResourceIds.MESSAGE_BUTTON_NEW : ResourceIds.MESSAGE_BUTTON, ResourceIds2.MESSAGE_BUTTON_LABEL, hasNewMessage);
    }

    @NotNull
    @Override
    public String getText(@NotNull Context context) {
        Intrinsics.checkNotNullParameter(context, "context");
        // No text; only the button is shown.
        return "";
    }

    @Override
    public boolean equals(@Nullable Object o) {
        if (this == o) return true;
        if (!(o instanceof CarArrivedState)) return false;
        CarArrivedState other = (CarArrivedState) o;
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
        return "CarArrived(hasNewMessage=" + hasNewMessage + ")";
    }
}
