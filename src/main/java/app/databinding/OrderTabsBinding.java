/*
 * Binds an ordering screen's slide bar to NormalOnOrderFragmentViewModel. It watches the view
 * model's UI state flow and reads its Slidable slide bar state and optional button spec. From
 * these it pushes text, colours, button icon, label, enablement and badge through SlideBarKt
 * setters. Dirty bits mark a flow emission, a new view model or a full rebind. State changes
 * refresh only the appearance, while the click listener is rewired only when the view model
 * changes or everything is invalidated. A reusable OrderModelHolder turns slide bar button clicks
 * into onClickMessage calls on the current view model.
 */
package app.databinding;

import android.util.SparseIntArray;
import android.view.View;

import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.databinding.DataBindingComponent;
import androidx.databinding.ViewDataBinding;
import androidx.databinding.ViewDataBindingKtx;

import app.ride.map.Slidable;
import jp.soldario.userapp.view.top.normal_order.normal_on_order.NormalOnOrderFragmentUiModel;
import jp.soldario.userapp.view.top.normal_order.normal_on_order.NormalOnOrderFragmentViewModel;

import kotlin.Unit;
import kotlin.jvm.functions.Function0;
import kotlinx.coroutines.flow.StateFlow;

import app.di2.ResourceIds3;
import app.ui.slidebar.SlideBarKt;

public class OrderTabsBinding extends NormalOrderBinding3 {

    public static final ViewDataBinding.IncludedLayouts sIncludes = null;

    public static final SparseIntArray sViewsWithIds;

    static {
        sViewsWithIds = new SparseIntArray();
        // Slots 2 to 6 are found by id; slot 1, the slide bar, has no entry here.
        sViewsWithIds.put(ResourceIds3.slideBarSpace, 2);
        sViewsWithIds.put(ResourceIds3.tabContainer, 3);
        sViewsWithIds.put(ResourceIds3.tabLayout, 4);
        sViewsWithIds.put(ResourceIds3.pagerHost, 5);
        sViewsWithIds.put(ResourceIds3.viewPager, 6);
    }

    /**
     * Created on first need in executeBindings and then reused, so rebinding replaces only the
     * model it forwards to.
     */
    public OrderModelHolder mOrderModelHolder;

    public final ConstraintLayout rootLayout;

    // 0x1: ui state changed, 0x2: view model set, 0x4: full rebind
    public long mDirtyFlags = -1L;

    public OrderTabsBinding(DataBindingComponent bindingComponent, View root) {
        // Seven slots: the root in 0, the slide bar in 1, and the id views in 2 to 6.
        this(bindingComponent, root,  ViewDataBinding.mapBindings(bindingComponent, root, 7, sIncludes, sViewsWithIds));
    }

    public OrderTabsBinding(DataBindingComponent bindingComponent, View root, Object[] bindings) {
        // One local field, slot 0, which is used for the UI state flow. The superclass arguments
        // are passed out of slot order, for example the pager host from slot 5 before the view
        // pager from slot 6.
        super(bindingComponent, root, 1, (jp.soldario.userapp.view.custom_view.slidebar.SlideBar) bindings[1],(jp.soldario.userapp.util.NestedScrollableHost) bindings[5],(androidx.viewpager2.widget.ViewPager2) bindings[6],(com.google.android.material.tabs.TabLayout) bindings[4],(androidx.constraintlayout.widget.ConstraintLayout) bindings[3],(android.widget.Space) bindings[2]);
        this.mSlideBar.setTag(null);
        this.rootLayout = (androidx.constraintlayout.widget.ConstraintLayout) bindings[0];
        this.rootLayout.setTag(null);
        setRootTag(root);
        invalidateAll();
    }

    /**
     * Sets bit 0x1, which is inside 0x7 but outside 0x6, so an emission refreshes the slide bar's
     * appearance but not its click listener.
     */
    private boolean onChangeModelLiveData(StateFlow ModelLiveData, int fieldId) {
        switch (fieldId) {
            case 0: {
                synchronized (this) {
                    mDirtyFlags |= 0x1L;
                }
                return true;
            }
        }
        return false;
    }

    @Override
    public void invalidateAll() {
        synchronized(this) {
                // Bit 0x4 lies inside both the 0x7 and 0x6 masks, so a full rebind refreshes the
                // appearance and the click listener.
                mDirtyFlags = 0x4L;
        }
        requestRebind();
    }

    @Override
    public boolean hasPendingBindings() {
        synchronized(this) {
            if (mDirtyFlags != 0) {
                return true;
            }
        }
        return false;
    }

    @Override
    public void setViewModel(jp.soldario.userapp.view.top.normal_order.normal_on_order.NormalOnOrderFragmentViewModel ViewModel) {
        this.mViewModel = ViewModel;
        synchronized(this) {
            // Bit 0x2 likewise lies inside both masks, so a new view model rewires the click
            // listener to it.
            mDirtyFlags |= 0x2L;
        }
        notifyPropertyChanged(85);
        super.requestRebind();
    }

    @Override
    public boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        // Only slot 0, the state flow, is observed; other ids report no change.
        switch (localFieldId) {
            case 0 :
                return onChangeModelLiveData((StateFlow) object, fieldId);
        }
        return false;
    }

    @Override
    public void executeBindings() {
        long dirtyFlags = 0;
        synchronized(this) {
            dirtyFlags = mDirtyFlags;
            mDirtyFlags = 0;
        }
        NormalOnOrderFragmentViewModel viewModel = mViewModel;
        // Defaults used when state, slide bar state or button spec is missing: no icon, disabled,
        // no badge, null text and colour 0.
        int labelRes = 0;
        boolean isEnabledButton = false;
        String text = null;
        int notSlidableBackgroundColor = 0;
        int notSlidableTextColor = 0;
        boolean showButtonIconBadge = false;
        String buttonText = null;
        Integer buttonIcon = null;
        OrderModelHolder buttonClickListener = null;
        if ((dirtyFlags & 0x7L) != 0) {
            StateFlow uiState = null;
            if (viewModel != null) {
                uiState = viewModel.getUiState();
            }
            // Re-registers slot 0 to the current flow, so later emissions come back through
            // onChangeModelLiveData.
            ViewDataBindingKtx.updateStateFlowRegistration(this, 0, uiState);
            NormalOnOrderFragmentUiModel uiModel = null;
            if (uiState != null) {
                uiModel = (NormalOnOrderFragmentUiModel) uiState.getValue();
            }
            Slidable slideBarState = null;
            if (uiModel != null) {
                slideBarState = uiModel.getSlideBarState();
            }
            Slidable.SlidableWithButton.ButtonSpec buttonSpec = null;
            if (slideBarState != null) {
                // The text is resolved against the root view's context; the not-slidable text
                // colour is read back from the slide bar itself and written to it again below.
                text = slideBarState.getText(getRoot().getContext());
                buttonSpec = slideBarState.getButtonSpec();
                notSlidableBackgroundColor = slideBarState.getColor();
                notSlidableTextColor = this.mSlideBar.getNotSlidableTextColor();
            }
            if (buttonSpec != null) {
                showButtonIconBadge = buttonSpec.getShowButtonIconBadge();
                buttonIcon = buttonSpec.getButtonIcon();
                isEnabledButton = buttonSpec.isEnabled();
                labelRes = buttonSpec.getButtonTextRes();
            }
            // The label is resolved on every pass through this branch, from whatever labelRes the
            // button spec gave.
            buttonText = getRoot().getContext().getString(labelRes);
            // The listener is rebuilt only for a new view model or a full rebind. For example,
            // flags 0x1 give 0x1 & 0x6 = 0, so buttonClickListener stays null and the setter below
            // is skipped.
            if ((dirtyFlags & 0x6L) != 0 && viewModel != null) {
                OrderModelHolder holder = mOrderModelHolder;
                if (holder == null) {
                    holder = new OrderModelHolder();
                    mOrderModelHolder = holder;
                }
                // Inside this check the view model is non-null, so bindModel returns the holder
                // itself.
                buttonClickListener = holder.bindModel(viewModel);
            }
        }
        if ((dirtyFlags & 0x7L) != 0) {
            // All seven appearance setters run together whenever any of the three bits is set.
            SlideBarKt.setButtonIcon(this.mSlideBar, buttonIcon);
            SlideBarKt.setButtonText(this.mSlideBar, buttonText);
            SlideBarKt.setIsEnabledButton(this.mSlideBar, isEnabledButton);
            SlideBarKt.setNotSlidableBackgroundColor(this.mSlideBar, notSlidableBackgroundColor);
            SlideBarKt.setNotSlidableTextColor(this.mSlideBar, notSlidableTextColor);
            SlideBarKt.setShowButtonIconBadge(this.mSlideBar, showButtonIconBadge);
            SlideBarKt.setText(this.mSlideBar, text);
        }
        if ((dirtyFlags & 0x6L) != 0) {
            SlideBarKt.setButtonClickListener(this.mSlideBar, buttonClickListener);
        }
    }

    /**
     * Function0 adapter that forwards a button click to the view model's onClickMessage.
     */
    public static class OrderModelHolder implements Function0 {
        /**
         * Set by bindModel; invoke reads it, so bindModel must be called before a click is
         * delivered.
         */
        public NormalOnOrderFragmentViewModel model;

        /**
         * Stores the model and returns this holder, or null when the model is null, so the slide
         * bar gets no listener in that case.
         */
        public OrderModelHolder bindModel(NormalOnOrderFragmentViewModel model) {
            this.model = model;
            return (model == null) ? null : this;
        }

        @Override
        public Unit invoke() {
            this.model.onClickMessage();
            return null;
        }
    }

    @Override // androidx.databinding.ViewDataBinding
    public boolean setVariable(int variableId, Object variable) {
        boolean variableSet = true;
        // Only the viewModel variable is accepted; any other id returns false.
        if (jp.soldario.userapp.BR.viewModel == variableId) {
            setViewModel((jp.soldario.userapp.view.top.normal_order.normal_on_order.NormalOnOrderFragmentViewModel) variable);
        } else {
            variableSet = false;
        }
        return variableSet;
    }
}
