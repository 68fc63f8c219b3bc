/*
 * Abstract binding holding a SoldarioPlayerView and a nullable view model slot that subclasses
 * fill through setViewModel.
 */
package app.databinding;

import android.view.View;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.ViewDataBinding;

import jp.soldario.userapp.view.common.video.SoldarioPlayerView;
import jp.soldario.userapp.viewmodel.top.wrapping_car.WrappingCarPromotionVideoFragmentViewModel;

public abstract class PromotionVideoBinding extends ViewDataBinding {
    public PromotionVideoBinding(Object obj, View view, int i10, SoldarioPlayerView soldarioPlayerView) {
        super(obj, view, i10);
        this.playerView = soldarioPlayerView;
    }

    public abstract void setViewModel(WrappingCarPromotionVideoFragmentViewModel wrappingCarPromotionVideoFragmentViewModel);

    @NonNull
    public final SoldarioPlayerView playerView;

    /**
     * This class never assigns it, so it starts null.
     */
    @Nullable
    public WrappingCarPromotionVideoFragmentViewModel viewModel;
}
