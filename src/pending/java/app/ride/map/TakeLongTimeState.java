package app.ride.map;

import android.content.Context;

import org.jetbrains.annotations.NotNull;

import app.di2.ResourceIds;
import kotlin.jvm.internal.Intrinsics;

/**
 * Singleton text-only message with no image.
 */
public final class TakeLongTimeState extends Slidable.SlidableWithButton.TextSlidable implements OrderStatusMessage {

    public static final TakeLongTimeState INSTANCE = new TakeLongTimeState();

    public static final Slidable.ImageSpec.EmptyImageSpec messageStyle = Slidable.ImageSpec.EmptyImageSpec.instance;

    public TakeLongTimeState() {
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
        String string = context.getString(ResourceIds.ORDER_TAKE_LONG_TIME);
        Intrinsics.checkNotNullExpressionValue(string, "context.getString(R.stri\u2026MSG_ORDER_TAKE_LONG_TIME)");
        return string;
    }
}
