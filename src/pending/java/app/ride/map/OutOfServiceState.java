package app.ride.map;

import android.content.Context;

import org.jetbrains.annotations.NotNull;

import app.di2.ResourceIds;
import kotlin.jvm.internal.Intrinsics;

/**
 * Singleton button message with a URL image; also a button item.
 */
public final class OutOfServiceState extends Slidable.SlidableWithButton.ButtonSlidable implements OrderStatusMessage, ButtonItem {

    public static final OutOfServiceState INSTANCE = new OutOfServiceState();

    public static final Slidable.ImageSpec.UrlImageSpec messageStyle = new Slidable.ImageSpec.UrlImageSpec(ResourceIds.OUT_OF_SERVICE_IMAGE);

    public OutOfServiceState() {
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
        String string = context.getString(ResourceIds.ORDER_OUT_OF_SERVICE_ERROR);
        Intrinsics.checkNotNullExpressionValue(string, "context.getString(R.stri\u2026DER_OUT_OF_SERVICE_ERROR)");
        return string;
    }
}
