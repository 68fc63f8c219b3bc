package app.ride.map;

import android.content.Context;

import org.jetbrains.annotations.NotNull;

import app.di2.ResourceIds;
import kotlin.jvm.internal.Intrinsics;

/**
 * Singleton button message whose image comes from a URL resource.
 */
public final class NoCarFoundState extends Slidable.SlidableWithButton.ButtonSlidable implements OrderStatusMessage {

    public static final NoCarFoundState INSTANCE = new NoCarFoundState();

    public static final Slidable.ImageSpec.UrlImageSpec messageStyle = new Slidable.ImageSpec.UrlImageSpec(ResourceIds.NO_CAR_FOUND_IMAGE);

    public NoCarFoundState() {
        super(null);
    }

    @Override
    public Slidable.ImageSpec.UrlImageSpec getImage() {
        return messageStyle;
    }

    @NotNull
    @Override
    public String getText(@NotNull Context context) {
        Intrinsics.checkNotNullParameter(context, "context");
        String string = context.getString(ResourceIds.ORDER_NO_CAR_FOUND);
        Intrinsics.checkNotNullExpressionValue(string, "context.getString(R.stri\u2026UTION_ORDER_NO_CAR_FOUND)");
        return string;
    }
}
