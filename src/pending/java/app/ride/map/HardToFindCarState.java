package app.ride.map;

import android.content.Context;

import org.jetbrains.annotations.NotNull;

import app.di2.ResourceIds;
import kotlin.jvm.internal.Intrinsics;

/**
 * Singleton text-only order message with no image.
 */
public final class HardToFindCarState extends Slidable.SlidableWithButton.TextSlidable implements OrderStatusMessage {

    public static final HardToFindCarState INSTANCE = new HardToFindCarState();

    public static final Slidable.ImageSpec.EmptyImageSpec messageStyle = Slidable.ImageSpec.EmptyImageSpec.instance;

    public HardToFindCarState() {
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
        String string = context.getString(ResourceIds.ORDER_HARD_TO_FIND_CAR);
        Intrinsics.checkNotNullExpressionValue(string, "context.getString(R.stri\u2026G_ORDER_HARD_TO_FIND_CAR)");
        return string;
    }
}
