package app.ride.map;

import android.content.Context;

import org.jetbrains.annotations.NotNull;

import app.di2.ResourceIds;
import kotlin.jvm.internal.Intrinsics;

/**
 * Singleton button message with no image.
 */
public final class VehicleNotRunningState extends Slidable.SlidableWithButton.ButtonSlidable implements OrderStatusMessage {

    public static final VehicleNotRunningState INSTANCE = new VehicleNotRunningState();

    public static final Slidable.ImageSpec.EmptyImageSpec messageStyle = Slidable.ImageSpec.EmptyImageSpec.instance;

    public VehicleNotRunningState() {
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
        String string = context.getString(ResourceIds.VEHICLE_IS_NOT_RUNNING);
        Intrinsics.checkNotNullExpressionValue(string, "context.getString(R.stri\u2026B_VEHECLE_IS_NOT_RUNNING)");
        return string;
    }
}
