/*
 * Abstract binding for a map-based editing screen that holds ten views and four bound variables.
 * The views are two layout bars, pin and location icons, a gesture-detecting map view, two Lottie
 * animation views, a progress frame and confirm/cancel buttons. Concrete subclasses implement the
 * four setters, and the view model also has a getter that returns the field as stored.
 */
package app.databinding;

import android.view.View;
import android.widget.Button;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.RelativeLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.ViewDataBinding;

import com.airbnb.lottie.LottieAnimationView;

import jp.soldario.userapp.view.custom_view.MapGestureDetectorView;
import jp.soldario.userapp.viewmodel.edit_area.EditAreaRoot;

public abstract class EditAreaBinding2 extends ViewDataBinding {

    /**
     * The views arrive already located by the subclass and are stored in final fields, fixed for
     * the life of the binding.
     */
    public EditAreaBinding2(
            Object component,
            View root,
            int dataFieldCount,
            RelativeLayout topLayout,
            RelativeLayout bottomLayout,
            ImageView pinIcon,
            ImageView locationIcon,
            MapGestureDetectorView mapView,
            LottieAnimationView loadingAnimation,
            LottieAnimationView retryAnimation,
            FrameLayout progressFrame,
            Button confirmButton,
            Button cancelButton
    ) {
        super(component, root, dataFieldCount);
        this.topLayout = topLayout;
        this.bottomLayout = bottomLayout;
        this.pinIcon = pinIcon;
        this.locationIcon = locationIcon;
        this.mapView = mapView;
        this.loadingAnimation = loadingAnimation;
        this.retryAnimation = retryAnimation;
        this.progressFrame = progressFrame;
        this.confirmButton = confirmButton;
        this.cancelButton = cancelButton;
    }

    /**
     * Returns null until something assigns the view model.
     */
    public EditAreaRoot getViewModel() {
        return viewModel;
    }

    @NonNull
    public final RelativeLayout topLayout;
    @NonNull
    public final RelativeLayout bottomLayout;
    @NonNull
    public final ImageView pinIcon;
    @NonNull
    public final ImageView locationIcon;
    @NonNull
    public final MapGestureDetectorView mapView;
    @NonNull
    public final LottieAnimationView loadingAnimation;
    @NonNull
    public final LottieAnimationView retryAnimation;
    @NonNull
    public final FrameLayout progressFrame;
    @NonNull
    public final Button confirmButton;
    @NonNull
    public final Button cancelButton;
    public EditAreaRoot viewModel;
    public boolean showPin;
    public boolean showProgress;
    public boolean showRetry;

    public abstract void setViewModel(@Nullable EditAreaRoot value);

    public abstract void setShowPin(boolean value);

    public abstract void setShowProgress(boolean value);

    public abstract void setShowRetry(boolean value);
}
