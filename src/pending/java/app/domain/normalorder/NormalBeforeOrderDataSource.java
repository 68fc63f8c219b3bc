package app.domain.normalorder;

import android.net.Uri;

import jp.soldario.userapp.domain.model.AppMode$NormalDispatchMode;
import jp.soldario.userapp.domain.model.WrappingCarContentId;

import kotlinx.coroutines.flow.Flow;

import kotlin.coroutines.Continuation;

import org.jetbrains.annotations.NotNull;
import org.jetbrains.annotations.Nullable;

/**
 * Every call except the two observe methods is a suspend function that takes a Continuation and
 * returns an Object.
 */
public interface NormalBeforeOrderDataSource {
    @Nullable
    Object cancelRequest(@NotNull Continuation continuation);

    @Nullable
    Object cancelWrappingCar(@NotNull WrappingCarContentId wrappingCarContentId, @NotNull Continuation continuation);

    @Nullable
    Object changeDispatchMode(@NotNull AppMode$NormalDispatchMode appMode$NormalDispatchMode, @NotNull Continuation continuation);

    @Nullable
    Object checkServiceArea(@NotNull Continuation continuation);

    @Nullable
    Object checkWrappingCarExist(@NotNull Continuation continuation);

    @Nullable
    Object clearPlaces(@NotNull Continuation continuation);

    /**
     * The observe methods return flows right away rather than suspending, so collecting them is
     * left to the caller.
     */
    @NotNull
    Flow observeDeparturePlace();

    @NotNull
    Flow observeNormalOrderState();

    @Nullable
    Object fetchCurrentMiveRia(@NotNull Continuation continuation);

    @Nullable
    Object fetchDispatchSettings(@NotNull Continuation continuation);

    @Nullable
    Object fetchGeocode(@NotNull Continuation continuation);

    @Nullable
    Object fetchLimitedCars(@NotNull Continuation continuation);

    @Nullable
    Object fetchNearbyCars(@NotNull Continuation continuation);

    @Nullable
    Object loadSearchState(@NotNull Continuation continuation);

    @Nullable
    Object refreshState(@NotNull Continuation continuation);

    /**
     * This call returns its result through the continuation; the returned Object is not the
     * dispatch outcome itself.
     */
    @Nullable
    Object requestDispatch(@NotNull Continuation continuation);

    @Nullable
    Object resetSearch(@NotNull Continuation continuation);

    @Nullable
    Object scanQrCode(@NotNull Uri uri, @NotNull Continuation continuation);

    @Nullable
    Object selectWrappingCar(@NotNull WrappingCarContentId wrappingCarContentId, @NotNull Continuation continuation);

    @Nullable
    Object updateWrappingCar(@NotNull WrappingCarContentId wrappingCarContentId, @NotNull Continuation continuation);
}
