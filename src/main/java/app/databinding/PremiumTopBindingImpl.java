/*
 * Binds the premium top screen to a view model. A container's visibility and a button's text
 * follow a LiveData of screen state, the button's click goes to the view model's joinSubscription,
 * and an included menu panel binding gets its own view model. Setting the view model or a LiveData
 * change sets a dirty bit and requests a rebind. executeBindings clears the bits, reads the view
 * model, re-registers the LiveData at slot 0, writes the views and then runs the included binding.
 * Bit 1 is a LiveData change, bit 2 a new view model and bit 4 a full invalidate.
 */
package app.databinding;

import android.util.SparseIntArray;
import android.view.View;
import android.webkit.WebView;
import android.widget.Button;
import android.widget.FrameLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.appcompat.widget.LinearLayoutCompat;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.core.widget.NestedScrollView;
import androidx.databinding.DataBindingComponent;
import androidx.databinding.ViewDataBinding;
import androidx.lifecycle.LifecycleOwner;
import androidx.lifecycle.LiveData;

import app.binding.util.ClickAction;
import app.binding.util.ViewClickKt;
import app.map.state.TextViewExtKt;
import app.di2.ResourceIds3;
import app.di2.ResourceIds4;
import app.viewmodel.premium.PremiumViewModelContract;
import jp.soldario.userapp.domain.model.ui.Text;
import jp.soldario.userapp.domain.model.ui.premium.PremiumTop;
import jp.soldario.userapp.viewmodel.premium.PremiumViewModel;

public class PremiumTopBindingImpl extends PremiumBinding {

    @Nullable
    public static final ViewDataBinding.IncludedLayouts sIncludes;
    public static final SparseIntArray sViewsWithIds;

    static {
        // Seven binding slots. The layout at slot 1 (contentLayout) includes
        // premium_top_menu_panel, whose binding lands in slot 4 and whose layout ID is
        // ResourceIds4.premiumTopMenuPanel.
        sIncludes = new ViewDataBinding.IncludedLayouts(7);
        sIncludes.setIncludes(
                1,
                new String[]{"premium_top_menu_panel"},
                new int[]{4},
                new int[]{ResourceIds4.premiumTopMenuPanel}
        );

        // scrollView and webView are found by ID at slots 5 and 6.
        sViewsWithIds = new SparseIntArray();
        sViewsWithIds.put(ResourceIds3.scrollView, 5);
        sViewsWithIds.put(ResourceIds3.webView, 6);
    }

    // views
    @NonNull
    public final ConstraintLayout rootLayout;
    @NonNull
    public final LinearLayoutCompat contentLayout;
    @NonNull
    public final PageDetailBinding menuPanel;

    // click handler, created on first bind
    @Nullable
    public PremiumClickHandler mPresenter;

    public PremiumTopBindingImpl(@NonNull DataBindingComponent bindingComponent, @NonNull View root) {
        this(bindingComponent, root, ViewDataBinding.mapBindings(bindingComponent, root, 7, sIncludes, sViewsWithIds));
    }

    // dirty flag
    public long mDirtyFlags = 0xffffffffffffffffL;

    public PremiumTopBindingImpl(
            DataBindingComponent bindingComponent,
            View root,
            @NonNull Object[] bindings
    ) {
        // One observable field, matching the single LiveData registered at slot 0 in
        // executeBindings.
        super(
                bindingComponent,
                root,
                1,
                (FrameLayout) bindings[2],
                (Button) bindings[3],
                (NestedScrollView) bindings[5],
                (WebView) bindings[6]
        );
        this.mContainer.setTag(null);
        this.mButton.setTag(null);
        this.rootLayout = (ConstraintLayout) bindings[0];
        this.rootLayout.setTag(null);
        this.contentLayout = (LinearLayoutCompat) bindings[1];
        this.contentLayout.setTag(null);
        this.menuPanel = (PageDetailBinding) bindings[4];
        // Registers the panel as a contained binding, so its rebind requests go through this
        // binding.
        setContainedBinding(this.menuPanel);
        setRootTag(root);
        invalidateAll();
    }

    @Override
    public boolean hasPendingBindings() {
        synchronized (this) {
            if (mDirtyFlags != 0) {
                return true;
            }
        }
        // Pending if either this binding or the included panel has unapplied changes.
        return this.menuPanel.hasPendingBindings();
    }

    @Override
    public void invalidateAll() {
        synchronized (this) {
            // Bit 4 falls in both the 7 and 6 masks, so the next pass rewrites all views and
            // rebinds both the click handler and the panel view model.
            mDirtyFlags = 4L;
        }
        // The panel keeps its own flags, so it has to be invalidated separately.
        this.menuPanel.invalidateAll();
        requestRebind();
    }

    @Override
    public boolean onFieldChange(
            int localFieldId,
            Object object,
            int fieldId
    ) {
        // Slot 0 is the menu panel state LiveData. fieldId 0 means its value changed, which sets
        // bit 1 so only the visibility and the text are refreshed.
        if (localFieldId == 0) {
            return onChangeViewModelData(
                    (LiveData) object,
                    fieldId
            );
        }
        return false;
    }

    @Override
    public void setLifecycleOwner(@Nullable LifecycleOwner lifecycleOwner) {
        super.setLifecycleOwner(lifecycleOwner);
        // Forwards the owner so LiveData in the panel is observed under the same lifecycle.
        this.menuPanel.setLifecycleOwner(lifecycleOwner);
    }

    @Override
    public void setViewModel(@Nullable PremiumViewModel viewModel) {
        this.mViewModel = viewModel;
        synchronized (this) {
            // Bit 2 falls in both the 7 and 6 masks, so the state, the click handler and the panel
            // view model are all re-read.
            mDirtyFlags |= 2L;
        }
        notifyPropertyChanged(85);
        super.requestRebind();
    }

    public final boolean onChangeViewModelData(
            LiveData data,
            int fieldId
    ) {
        if (fieldId == 0) {
            synchronized (this) {
                mDirtyFlags |= 1L;
            }
            return true;
        }
        return false;
    }

    @SuppressWarnings("BooleanMethodIsAlwaysInverted")

    @Override
    public void executeBindings() {
        long dirtyFlags;
        synchronized (this) {
            // Snapshot and clear under the lock, so changes arriving mid-pass set bits for the
            // next pass.
            dirtyFlags = mDirtyFlags;
            mDirtyFlags = 0;
        }

        PremiumViewModel viewModel = this.mViewModel;
        int visibilityApplyVisibilityParam = 0;
        Text textValuePremiumTopDescriptionText = null;
        PremiumClickHandler actionValue = null;
        PremiumViewModelContract viewModel_ = null;

        long branch = dirtyFlags & 7L;

        if (branch != 0L) {
            LiveData<PremiumTop> liveData = null;
            PremiumTop value_ = null;

            // Only a new view model or a full invalidate rebinds the presenter and reads
            // menuPanelViewModel. With a null view model both stay null, so the click listener and
            // the panel view model are cleared.
            if ((dirtyFlags & 6L) != 0) {
                if (viewModel != null) {
                    // read mPresenter
                    PremiumClickHandler mPresenter_ = this.mPresenter;

                    if (mPresenter_ == null) {
                        mPresenter_ = new PremiumClickHandler();
                        this.mPresenter = mPresenter_;
                    }

                    PremiumClickHandler bindResult = (mPresenter_.bind(viewModel));

                    actionValue = bindResult;

                    // read viewModel.menuPanelViewModel
                    PremiumViewModelContract viewModelMenuPanelViewModel_ = viewModel.getMenuPanelViewModel();

                    viewModel_ = viewModelMenuPanelViewModel_;
                }
            }

            if (viewModel != null) {
                // read viewModel.menuPanelState
                LiveData<PremiumTop> viewModelMenuPanelState_ = viewModel.getMenuPanelState();

                liveData = viewModelMenuPanelState_;
            }

            // Called even with null, so the previous view model's LiveData stops being observed
            // when the view model is replaced or removed.
            updateLiveDataRegistration(0, liveData);

            if (liveData != null) {
                PremiumTop value__ = liveData.getValue();

                value_ = value__;
            }

            // With no state value, visibility stays 0 (View.VISIBLE) and the text stays null.
            if (value_ != null) {
                // read PremiumTopValue.visibility
                int premiumTopValueVisibility = value_.getVisibility();

                visibilityApplyVisibilityParam = premiumTopValueVisibility;

                // read PremiumTopValue.descriptionText
                Text premiumTopValueDescriptionText = value_.getDescriptionText();

                textValuePremiumTopDescriptionText = premiumTopValueDescriptionText;
            }
        }

        if (branch != 0L) {
            int applyVisibilityParam = visibilityApplyVisibilityParam;

            this.mContainer.setVisibility(applyVisibilityParam);

            Text applyText = textValuePremiumTopDescriptionText;

            TextViewExtKt.applyText(
                    this.mButton,
                    applyText
            );
        }

        // The listener and the panel view model change only with bit 2 or 4; a LiveData update
        // alone leaves them as they were.
        if ((dirtyFlags & 6L) != 0) {
            PremiumClickHandler onClickListener1 = actionValue;

            ViewClickKt.setDebouncedClickListener(
                    this.mButton,
                    onClickListener1
            );

            // include_menuPanel_viewModel = viewModel.menuPanelViewModel
            PremiumViewModelContract include_menuPanel_viewModel = viewModel_;

            this.menuPanel.setViewModel(include_menuPanel_viewModel);
        }
        // Runs the panel's pending bindings right after this one, so it reflects the view model
        // just set.
        executeBindingsOn(this.menuPanel);
    }

    /**
     * ClickAction that forwards a click to the view model it was last bound to.
     */
    public static class PremiumClickHandler implements ClickAction {

        @Nullable
        public PremiumViewModel viewModel;

        /**
         * Returns itself, or null for a null view model. This lets the caller pass the result
         * straight in as the listener and clear it when there is no view model.
         */
        public PremiumClickHandler bind(@Nullable PremiumViewModel value) {
            this.viewModel = value;
            return value == null ? null : this;
        }

        @Override
        public void perform() {
            // Uses the view model from the most recent bind.
            viewModel.joinSubscription();
        }
    }

    @Override // androidx.databinding.ViewDataBinding
    public boolean setVariable(int variableId, Object variable) {
        boolean variableSet = true;
        // Only the viewModel id is accepted; any other id returns false.
        if (jp.soldario.userapp.BR.viewModel == variableId) {
            setViewModel((PremiumViewModel) variable);
        } else {
            variableSet = false;
        }
        return variableSet;
    }
}
