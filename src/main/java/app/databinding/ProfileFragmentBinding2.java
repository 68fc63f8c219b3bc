/*
 * Binds the profile screen to a ProfileFragmentViewModel. The view model's uiState StateFlow is
 * observed as local field 0, and each ProfileFragmentUiState it holds is copied into text,
 * visibility and recycler-list updates in executeBindings. An included header binding acts as a
 * child: invalidation, pending-state checks, lifecycle owner and execution are all forwarded to
 * it. Five ClickCallback objects send debounced taps on five text views through onClick to
 * view-model actions. A synchronized dirty mask links the setters, field-change callbacks and
 * executeBindings.
 */
package app.databinding;

import android.util.SparseIntArray;
import android.view.View;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.appcompat.widget.AppCompatImageView;
import androidx.appcompat.widget.AppCompatTextView;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.databinding.DataBindingComponent;
import androidx.databinding.ViewDataBinding;
import androidx.databinding.ViewDataBindingKtx;
import androidx.lifecycle.LifecycleOwner;
import androidx.recyclerview.widget.RecyclerView;

import java.util.List;

import app.profile.business.ProfileBusinessAccountAdapter;
import kotlin.Unit;
import kotlin.jvm.functions.Function1;
import androidx.databinding.adapters.TextViewBindingAdapter;
import app.binding.callback.ClickCallback;
import app.binding.util.ClickAction;
import app.binding.util.ViewClickKt;
import app.di2.ResourceIds;
import app.di2.ResourceIds3;
import app.di2.ResourceIds4;
import app.profile.business.ProfileBusinessAccountRecyclerViewKt;
import jp.soldario.userapp.domain.usecase.profile.ProfileFragmentUiState;
import kotlinx.coroutines.flow.StateFlow;
import jp.soldario.userapp.view.profile.view_model.ProfileFragmentViewModel;

public class ProfileFragmentBinding2 extends ProfileFragmentBinding implements ClickCallback.ClickListener {

    /**
     * Sized for all 40 slots that mapBindings fills, 0 to 39.
     */
    @NonNull
    public static final ViewDataBinding.IncludedLayouts sIncludes = new ViewDataBinding.IncludedLayouts(40);
    @NonNull
    public static final SparseIntArray sViewsWithIds;
    @NonNull
    public final ConstraintLayout mboundView0;
    @NonNull
    public final AppCompatImageView mboundView10;
    @NonNull
    public final AppCompatImageView mboundView13;
    /**
     * Each ClickAction is a ClickCallback created with this binding as listener and a source id
     * that onClick switches on: mCallback1 id 3, mCallback2 id 4, mCallback3 id 1, mCallback4 id
     * 5, mCallback5 id 2.
     */
    @Nullable
    public final ClickAction mCallback1;
    @Nullable
    public final ClickAction mCallback2;
    @Nullable
    public final ClickAction mCallback3;
    @Nullable
    public final ClickAction mCallback4;
    @Nullable
    public final ClickAction mCallback5;
    /**
     * Pending-update mask: 1 a new uiState value, 2 a change reported by the included binding, 4 a
     * new view model, 8 a full rebind.
     */
    public long mDirtyFlags;

    static {
        // the header_menu layout is included at binding index 21
        sIncludes.setIncludes(0, new String[]{"header_menu"}, new int[]{21}, new int[]{ResourceIds4.headerMenuLayout});
        // Views with ids but no expressions take slots 20 and 22 to 39; slot 0 is the root, 21 the
        // include, and 1 to 19 are the tagged views whose tags the constructor clears.
        sViewsWithIds = new SparseIntArray();
        sViewsWithIds.put(ResourceIds3.badgeText, 20);
        sViewsWithIds.put(ResourceIds3.bannerText, 22);
        sViewsWithIds.put(ResourceIds3.ratingLabel, 23);
        sViewsWithIds.put(ResourceIds3.ratingValue, 24);
        sViewsWithIds.put(ResourceIds3.coupon, 25);
        sViewsWithIds.put(ResourceIds3.couponValue, 26);
        sViewsWithIds.put(ResourceIds3.title, 27);
        sViewsWithIds.put(ResourceIds3.name, 28);
        sViewsWithIds.put(ResourceIds3.addressLabel, 29);
        sViewsWithIds.put(ResourceIds3.address, 30);
        sViewsWithIds.put(ResourceIds3.detail, 31);
        sViewsWithIds.put(ResourceIds3.businessAccount, 32);
        sViewsWithIds.put(ResourceIds3.email, 33);
        sViewsWithIds.put(ResourceIds3.linkBusinessAccount, 34);
        sViewsWithIds.put(ResourceIds3.businessAccountFooter, 35);
        sViewsWithIds.put(ResourceIds3.recyclerView, 36);
        sViewsWithIds.put(ResourceIds3.couponExpiry, 37);
        sViewsWithIds.put(ResourceIds3.expiry, 38);
        sViewsWithIds.put(ResourceIds3.bottomSpace, 39);
    }
    public ProfileFragmentBinding2(@Nullable final DataBindingComponent bindingComponent, @NonNull View root, @NonNull final Object[] bindings) {
        // Passes 2 as the local field count: field 0 is the uiState flow and field 1 is treated as
        // a SettingsDialogBinding, matching the cases in onFieldChange.
        super(bindingComponent, root, 2,
                (AppCompatTextView) bindings[2],
                (ConstraintLayout) bindings[29],
                (AppCompatTextView) bindings[6],
                (AppCompatTextView) bindings[30],
                (View) bindings[23],
                (RecyclerView) bindings[1],
                (AppCompatTextView) bindings[22],
                (AppCompatTextView) bindings[19],
                (ConstraintLayout) bindings[32],
                (AppCompatTextView) bindings[7],
                (ConstraintLayout) bindings[24],
                (AppCompatTextView) bindings[3],
                (ConstraintLayout) bindings[35],
                (AppCompatTextView) bindings[12],
                (AppCompatTextView) bindings[16],
                (AppCompatTextView) bindings[11],
                (AppCompatTextView) bindings[36],
                (ConstraintLayout) bindings[27],
                (AppCompatTextView) bindings[5],
                (AppCompatTextView) bindings[28],
                (SettingsDialogBinding) bindings[21],
                (AppCompatTextView) bindings[17],
                (View) bindings[39],
                (AppCompatTextView) bindings[18],
                (ConstraintLayout) bindings[37],
                (AppCompatTextView) bindings[15],
                (AppCompatTextView) bindings[14],
                (AppCompatTextView) bindings[38],
                (ConstraintLayout) bindings[33],
                (AppCompatTextView) bindings[9],
                (AppCompatTextView) bindings[8],
                (AppCompatTextView) bindings[34],
                (View) bindings[20],
                (View) bindings[31],
                (ConstraintLayout) bindings[25],
                (AppCompatTextView) bindings[4],
                (AppCompatTextView) bindings[26]
        );
        // -1 keeps every bit set until invalidateAll narrows the mask to 8.
        this.mDirtyFlags = -1L;
        this.nameText.setTag(null);
        this.emailText.setTag(null);
        this.recyclerView.setTag(null);
        this.addressText.setTag(null);
        this.addressLabelText.setTag(null);
        this.detailText.setTag(null);
        this.badgeText.setTag(null);
        this.pointsText.setTag(null);
        this.levelText.setTag(null);
        this.statusText.setTag(null);
        // Makes the included binding a child of this one, so its rebinds are driven through this
        // binding.
        setContainedBinding(this.headerView);
        this.bannerText.setTag(null);
        this.ratingText.setTag(null);
        this.mboundView0 = (ConstraintLayout) bindings[0];
        this.mboundView0.setTag(null);
        this.mboundView10 = (AppCompatImageView) bindings[10];
        this.mboundView10.setTag(null);
        this.mboundView13 = (AppCompatImageView) bindings[13];
        this.mboundView13.setTag(null);
        this.ratingLabel.setTag(null);
        this.ratingValue.setTag(null);
        this.couponValue.setTag(null);
        this.expiryText.setTag(null);
        this.footerText.setTag(null);
        setRootTag(root);
        // The callbacks exist before invalidateAll schedules the first pass, which attaches them
        // under bit 8.
        this.mCallback1 = new ClickCallback(this, 3);
        this.mCallback2 = new ClickCallback(this, 4);
        this.mCallback3 = new ClickCallback(this, 1);
        this.mCallback4 = new ClickCallback(this, 5);
        this.mCallback5 = new ClickCallback(this, 2);
        invalidateAll();
    }
    public ProfileFragmentBinding2(@Nullable DataBindingComponent component, @NonNull View root) {
        this(component, root, mapBindings(component, root, 40, sIncludes, sViewsWithIds));
    }
    /**
     * Only fieldId 0 counts as a change: it sets bit 2 and returns true so the base class
     * schedules a rebind; other field ids are ignored and return false.
     */
    private boolean onChangeLoadingState(SettingsDialogBinding settingsDialogBinding, int fieldId) {
        if (fieldId == 0) {

            synchronized (this) {
                this.mDirtyFlags |= 2L;
            }
            return true;
        }
        return false;
    }
    /**
     * fieldId 0 sets bit 1, which falls inside mask 13, so the next executeBindings redraws every
     * state-driven view.
     */
    private boolean onChangeViewModelLiveData(StateFlow stateFlow, int fieldId) {
        if (fieldId == 0) {

            synchronized (this) {
                this.mDirtyFlags |= 1L;
            }
            return true;
        }
        return false;
    }
    @Override
    public boolean hasPendingBindings() {
        synchronized (this) {
            if (this.mDirtyFlags != 0) {
                return true;
            }
        }
        // A clean mask is not enough; pending work in the included header also counts.
        if (this.headerView.hasPendingBindings()) {
            return true;
        }
        return false;
    }
    @Override
    public void invalidateAll() {
        synchronized (this) {
            // Assigns rather than ORs: bit 8 lies in masks 13 and 12 and also runs the one-time
            // block, so everything is rebuilt anyway.
            this.mDirtyFlags = 8L;
        }
        this.headerView.invalidateAll();
        requestRebind();
    }
    @Override
    public boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        // localFieldId is the registration slot: 0 for the uiState flow registered in
        // executeBindings, 1 for the included binding; any other slot reports no change.
        switch (localFieldId) {
            case 0: {
                return onChangeViewModelLiveData((StateFlow) object, fieldId);
            }
            case 1: {
                return onChangeLoadingState((SettingsDialogBinding) object, fieldId);
            }
        }
        return false;
    }
    @Override
    public void setLifecycleOwner(@Nullable LifecycleOwner lifecycleOwner) {
        super.setLifecycleOwner(lifecycleOwner);
        // Forwards the owner so the header's lifecycle-aware bindings follow the same owner as
        // this binding.
        this.headerView.setLifecycleOwner(lifecycleOwner);
    }
    @Override
    public void setViewModel(@Nullable ProfileFragmentViewModel viewModel) {
        // Bit 4 lies in both masks 13 and 12, so a new view model causes uiState to be re-read and
        // the list action to be fetched again.
        this.viewModel = viewModel;
        synchronized (this) {
            this.mDirtyFlags |= 4L;
        }
        notifyPropertyChanged(85);
        super.requestRebind();
    }
    @Override
    public final void onClick(int sourceId) {
        // Each case reads the view model at tap time and does nothing when it is null; a tap on
        // nameText arrives through mCallback3 with id 1 and calls onRegisterBusinessAccountClick.
        switch(sourceId) {
            case 1: {
                ProfileFragmentViewModel profileFragViewModel = this.viewModel;
                if (profileFragViewModel != null) {
                    profileFragViewModel.onRegisterBusinessAccountClick();
                }
                break;
            }
            case 2: {
                ProfileFragmentViewModel profileFragViewModel1 = this.viewModel;
                if (profileFragViewModel1 != null) {
                    profileFragViewModel1.onEditUserInfoClick();
                }
                break;
            }
            case 3: {
                ProfileFragmentViewModel profileFragViewModel2 = this.viewModel;
                if (profileFragViewModel2 != null) {
                    profileFragViewModel2.onEditLoginInfoClick();
                }
                break;
            }
            case 4: {
                ProfileFragmentViewModel profileFragViewModel3 = this.viewModel;
                if (profileFragViewModel3 != null) {
                    profileFragViewModel3.onLogoutClick();
                }
                break;
            }
            case 5: {
                ProfileFragmentViewModel profileFragViewModel4 = this.viewModel;
                if (profileFragViewModel4 != null) {
                    profileFragViewModel4.onUnregisterAccountClick();
                }
                break;
            }
        }
    }
    @Override
    public void executeBindings() {
        long dirtyFlags = 0;
        // Snapshot and clear under the lock; changes that arrive during this pass set new bits and
        // schedule another pass.
        synchronized (this) {
            dirtyFlags = this.mDirtyFlags;
            this.mDirtyFlags = 0;
        }
        StateFlow flowLiveDataVmUiState = null;
        ProfileFragmentViewModel profileFragViewModel = this.viewModel;
        ProfileFragmentUiState profileStateData = null;
        Function1<ProfileBusinessAccountAdapter.Event, Unit> viewModelItemAction = null;
        java.lang.String profileStateEmailValue = null;
        List profileStateItems = null;
        java.lang.String profileStateLevelValue = null;
        java.lang.String profileStateStatusValue = null;
        java.lang.String profileStateExpiryValue = null;
        java.lang.String profileStateFooterValue = null;
        // Visibility ints start at 0, which is View.VISIBLE, and texts at null, so with no view
        // model or no state the state-driven views are shown with null text and submitItems gets a
        // null list.
        int profileStateLevelVisibility = 0;
        int profileStateBannerVisibility = 0;
        int profileStateRatingValueVisibility = 0;
        int profileStateRatingVisibility = 0;
        int profileStateRatingLabelVisibility = 0;
        int profileStateAvatarVisibility = 0;
        int profileStateMenuVisibility = 0;
        int profileStatePointsVisibility = 0;
        int profileStateBadgeVisibility = 0;
        int profileStateExpiryVisibility = 0;

        // 13 is 1|4|8: state is re-read on a new emission, a new view model or a full rebind; an
        // emission alone gives 1, which passes here but fails the 12 and 8 checks below.
        if ((dirtyFlags & 13L) != 0) {

            if (profileFragViewModel != null) {
                // read viewModel.uiState
                flowLiveDataVmUiState = profileFragViewModel.getUiState();
            }
            // Runs even when the flow is null, so replacing or clearing the view model moves local
            // field 0 to the new flow or drops the old registration.
            ViewDataBindingKtx.updateStateFlowRegistration(this, 0, flowLiveDataVmUiState);

            if (flowLiveDataVmUiState != null) {
                // getValue() reads the current state synchronously; later emissions arrive through
                // onChangeViewModelLiveData.
                profileStateData = (ProfileFragmentUiState) flowLiveDataVmUiState.getValue();
            }


            if (profileStateData != null) {
                profileStateExpiryValue = profileStateData.getExpiryValue();
                profileStateBannerVisibility = profileStateData.getBannerVisibility();
                profileStateRatingValueVisibility = profileStateData.getRatingValueVisibility();
                profileStateRatingVisibility = profileStateData.getRatingVisibility();
                profileStateStatusValue = profileStateData.getStatusValue();
                profileStateItems = profileStateData.getItems();
                profileStateAvatarVisibility = profileStateData.getAvatarVisibility();
                profileStatePointsVisibility = profileStateData.getPointsVisibility();
                profileStateExpiryVisibility = profileStateData.getExpiryVisibility();
                profileStateEmailValue = profileStateData.getEmailValue();
                profileStateMenuVisibility = profileStateData.getMenuVisibility();
                profileStateFooterValue = profileStateData.getFooterValue();
                profileStateLevelValue = profileStateData.getLevelValue();
                profileStateBadgeVisibility = profileStateData.getBadgeVisibility();
                profileStateRatingLabelVisibility = profileStateData.getRatingLabelVisibility();
                profileStateLevelVisibility = profileStateData.getLevelVisibility();
            }
            // 12 is 4|8: the list action depends only on the view model, not on state emissions.
            if ((dirtyFlags & 12L) != 0) {

                if (profileFragViewModel != null) {
                    viewModelItemAction = profileFragViewModel.getProfileBusinessAccountUiAction();
                }
            }
        }
        // Bit 8 only: click listeners and the header's fixed values are set on a full rebind, not
        // on every state change.
        if ((dirtyFlags & 8L) != 0) {
            ViewClickKt.setDebouncedClickListener(this.nameText, this.mCallback3);
            ViewClickKt.setDebouncedClickListener(this.addressText, this.mCallback4);
            ViewClickKt.setDebouncedClickListener(this.addressLabelText, this.mCallback1);
            ViewClickKt.setDebouncedClickListener(this.detailText, this.mCallback5);
            // The message is a string resource resolved through the root view's resources.
            this.headerView.setMessage(getRoot().getResources().getString(ResourceIds.registerBusinessAccountTitle));
            this.headerView.setPrimaryVisible(true);
            this.headerView.setSecondaryVisible(true);
            this.headerView.setLoading(false);
            this.headerView.setEnabled(true);
            ViewClickKt.setDebouncedClickListener(this.ratingText, this.mCallback2);
        }
        if ((dirtyFlags & 13L) != 0) {

            TextViewBindingAdapter.setText(this.emailText, profileStateEmailValue);
            ProfileBusinessAccountRecyclerViewKt.submitItems(this.recyclerView, profileStateItems);
            this.badgeText.setVisibility(profileStateBadgeVisibility);
            this.pointsText.setVisibility(profileStatePointsVisibility);
            TextViewBindingAdapter.setText(this.levelText, profileStateLevelValue);
            this.levelText.setVisibility(profileStateLevelVisibility);
            TextViewBindingAdapter.setText(this.statusText, profileStateStatusValue);
            this.bannerText.setVisibility(profileStateBannerVisibility);
            this.ratingText.setVisibility(profileStateRatingVisibility);
            this.mboundView10.setVisibility(profileStateAvatarVisibility);
            this.mboundView13.setVisibility(profileStateMenuVisibility);
            this.ratingLabel.setVisibility(profileStateRatingLabelVisibility);
            this.ratingValue.setVisibility(profileStateRatingValueVisibility);
            // couponValue takes the avatar visibility, the same value applied to mboundView10.
            this.couponValue.setVisibility(profileStateAvatarVisibility);
            TextViewBindingAdapter.setText(this.expiryText, profileStateExpiryValue);
            this.expiryText.setVisibility(profileStateExpiryVisibility);
            TextViewBindingAdapter.setText(this.footerText, profileStateFooterValue);
        }
        if ((dirtyFlags & 12L) != 0) {
            // Set apart from the items, so a state emission alone does not replace the action.
            ProfileBusinessAccountRecyclerViewKt.setAction(this.recyclerView, viewModelItemAction);
        }
        // Runs the header's pending bindings synchronously after this binding's own views.
        ViewDataBinding.executeBindingsOn(headerView);
    }

    @Override // androidx.databinding.ViewDataBinding
    public boolean setVariable(int variableId, Object variable) {
        // Only the viewModel variable belongs to this layout; any other id returns false.
        boolean variableSet = true;
        if (jp.soldario.userapp.BR.viewModel == variableId) {
            setViewModel((ProfileFragmentViewModel) variable);
        } else {
            variableSet = false;
        }
        return variableSet;
    }
}
