/*
 * Binds a rating dialog to a RideHistoryRatingReviewDialogViewModel. Setting the view model, or a
 * new value from its observed UiState StateFlow, sets a dirty bit and requests a rebind.
 * executeBindings then clears the bits and writes the rating into the rating bar. When the view
 * model itself changed, it also wires the rating bar's action callback and the submit button's
 * click listener. The submit listener is cached in a field and rebound on each such pass.
 */
package app.databinding;

import android.util.SparseIntArray;
import android.view.View;

import androidx.appcompat.widget.AppCompatTextView;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.databinding.DataBindingComponent;
import androidx.databinding.ViewDataBinding;
import androidx.databinding.ViewDataBindingKtx;

import com.google.android.material.button.MaterialButton;
import com.iarcuschin.simpleratingbar.SimpleRatingBar;

import app.binding.adapter.SimpleRatingBarExtensions;
import app.binding.util.ClickAction;
import app.binding.util.ViewClickKt;
import app.di2.ResourceIds3;
import jp.soldario.userapp.viewmodel.history.RatingReviewBindingAdapter;
import jp.soldario.userapp.viewmodel.history.RideHistoryRatingReviewDialogViewModel;
import kotlinx.coroutines.flow.StateFlow;
import kotlin.jvm.functions.Function1;

public class RatingReviewDialogBinding2 extends RatingReviewDialogBinding {
    public static final ViewDataBinding.IncludedLayouts sIncludes = null;
    /**
     * One id fills slot 3; slots 1 and 2 are the rating bar and the submit button, whose tags the
     * constructor clears.
     */
    public static final SparseIntArray sViewsWithIds;
    public final ConstraintLayout mRootLayout;
    public RatingReviewListener mHandler;
    public long mDirtyFlags;

    static {
        SparseIntArray sparseIntArray = new SparseIntArray();
        sViewsWithIds = sparseIntArray;
        sparseIntArray.put(ResourceIds3.resIdLowerS6, 3);
    }

    public RatingReviewDialogBinding2(DataBindingComponent bindingComponent, View view) {
        this(bindingComponent, view, ViewDataBinding.mapBindings(bindingComponent, view, 4, sIncludes, sViewsWithIds));
    }

    public RatingReviewDialogBinding2(DataBindingComponent bindingComponent, View view, Object[] bindings) {
        // The local field count of 1 reserves registration slot 0 for the UiState StateFlow.
        super(bindingComponent, view, 1, (SimpleRatingBar) bindings[1], (AppCompatTextView) bindings[3], (MaterialButton) bindings[2]);
        this.mDirtyFlags = -1L;
        this.ratingBar.setTag(null);
        ConstraintLayout constraintLayout = (ConstraintLayout) bindings[0];
        this.mRootLayout = constraintLayout;
        constraintLayout.setTag(null);
        this.submitButton.setTag(null);
        setRootTag(view);
        invalidateAll();
    }

    @Override // androidx.databinding.ViewDataBinding
    public boolean hasPendingBindings() {
        synchronized (this) {
            if (this.mDirtyFlags == 0) {
                return false;
            }
            return true;
        }
    }

    @Override // androidx.databinding.ViewDataBinding
    public void invalidateAll() {
        synchronized (this) {
            // Bit 4 is invalidate-all, while bits 2 and 1 mark a view model change and a UiState
            // change; 4 falls inside both masks that executeBindings tests (7 and 6).
            this.mDirtyFlags = 4;
        }
        requestRebind();
    }

    @Override // androidx.databinding.ViewDataBinding
    public boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        // Only registration slot 0, the UiState flow, is observed.
        if (localFieldId != 0) {
            return false;
        }
        return onChangeReview((StateFlow) object, fieldId);
    }

    @Override // app.databinding.RatingReviewDialogBinding
    public void setViewModel(RideHistoryRatingReviewDialogViewModel viewModel) {
        this.viewModel = viewModel;
        synchronized (this) {
            this.mDirtyFlags |= 2;
        }
        notifyPropertyChanged(85);
        super.requestRebind();
    }

    /**
     * Field id 0 sets bit 1 and returns true so a rebind is scheduled; other ids return false.
     */
    private boolean onChangeReview(StateFlow stateFlow, int fieldId) {
        if (fieldId != 0) {
            return false;
        }
        synchronized (this) {
            this.mDirtyFlags |= 1;
        }
        return true;
    }

    @Override // androidx.databinding.ViewDataBinding
    public void executeBindings() {
        long dirtyFlags;
        synchronized (this) {
            // Taken and cleared under the lock, so updates that arrive during this pass set bits
            // for the next one.
            dirtyFlags = this.mDirtyFlags;
            this.mDirtyFlags = 0;
        }
        RideHistoryRatingReviewDialogViewModel vm = this.viewModel;
        long uiStateDirty = dirtyFlags & 7;
        RideHistoryRatingReviewDialogViewModel.UiState uiState = null;
        Function1 action = null;
        float rating = 0.0f;
        RatingReviewListener reviewListener;
        if (uiStateDirty != 0) {
            // The action callback and the listener are fetched only when the view model changed or
            // everything was invalidated. A UiState emission alone leaves them null, and they are
            // not applied in that case.
            if ((dirtyFlags & 6) != 0 && vm != null) {
                action = vm.getOnAction();
                RatingReviewListener listener = this.mHandler;
                if (listener == null) {
                    listener = new RatingReviewListener();
                    this.mHandler = listener;
                }
                reviewListener = listener.bind(vm);
            } else {
                action = null;
                reviewListener = null;
            }
            StateFlow uiStateFlow = vm != null ? vm.getUiState() : null;
            // Registering again points the observer at the current view model's flow, so a
            // replaced view model no longer drives this dialog's rating.
            ViewDataBindingKtx.updateStateFlowRegistration(this, 0, uiStateFlow);
            if (uiStateFlow != null) {
                uiState = (RideHistoryRatingReviewDialogViewModel.UiState) uiStateFlow.getValue();
            }
            // A null view model, flow or state leaves the rating at 0.0f, and that value is then
            // written to the bar.
            if (uiState != null) {
                rating = uiState.getRating();
            }
        } else {
            reviewListener = null;
        }
        if ((dirtyFlags & 6) != 0) {
            // A null view model passes a null action and a null listener to these helpers.
            RatingReviewBindingAdapter.bindOnAction(this.ratingBar, action);
            ViewClickKt.setDebouncedClickListener(this.submitButton, reviewListener);
        }
        if (uiStateDirty != 0) {
            // Runs on every pass with any dirty bit, so each UiState emission reaches the bar.
            SimpleRatingBarExtensions.setRatingIfChanged(this.ratingBar, rating);
        }
    }

    /**
     * Click action for the submit button; it calls onClickSendReview on the bound view model.
     */
    public static class RatingReviewListener implements ClickAction {
        public RideHistoryRatingReviewDialogViewModel viewModel;

        @Override // app.binding.util.ClickAction
        public void perform() {
            this.viewModel.onClickSendReview();
        }

        /**
         * Returns null for a null view model, so the button gets no listener rather than one that
         * would throw in perform.
         */
        public RatingReviewListener bind(RideHistoryRatingReviewDialogViewModel viewModel) {
            this.viewModel = viewModel;
            return viewModel == null ? null : this;
        }
    }

    @Override // androidx.databinding.ViewDataBinding
    public boolean setVariable(int variableId, Object variable) {
        boolean variableSet = true;
        if (jp.soldario.userapp.BR.viewModel == variableId) {
            setViewModel((RideHistoryRatingReviewDialogViewModel) variable);
        } else {
            variableSet = false;
        }
        return variableSet;
    }
}
