package app.ride.map;

import android.content.Context;

import org.jetbrains.annotations.NotNull;

import kotlin.jvm.internal.Intrinsics;

/**
 * Marker type for messages shown while an order is in progress.
 */
public interface OrderStatusMessage extends Slidable {

    /**
     * Fallback message with no image and an empty text.
     */
    final class DefaultOrderStatusMessage extends Slidable.SlidableWithButton.ButtonSlidable implements OrderStatusMessage {

        public static final DefaultOrderStatusMessage INSTANCE = new DefaultOrderStatusMessage();

        public static final Slidable.ImageSpec.EmptyImageSpec messageStyle = Slidable.ImageSpec.EmptyImageSpec.instance;

        public DefaultOrderStatusMessage() {
            super(null);
        }

        @Override
        public Slidable.ImageSpec.EmptyImageSpec getImage() {
            return messageStyle;
        }

        @NotNull
        @Override
        public String getText(@NotNull Context context) {
            Intrinsics.checkNotNullParameter(context, "context");
            return "";
        }
    }
}
