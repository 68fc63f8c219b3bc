package app.ride.map;

import android.content.Context;

import org.jetbrains.annotations.NotNull;

import app.di2.ResourceIds;
import kotlin.jvm.internal.Intrinsics;

/**
 * Singleton text-only message with no image.
 */
public final class PleaseWaitState extends Slidable.SlidableWithButton.TextSlidable implements OrderStatusMessage {

    public static final PleaseWaitState INSTANCE = new PleaseWaitState();

    public static final Slidable.ImageSpec.EmptyImageSpec messageStyle = Slidable.ImageSpec.EmptyImageSpec.instance;

    public PleaseWaitState() {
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
        String string = context.getString(ResourceIds.COMMON_PLEASE_WAIT);
        Intrinsics.checkNotNullExpressionValue(string, "context.getString(R.string.MSG_COMMON_PLEASE_WAIT)");
        return string;
    }
}
