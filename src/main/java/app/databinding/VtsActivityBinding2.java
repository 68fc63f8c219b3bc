/*
 * Binds the screen for VtsActivityViewModel. It maps a 28-slot array of views from the layout,
 * observes the view model's state flow, and copies the current VtsUiState into texts, visibilities
 * and a background. Changes are recorded as bits in mDirtyFlags by the state-flow callback,
 * setViewModel and invalidateAll. executeBindings reads and clears those bits in one locked step,
 * then updates only the groups they cover. Clicks come back either through four numbered
 * ClickCallback objects routed by onClick, or through three small action classes bound to the
 * current view model.
 */
package app.databinding;

import android.util.SparseIntArray;
import android.view.View;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.DataBindingComponent;
import androidx.databinding.ViewDataBinding;
import androidx.databinding.ViewDataBindingKtx;

import androidx.databinding.adapters.TextViewBindingAdapter;
import app.binding.callback.ClickCallback;
import app.binding.util.ClickAction;
import app.binding.util.ViewClickKt;
import app.di2.ResourceIds;
import app.di2.ResourceIds3;
import app.map.state.TextViewExtKt;
import vts.VtsUiState;
import jp.soldario.userapp.domain.model.ui.BackgroundBinding;
import jp.soldario.userapp.domain.model.ui.Icon2;
import jp.soldario.userapp.domain.model.ui.Text;
import jp.soldario.userapp.viewmodel.vts.VtsActivityViewModel;
import kotlinx.coroutines.flow.StateFlow;

/**
 * Extends the layout's abstract binding, which owns the view fields passed up from the
 * constructor. It is itself the listener the numbered click callbacks report to.
 */
@SuppressWarnings({"unchecked", "deprecation"})
public class VtsActivityBinding2 extends VtsActivityBinding implements ClickCallback.ClickListener {

    // No included layouts are declared, so mapBindings receives null for them.
    public static final ViewDataBinding.IncludedLayouts sIncludes = null;
    // Maps view ids to slots 20 to 27 of the bindings array, for views that need a field but carry
    // no binding expression. The remaining slots are filled by mapBindings from the layout itself.
    public static final SparseIntArray sViewsWithIds;
    static {
        sViewsWithIds = new SparseIntArray();
        sViewsWithIds.put(ResourceIds3.appBarLayout, 20);
        sViewsWithIds.put(ResourceIds3.toolbar, 21);
        sViewsWithIds.put(ResourceIds3.mapGestureDetector, 22);
        sViewsWithIds.put(ResourceIds3.mapContainer, 23);
        sViewsWithIds.put(ResourceIds3.labelText, 24);
        sViewsWithIds.put(ResourceIds3.space, 25);
        sViewsWithIds.put(ResourceIds3.subText, 26);
        sViewsWithIds.put(ResourceIds3.subIcon, 27);
    }

    // Created lazily in executeBindings and then re-pointed at the current view model on each
    // rebind, rather than allocated again.
    public ErrorLabelCloseAction mErrorLabelCloseAction;
    public CurrentLocationAction mCurrentLocationAction;
    public SpotReviewAction mSpotReviewAction;
    // bit 0: state flow changed, bit 1: view model set, bit 2: full rebind
    public long mDirtyFlags = -1L;
    // These views are held only by this class and are taken from slots 0, 2, 3, 4, 5 and 7. The
    // other views are superclass fields.
    public final androidx.coordinatorlayout.widget.CoordinatorLayout coordinatorLayout;
    public final androidx.constraintlayout.widget.ConstraintLayout constraintLayout;
    public final androidx.appcompat.widget.AppCompatTextView titleTextView;
    public final android.widget.FrameLayout frameLayout;
    public final com.google.android.material.button.MaterialButton actionButton;
    public final androidx.constraintlayout.widget.ConstraintLayout secondConstraintLayout;
    // Each callback is built with this binding and its number. The number matches a sourceId case
    // in onClick, so the number, not the field name, decides which handler runs.
    public final ClickAction mCallback3;
    public final ClickAction mCallback1;
    public final ClickAction mCallback4;
    public final ClickAction mCallback2;

    // Collects all 28 view slots from root, using sViewsWithIds for the id-only views, then hands
    // the array to the main constructor.
    public VtsActivityBinding2(@NonNull DataBindingComponent bindingComponent, @NonNull View root) {
        this(bindingComponent, root, ViewDataBinding.mapBindings(bindingComponent, root, 28, sIncludes, sViewsWithIds));
    }
    public VtsActivityBinding2(DataBindingComponent bindingComponent, View root, Object[] bindings) {
        // A local field count of 1 means the state flow is the only observed source;
        // executeBindings registers it as local field 0. The casts fix which array slot feeds each
        // superclass view parameter. A layout whose slot holds another view class fails here with
        // ClassCastException.
        super(bindingComponent, root, 1
            , (androidx.appcompat.widget.AppCompatTextView) bindings[13]
            , (com.google.android.material.appbar.AppBarLayout) bindings[20]
            , (android.widget.FrameLayout) bindings[18]
            , (androidx.appcompat.widget.AppCompatTextView) bindings[9]
            , (androidx.appcompat.widget.AppCompatTextView) bindings[24]
            , (androidx.appcompat.widget.AppCompatTextView) bindings[8]
            , (android.widget.FrameLayout) bindings[6]
            , (androidx.fragment.app.FragmentContainerView) bindings[23]
            , (jp.soldario.userapp.view.custom_view.MapGestureDetectorView) bindings[22]
            , (androidx.constraintlayout.widget.ConstraintLayout) bindings[15]
            , (androidx.appcompat.widget.AppCompatTextView) bindings[16]
            , (android.widget.FrameLayout) bindings[19]
            , (com.google.android.material.button.MaterialButton) bindings[14]
            , (com.google.android.material.button.MaterialButton) bindings[17]
            , (android.widget.Space) bindings[25]
            , (androidx.appcompat.widget.Toolbar) bindings[21]
            , (androidx.appcompat.widget.AppCompatImageView) bindings[1]
            , (androidx.appcompat.widget.AppCompatImageView) bindings[27]
            , (androidx.appcompat.widget.AppCompatTextView) bindings[26]
            , (androidx.appcompat.widget.AppCompatTextView) bindings[10]
            , (androidx.appcompat.widget.AppCompatTextView) bindings[12]
            , (androidx.constraintlayout.widget.Group) bindings[11]
            );
        // Tags are cleared on every view that gets bound, so layout markers are not left behind as
        // view tags.
        this.textTitle.setTag(null);
        this.frameLayoutTop.setTag(null);
        this.textOne.setTag(null);
        this.textThree.setTag(null);
        this.frameLayoutTwo.setTag(null);
        this.coordinatorLayout = (androidx.coordinatorlayout.widget.CoordinatorLayout) bindings[0];
        this.coordinatorLayout.setTag(null);
        this.constraintLayout = (androidx.constraintlayout.widget.ConstraintLayout) bindings[2];
        this.constraintLayout.setTag(null);
        this.titleTextView = (androidx.appcompat.widget.AppCompatTextView) bindings[3];
        this.titleTextView.setTag(null);
        this.frameLayout = (android.widget.FrameLayout) bindings[4];
        this.frameLayout.setTag(null);
        this.actionButton = (com.google.android.material.button.MaterialButton) bindings[5];
        this.actionButton.setTag(null);
        this.secondConstraintLayout = (androidx.constraintlayout.widget.ConstraintLayout) bindings[7];
        this.secondConstraintLayout.setTag(null);
        this.rootLayout.setTag(null);
        this.textFour.setTag(null);
        this.frameLayoutThree.setTag(null);
        this.buttonFirst.setTag(null);
        this.buttonSecond.setTag(null);
        this.imageFirst.setTag(null);
        this.textSix.setTag(null);
        this.textSeven.setTag(null);
        this.groupContent.setTag(null);
        // Associates this binding with the root view.
        setRootTag(root);
        // The callbacks must exist before invalidateAll, because the first binding pass attaches
        // them.
        this.mCallback3 = new ClickCallback(this, 3);
        this.mCallback1 = new ClickCallback(this, 1);
        this.mCallback4 = new ClickCallback(this, 4);
        this.mCallback2 = new ClickCallback(this, 2);
        // Requests the first binding pass with only the full-rebind bit set.
        invalidateAll();
    }
    @Override
    public boolean hasPendingBindings() {
        // Reads under the same lock the writers use. Any nonzero bit means a pass is still owed.
        synchronized (this) {
            if (mDirtyFlags != 0) {
                return true;
            }
        }
        return false;
    }
    @Override
    public void invalidateAll() {
        // Bit 2 alone covers everything: 4 & 0x7, 4 & 0x6 and 4 & 0x4 are all nonzero. So all
        // three blocks of executeBindings run.
        synchronized (this) {
            mDirtyFlags = 4L;
        }
        requestRebind();
    }
    @Override
    public boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        // Only local field 0, the state flow, is observed. Any other id reports no change.
        switch (localFieldId) {
            case 0 :
                return onFieldChanged((StateFlow<?>) object, fieldId);
        }
        return false;
    }
    // Only fieldId 0 marks the binding dirty. It sets bit 0 so the next pass re-reads the state;
    // the true result reports that a change happened.
    private boolean onFieldChanged(StateFlow<?> ViewModelState, int fieldId) {
        if (fieldId == 0) {
            synchronized (this) {
                    mDirtyFlags |= 0x1L;
            }
            return true;
        }
        return false;
    }
    @Override
    public void setViewModel(@Nullable VtsActivityViewModel ViewModel) {
        // The field is written before the flag is set and the rebind is requested, so the pass
        // that follows sees the new value. A null view model is accepted; the next pass then
        // registers a null flow and applies default values.
        this.viewModel = ViewModel;
        synchronized (this) {
            mDirtyFlags |= 0x2L;
        }
        notifyPropertyChanged(85);
        super.requestRebind();
    }
    // Routes callback numbers 1 to 4 to four different view-model handlers. Each branch reads the
    // field once and does nothing while no view model is set. Other numbers are ignored.
    @Override
    public final void onClick(int sourceId) {
        if (sourceId == 1) {
            VtsActivityViewModel viewModel = this.viewModel;
            if (viewModel != null) {
                viewModel.onClickVtsInformation();
            }
        } else if (sourceId == 2) {
            VtsActivityViewModel viewModel = this.viewModel;
            if (viewModel != null) {
                viewModel.onClickFilter();
            }
        } else if (sourceId == 3) {
            VtsActivityViewModel viewModel = this.viewModel;
            if (viewModel != null) {
                viewModel.onClickSoldarioPremium();
            }
        } else if (sourceId == 4) {
            VtsActivityViewModel viewModel = this.viewModel;
            if (viewModel != null) {
                viewModel.onClickVtsDetailClose();
            }
        }
    }
    @Override
    public void executeBindings() {
        long dirtyFlags = 0;
        // Snapshotting and clearing under the lock means a change arriving during this pass sets
        // fresh bits for the next pass instead of being lost.
        synchronized (this) {
            dirtyFlags = mDirtyFlags;
            mDirtyFlags = 0;
        }
        VtsActivityViewModel viewModel = this.viewModel;
        // Any of bits 0 to 2 affects values taken from the view model. For example, a state
        // emission leaves dirtyFlags at 1, so 1 & 7 = 1 and texts and visibilities are refreshed.
        // The 0x4 and 0x6 blocks are skipped in that case.
        long viewModelDirtyFlags = dirtyFlags & 0x7L;

        // These defaults stay in place whenever the view model, its state or a sub-state is null.
        // Texts and the icon stay null, and every visibility stays 0, which is View.VISIBLE.
        ErrorLabelCloseAction errorLabelCloseAction = null;
        CurrentLocationAction currentLocationAction = null;
        SpotReviewAction spotReviewAction = null;
        int currentLocationButtonVisibility = 0;
        int filterButtonVisibility = 0;
        int progressVisibility = 0;
        int sixthTextVisibility = 0;
        int rootVisibility = 0;
        int groupVisibility = 0;
        int contentVisibility = 0;
        int errorLabelVisibility = 0;
        int closeButtonVisibility = 0;
        Text titleText = null;
        Text firstText = null;
        Text thirdText = null;
        Text sixthText = null;
        Text seventhText = null;
        Icon2 errorLabelIcon = null;
        Text errorLabelText = null;

        if (viewModelDirtyFlags != 0) {
            // Actions are re-bound only when the view model was set or on a full rebind (mask
            // 0x6). A state change alone keeps the listeners already attached, because the block
            // that attaches them uses the same mask.
            if ((dirtyFlags & 0x6L) != 0 && viewModel != null) {
                if (mErrorLabelCloseAction == null) {
                    mErrorLabelCloseAction = new ErrorLabelCloseAction();
                }
                errorLabelCloseAction = mErrorLabelCloseAction.bind(viewModel);
                if (mCurrentLocationAction == null) {
                    mCurrentLocationAction = new CurrentLocationAction();
                }
                currentLocationAction = mCurrentLocationAction.bind(viewModel);
                if (mSpotReviewAction == null) {
                    mSpotReviewAction = new SpotReviewAction();
                }
                spotReviewAction = mSpotReviewAction.bind(viewModel);
            }

            StateFlow<?> viewModelStateFlow = null;
            if (viewModel != null) {
                viewModelStateFlow = viewModel.getState();
            }

            // The flow is registered as local field 0 before its value is read, so later emissions
            // reach onFieldChange.
            ViewDataBindingKtx.updateStateFlowRegistration(this, 0, viewModelStateFlow);

            VtsUiState viewModelState = null;
            if (viewModelStateFlow != null) {
                // The value is cast to VtsUiState; a flow holding another type would throw
                // ClassCastException here.
                viewModelState = (VtsUiState) viewModelStateFlow.getValue();
            }

            VtsUiState.SpotLayout spotLayout = null;
            VtsUiState.ErrorLabel errorLabel = null;

            if (viewModelState != null) {
                spotLayout = viewModelState.getSpotLayout();
                errorLabel = viewModelState.getErrorLabel();
                currentLocationButtonVisibility = viewModelState.getCurrentLocationButtonVisibility();
                filterButtonVisibility = viewModelState.getFilterButtonVisibility();
                progressVisibility = viewModelState.getProgressVisibility();
            }

            // Spot texts and visibilities are taken only when the state has a spot layout.
            // Otherwise they keep the defaults above.
            if (spotLayout != null) {
                sixthTextVisibility = spotLayout.getWalkingTimeVisibility();
                sixthText = spotLayout.getText();
                rootVisibility = spotLayout.getFourthVisibility();
                groupVisibility = spotLayout.getTextVisibility();
                firstText = spotLayout.getSecondText();
                titleText = spotLayout.getFourthText();
                contentVisibility = spotLayout.getIconVisibility();
                thirdText = spotLayout.getThirdText();
                seventhText = spotLayout.getFifthText();
            }

            // Likewise, the error-label values fall back to the defaults when the state has no
            // error label.
            if (errorLabel != null) {
                errorLabelVisibility = errorLabel.getIconVisibility();
                errorLabelIcon = errorLabel.getIcon();
                errorLabelText = errorLabel.getText();
                closeButtonVisibility = errorLabel.getTextVisibility();
            }
        }
        // This runs whenever any of bits 0 to 2 is set, so every pass writes all state-driven
        // views, not just those whose values changed.
        if (viewModelDirtyFlags != 0) {
            TextViewExtKt.applyText(this.textTitle, titleText);
            TextViewExtKt.applyText(this.textOne, firstText);
            TextViewExtKt.applyText(this.textThree, thirdText);
            this.frameLayoutTwo.setVisibility(currentLocationButtonVisibility);
            this.constraintLayout.setVisibility(errorLabelVisibility);
            // The error label's icon becomes the background of titleTextView, and the same view
            // also receives the label text.
            BackgroundBinding.applyBackground(this.titleTextView, errorLabelIcon);
            TextViewExtKt.applyText(this.titleTextView, errorLabelText);
            this.frameLayout.setVisibility(closeButtonVisibility);
            this.actionButton.setVisibility(filterButtonVisibility);
            this.secondConstraintLayout.setVisibility(contentVisibility);
            this.rootLayout.setVisibility(rootVisibility);
            this.frameLayoutThree.setVisibility(progressVisibility);
            TextViewExtKt.applyText(this.textSix, sixthText);
            this.textSix.setVisibility(sixthTextVisibility);
            TextViewExtKt.applyText(this.textSeven, seventhText);
            this.groupContent.setVisibility(groupVisibility);
        }
        // Wiring that does not depend on the view model is done only on a full rebind. It attaches
        // debounced listeners with the numbered callbacks and sets textFour's text by joining two
        // string resources with no separator.
        if ((dirtyFlags & 0x4L) != 0) {
            ViewClickKt.setDebouncedClickListener(this.frameLayoutTop, mCallback4);
            ViewClickKt.setDebouncedClickListener(this.actionButton, mCallback2);
            TextViewBindingAdapter.setText(this.textFour, this.textFour.getResources().getString(ResourceIds.textPrefix) + this.textFour.getResources().getString(ResourceIds.textSuffix));
            ViewClickKt.setDebouncedClickListener(this.buttonSecond, mCallback3);
            ViewClickKt.setDebouncedClickListener(this.imageFirst, mCallback1);
        }
        // Attaches the action objects built above. With a null view model those locals stay null,
        // and null is what gets passed here.
        if ((dirtyFlags & 0x6L) != 0) {
            ViewClickKt.setDebouncedClickListener(this.frameLayoutTwo, currentLocationAction);
            ViewClickKt.setDebouncedClickListener(this.frameLayout, errorLabelCloseAction);
            ViewClickKt.setDebouncedClickListener(this.buttonFirst, spotReviewAction);
        }
    }

    // Click action that forwards to the view model's error-label close handler. bind stores the
    // view model and returns this only for a non-null one, so a null view model yields null
    // instead of an action.
    public static class ErrorLabelCloseAction implements ClickAction {
        public VtsActivityViewModel viewModel;
        @Override
        public void perform() {
            this.viewModel.onClickErrorLabelClose();
        }

        public ErrorLabelCloseAction bind(VtsActivityViewModel viewModel) {
            this.viewModel = viewModel;
            return viewModel == null ? null : this;
        }
    }

    // Same pattern, forwarding to the current-location handler of whichever view model was last
    // bound.
    public static class CurrentLocationAction implements ClickAction {
        public VtsActivityViewModel viewModel;
        @Override
        public void perform() {
            this.viewModel.onClickCurrentLocation();
        }

        public CurrentLocationAction bind(VtsActivityViewModel viewModel) {
            this.viewModel = viewModel;
            return viewModel == null ? null : this;
        }
    }

    // Same pattern, forwarding to the spot-review handler. One instance is kept and re-bound
    // across passes.
    public static class SpotReviewAction implements ClickAction {
        public VtsActivityViewModel viewModel;
        @Override
        public void perform() {
            this.viewModel.onClickVtsSpotReview();
        }

        public SpotReviewAction bind(VtsActivityViewModel viewModel) {
            this.viewModel = viewModel;
            return viewModel == null ? null : this;
        }
    }

    @Override // androidx.databinding.ViewDataBinding
    public boolean setVariable(int variableId, Object variable) {
        boolean variableSet = true;
        if (jp.soldario.userapp.BR.viewModel == variableId) {
            setViewModel((VtsActivityViewModel) variable);
        } else {
            variableSet = false;
        }
        return variableSet;
    }
}
