package app.ride.map;

import android.content.Context;

import org.jetbrains.annotations.NotNull;

import app.di2.ResourceIds;
import kotlin.jvm.internal.Intrinsics;

/**
 * Singleton button message with no image.
 */
public final class NoCampaignTaxiState extends Slidable.SlidableWithButton.ButtonSlidable implements OrderStatusMessage {

    public static final NoCampaignTaxiState INSTANCE = new NoCampaignTaxiState();

    public static final Slidable.ImageSpec.EmptyImageSpec messageStyle = Slidable.ImageSpec.EmptyImageSpec.instance;

    public NoCampaignTaxiState() {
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
        String string = context.getString(ResourceIds.NO_CAMPAIGN_TAXI_FOUND);
        Intrinsics.checkNotNullExpressionValue(string, "context.getString(R.stri\u2026T_NO_CAMPAIGN_TAXI_FOUND)");
        return string;
    }
}
