/*
 * Binds the coupon referral screen to a CouponReferralViewModel through its uiState StateFlow.
 * setViewModel stores the model and marks it dirty. executeBindings registers the model's flow as
 * local field 0 and reads its current value, and each later emission reaches onFieldChange, which
 * marks the state dirty and schedules another pass. From that UiState it sets the coupon list's
 * items and visibility, and one shared visibility on the empty-state icon and text. The class
 * holds both the view fields and the binding cycle, with mDirtyFlags guarded by the instance lock.
 */
package app.databinding;

import android.view.View;
import androidx.appcompat.widget.AppCompatImageView;
import androidx.appcompat.widget.AppCompatTextView;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.databinding.ViewDataBinding;
import androidx.recyclerview.widget.RecyclerView;
import jp.soldario.userapp.viewmodel.coupon.CouponReferralViewModel;
import android.util.SparseIntArray;
import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.core.widget.NestedScrollView;
import androidx.databinding.DataBindingComponent;
import androidx.databinding.ViewDataBindingKtx;
import java.util.List;
import app.binding.list.RecyclerViewBindingAdapter;
import app.di2.ResourceIds3;
import kotlinx.coroutines.flow.StateFlow;

/**
 * Binding for the coupon referral screen.
 */
public class CouponReferralBinding extends ViewDataBinding {
    /**
     * Filled from slot 12, the view found by the backgroundImage id.
     */
    public final AppCompatImageView firstImageView;
    /**
     * Filled from slot 1, a view found by tag; executeBindings uses it as the empty-state icon.
     */
    public final AppCompatImageView secondImageView;

    /**
     * Holds whatever setViewModel stored; it is null until one is set.
     */
    public CouponReferralViewModel viewModel;

    /**
     * Takes the views in this parameter order. The three-argument constructor below supplies them
     * from the mapped slots, so changing one order means changing the other.
     */
    public CouponReferralBinding(Object bindingComponent, View root, int LocalFieldCount, AppCompatImageView firstImageView, AppCompatImageView secondImageView, AppCompatTextView firstTextView, ConstraintLayout buttonOpenCouponCodeRegistration, RecyclerView coupons, AppCompatImageView thirdImageView, ConstraintLayout buttonOpenFriendReferralRegistration, AppCompatTextView secondTextView, AppCompatTextView buttonFriendReferralList, AppCompatTextView fourthTextView, AppCompatTextView fifthTextView, View dividerView) {
        super(bindingComponent, root, LocalFieldCount);
        this.firstImageView = firstImageView;
        this.secondImageView = secondImageView;
        this.firstTextView = firstTextView;
        this.buttonOpenCouponCodeRegistration = buttonOpenCouponCodeRegistration;
        this.coupons = coupons;
        this.thirdImageView = thirdImageView;
        this.buttonOpenFriendReferralRegistration = buttonOpenFriendReferralRegistration;
        this.secondTextView = secondTextView;
        this.buttonFriendReferralList = buttonFriendReferralList;
        this.fourthTextView = fourthTextView;
        this.fifthTextView = fifthTextView;
        this.dividerView = dividerView;
    }

    /**
     * Filled from slot 2; used as the empty-state text.
     */
    public final AppCompatTextView firstTextView;
    public final ConstraintLayout buttonOpenCouponCodeRegistration;
    /**
     * Filled from slot 3; it receives the UiState's items and list visibility.
     */
    public final RecyclerView coupons;
    public final AppCompatImageView thirdImageView;
    public final ConstraintLayout buttonOpenFriendReferralRegistration;
    public final AppCompatTextView secondTextView;
    public final AppCompatTextView buttonFriendReferralList;
    public final AppCompatTextView fourthTextView;
    public final AppCompatTextView fifthTextView;
    public final View dividerView;


    @Nullable
    public static final IncludedLayouts sIncludes = null;

    /**
     * Resource ids mapped to slots 4 to 12, while slots 0 to 3 are found by tag; this table and
     * the casts in the constructor must agree.
     */
    @Nullable
    public static final SparseIntArray sViewsWithIds = new SparseIntArray();

    static {
        sViewsWithIds.put(ResourceIds3.headerLayout, 4);
        sViewsWithIds.put(ResourceIds3.headerTitle, 5);
        sViewsWithIds.put(ResourceIds3.headerDescription, 6);
        sViewsWithIds.put(ResourceIds3.separator, 7);
        sViewsWithIds.put(ResourceIds3.referralLayout, 8);
        sViewsWithIds.put(ResourceIds3.referralImage, 9);
        sViewsWithIds.put(ResourceIds3.referralTitle, 10);
        sViewsWithIds.put(ResourceIds3.referralDescription, 11);
        sViewsWithIds.put(ResourceIds3.backgroundImage, 12);
    }

    /**
     * Slot 0, the root view; it is assigned after the delegated constructor call.
     */
    @NonNull
    public NestedScrollView scrollView;

    /**
     * All bits stay set until invalidateAll narrows them to 4.
     */
    public long mDirtyFlags = -1L;

    public CouponReferralBinding(@Nullable DataBindingComponent bindingComponent, @NonNull View root) {
        // Thirteen slots: 0 to 3 are found by tag and 4 to 12 by the id table.
        this(bindingComponent, root, mapBindings(bindingComponent, root, 13, sIncludes, sViewsWithIds));
    }

    public CouponReferralBinding(@Nullable DataBindingComponent bindingComponent, @NonNull View root, @NonNull Object[] bindings
    ) {
        // A local field count of 1 reserves field 0 for the uiState flow registration.
        this(
            bindingComponent,
            root,
            1,
            (AppCompatImageView) bindings[12],
            (AppCompatImageView) bindings[1],
            (AppCompatTextView) bindings[2],
            (ConstraintLayout) bindings[4],
            (RecyclerView) bindings[3],
            (AppCompatImageView) bindings[9],
            (ConstraintLayout) bindings[8],
            (AppCompatTextView) bindings[10],
            (AppCompatTextView) bindings[11],
            (AppCompatTextView) bindings[5],
            (AppCompatTextView) bindings[6],
            (View) bindings[7]
        );
        // Only the views found by tag have their tags cleared.
        this.secondImageView.setTag(null);
        this.firstTextView.setTag(null);
        this.coupons.setTag(null);
        this.scrollView = (NestedScrollView) bindings[0];
        this.scrollView.setTag(null);
        setRootTag(root);
        invalidateAll();
    }

    @Override
    public boolean hasPendingBindings() {
        synchronized (this) {
            return mDirtyFlags != 0;
        }
    }

    @Override
    public void invalidateAll() {
        synchronized (this) {
            // Bit 4 is the initial full bind; setViewModel adds bit 2 and state emissions add bit 1,
            // so mask 7 covers all three.
            mDirtyFlags = 4L;
        }
        requestRebind();
    }

    @Override
    public boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        switch (localFieldId) {
            case 0:
                return onModelStateChanged((StateFlow<?>) object, fieldId);
            default:
                return false;
        }
    }

    private boolean onModelStateChanged(@Nullable StateFlow<?> viewModelState, int fieldId) {
        // 値全体の変更 (fieldId 0) のときだけ再バインドする
        if (fieldId != 0) {
            return false;
        }
        synchronized (this) {
            mDirtyFlags |= 1L;
        }
        return true;
    }

    /**
     * Marks bit 2 and schedules a rebind; the new model's flow replaces the old registration in
     * the next executeBindings.
     */
    public void setViewModel(@Nullable CouponReferralViewModel model) {
        this.viewModel = model;
        synchronized (this) {
            mDirtyFlags |= 2L;
        }
        notifyPropertyChanged(85);
        super.requestRebind();
    }

    @Override
    public void executeBindings() {
        final long flags;
        // The bits are taken and zeroed under the lock, so an emission that arrives during the
        // pass sets bit 1 again and schedules another pass.
        synchronized (this) {
            flags = mDirtyFlags;
            mDirtyFlags = 0L;
        }
        final CouponReferralViewModel model = viewModel;

        int emptyStateIconVisibility = 0;
        int emptyStateTextVisibility = 0;
        List<?> uiModelListUiModels = null;
        int uiModelListVisibility = 0;

        if ((flags & 7L) != 0L) {
            // The flow is re-read on any dirty bit, so a replaced view model swaps the observed
            // flow; null is passed when there is no model.
            final StateFlow<?> modelState = model != null ? model.getUiState() : null;
            ViewDataBindingKtx.updateStateFlowRegistration(this, 0, modelState);
            // The current value is read now rather than awaited; the cast assumes the flow holds a
            // CouponReferralViewModel.UiState.
            final CouponReferralViewModel.UiState uiState = modelState != null ? (CouponReferralViewModel.UiState) modelState.getValue() : null;
            // With no model or no state, all three visibilities stay 0 (View.VISIBLE) and the
            // items passed on are null.
            if (uiState != null) {
                uiModelListVisibility = uiState.getListVisibility();
                emptyStateIconVisibility = uiState.getEmptyVisibility();
                // Icon and text share one visibility, so they always show or hide together.
                emptyStateTextVisibility = emptyStateIconVisibility;
                uiModelListUiModels = uiState.getUiModels();
            }
        }

        if ((flags & 7L) != 0L) {
            this.secondImageView.setVisibility(emptyStateIconVisibility);
            this.firstTextView.setVisibility(emptyStateTextVisibility);
            this.coupons.setVisibility(uiModelListVisibility);
            // Items are set on every qualifying pass, even when they are null.
            RecyclerViewBindingAdapter.setItems(this.coupons, uiModelListUiModels);
        }
    }

    @Override // androidx.databinding.ViewDataBinding
    public boolean setVariable(int variableId, Object variable) {
        return true;
    }
}
