/*
 * Concrete binding for a promotion video screen with a player view and a progress bar, driven by a
 * WrappingCarPromotionVideoFragmentViewModel. The view model's ui state flow is registered as
 * observed field 0, so each emission sets a dirty bit and triggers executeBindings. That pass
 * shows the progress bar only while the state reports loading. Player events reach the view model
 * through a listener created once in the constructor and attached to the player only on a full
 * invalidation; the listener reads the current view model at event time.
 */
package app.databinding;

import android.util.SparseIntArray;
import android.view.View;
import android.widget.ProgressBar;

import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.databinding.DataBindingComponent;
import androidx.databinding.ViewDataBinding;
import androidx.databinding.ViewDataBindingKtx;

import app.binding.callback.PromotionVideoPlayerListener;
import app.binding.callback.PromotionVideoPlayerListener.PromotionVideoPlayerHandler;
import kotlinx.coroutines.flow.StateFlow;
import jp.soldario.userapp.view.common.video.SoldarioPlayerView;
import jp.soldario.userapp.view.common.video.SoldarioPlayerViewExtensionsKt;
import jp.soldario.userapp.viewmodel.top.wrapping_car.WrappingCarPromotionVideoFragmentViewModel;

public class PromotionVideoBinding2 extends PromotionVideoBinding implements PromotionVideoPlayerHandler {

    public static final ViewDataBinding.IncludedLayouts includes;
    public static final SparseIntArray viewsWithIds;
    public final SoldarioPlayerView.PlayerListener mCallback1;
    public final ConstraintLayout rootLayout;
    public final ProgressBar progressBar;
    /**
     * Bit 1 means the ui state emitted, bit 2 means a new view model, and bit 4 means a full
     * invalidation.
     */
    public long dirtyFlags;

    static {
        includes = null;
        // With both set to null, every view in the three-slot array is located by its binding tag:
        // the root at 0, the player at 1 and the progress bar at 2.
        viewsWithIds = null;
    }

    public PromotionVideoBinding2(DataBindingComponent bindingComponent, View root) {
        this(bindingComponent, root, ViewDataBinding.mapBindings(bindingComponent, root, 3, includes, viewsWithIds));
    }

    public PromotionVideoBinding2(DataBindingComponent bindingComponent, View root, Object[] objs) {
        super(bindingComponent, root, 1, (SoldarioPlayerView) objs[1]);
        this.dirtyFlags = -1;
        this.rootLayout = (ConstraintLayout) objs[0];
        this.rootLayout.setTag(null);
        this.progressBar = (ProgressBar) objs[2];
        this.progressBar.setTag(null);
        this.playerView.setTag(null);
        setRootTag(root);
        this.mCallback1 = new PromotionVideoPlayerListener(this, 1);
        invalidateAll();
    }

    private boolean onChangePromotionVideo(StateFlow uiState, int fieldId) {
        // Only a whole new value (fieldId 0) marks bit 1; any other field id is ignored and no
        // rebind is scheduled.
        if (fieldId != 0) {
            return false;
        }
        synchronized (this) {
            this.dirtyFlags |= 1;
        }
        return true;
    }

    @Override
    public boolean hasPendingBindings() {
        synchronized (this) {
            if (this.dirtyFlags != 0) {
                return true;
            }
            return false;
        }
    }

    @Override
    public void invalidateAll() {
        synchronized (this) {
            // Sets exactly bit 4, the only bit that causes the player listener to be bound.
            this.dirtyFlags = 4;
        }
        requestRebind();
    }

    @Override
    public boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        switch (localFieldId) {
            case 0:
                return onChangePromotionVideo((StateFlow) object, fieldId);
            default:
                return false;
        }
    }

    @Override
    public void setViewModel(WrappingCarPromotionVideoFragmentViewModel viewModel) {
        this.viewModel = viewModel;
        synchronized (this) {
            // Bit 2 makes the next pass look up the new model's ui state flow and move the
            // observer onto it.
            this.dirtyFlags |= 2;
        }
        notifyPropertyChanged(85);
        super.requestRebind();
    }

    @Override
    public final void _internalCallbackOnPlayerEvent(int sourceId, SoldarioPlayerView.PlayerEvent callbackArg_0) {
        // With a null view model, player events are dropped.
        WrappingCarPromotionVideoFragmentViewModel wrappingCarPromotionVideoFragmentViewModel = this.viewModel;
        if (wrappingCarPromotionVideoFragmentViewModel != null) {
            wrappingCarPromotionVideoFragmentViewModel.onPlayerStateChanged(callbackArg_0);
        }
    }

    @Override
    public void executeBindings() {
        long dirtyFlags;
        int visibility = 0;
        boolean isLoading;
        synchronized (this) {
            dirtyFlags = this.dirtyFlags;
            this.dirtyFlags = 0;
        }
        WrappingCarPromotionVideoFragmentViewModel viewModel = this.viewModel;
        // Any of the three bits recomputes the progress bar, because a new model, a new emission
        // or an invalidation can each change the loading state.
        if ((7 & dirtyFlags) != 0) {
            WrappingCarPromotionVideoFragmentViewModel.ViewState viewState = null;
            StateFlow uiState;
            if (viewModel != null) {
                uiState = viewModel.getUiState();
            } else {
                uiState = null;
            }
            // A null flow unregisters the previous observer, so emissions from an old view model
            // stop arriving.
            ViewDataBindingKtx.updateStateFlowRegistration(this, 0, uiState);
            if (uiState != null) {
                viewState = (WrappingCarPromotionVideoFragmentViewModel.ViewState) uiState.getValue();
            }
            if (viewState != null) {
                isLoading = viewState.isLoading();
            } else {
                // A missing view model, flow or state all count as not loading.
                isLoading = false;
            }
            if ((dirtyFlags & 7) != 0) {
                long j;
                if (isLoading) {
                    j = 16;
                } else {
                    j = 8;
                }
                dirtyFlags |= j;
            }
            // visibility stays 0 (View.VISIBLE) while loading and becomes 8 (View.GONE) otherwise;
            // for example, isLoading true leaves the bar shown and false hides it without keeping
            // its space.
            if (!isLoading) {
                visibility = 8;
            }
        }
        if ((7 & dirtyFlags) != 0) {
            this.progressBar.setVisibility(visibility);
        }
        // Bound only on a full invalidation, normally once after construction. Replacing the view
        // model does not rebind the listener, and it does not need to, because the callback reads
        // this.viewModel each time it is called.
        if ((dirtyFlags & 4) != 0) {
            SoldarioPlayerViewExtensionsKt.bindPlayerListener(this.playerView, this.mCallback1);
        }
    }

    @Override // androidx.databinding.ViewDataBinding
    public boolean setVariable(int variableId, Object variable) {
        boolean variableSet = true;
        // Only the viewModel variable is recognised; any other id returns false.
        if (jp.soldario.userapp.BR.viewModel == variableId) {
            setViewModel((WrappingCarPromotionVideoFragmentViewModel) variable);
        } else {
            variableSet = false;
        }
        return variableSet;
    }
}
