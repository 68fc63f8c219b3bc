/*
 * Shows the link state of an external service taken from ExternalServiceLinkViewModel. A StateFlow
 * of UiState drives the visibility of two buttons and two layouts, a title text, and the checked
 * and selected states of the header_menu include. setViewModel stores the model and sets bit 0x4.
 * executeBindings then reads the flow and registers on it under local field id 0, so each emission
 * comes back through onFieldChange as bit 0x1. Bit 0x8 means full invalidation and also applies
 * constant settings to the include, and bit 0x2 marks a change in the include.
 */
package app.databinding;

import android.util.SparseIntArray;
import android.view.View;
import android.widget.Button;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.databinding.DataBindingComponent;
import androidx.databinding.ViewDataBinding;
import androidx.databinding.ViewDataBindingKtx;
import androidx.lifecycle.LifecycleOwner;

import app.di2.ResourceIds3;
import app.di2.ResourceIds4;
import app.map.state.TextViewExtKt;
import kotlinx.coroutines.flow.StateFlow;
import jp.soldario.userapp.domain.model.ui.Text;
import jp.soldario.userapp.viewmodel.externalLink.ExternalServiceLinkViewModel;

public class ExternalServiceLinkBinding2 extends ExternalServiceLinkBinding {

    public static final ViewDataBinding.IncludedLayouts sIncludes = new ViewDataBinding.IncludedLayouts(8);
    public static final SparseIntArray sViewsWithIds;
    public long mDirtyFlags = -1L;
    // views
    public final LinearLayout mboundView0;
    public final LinearLayout externalLinkLayout;
    public final LinearLayout emptyStateLayout;

    static {
        // The header_menu include is inside the root (view 0) at bindings index 6, while index 7,
        // the note text, is found by its id through sViewsWithIds.
        sIncludes.setIncludes(0,
            new String[] {"header_menu"},
            new int[] {6},
            new int[] {ResourceIds4.layoutHeaderMenu});
        sViewsWithIds = new SparseIntArray();
        sViewsWithIds.put(ResourceIds3.serviceLinkNoteText, 7);
    }

    public ExternalServiceLinkBinding2(@androidx.annotation.Nullable DataBindingComponent bindingComponent, @androidx.annotation.NonNull View root) {
        this(bindingComponent, root, mapBindings(bindingComponent, root, 8, sIncludes, sViewsWithIds));
    }

    public ExternalServiceLinkBinding2(DataBindingComponent bindingComponent, View root, Object[] bindings) {
        // Slots follow the layout's tag order: 1 title text, 2 and 3 the two LinearLayouts, 4
        // secondary button, 5 link button, 6 include, 7 note text, 0 root, eight in all to match
        // mapBindings.
        super(bindingComponent, root, 2
            , (Button) bindings[5]
            , (HeaderMenuBinding) bindings[6]
            , (Button) bindings[4]
            , (TextView) bindings[1]
            , (TextView) bindings[7]
            );
        this.mLinkButton.setTag(null);
        setContainedBinding(this.mToolbarInclude);
        this.mSecondaryButton.setTag(null);
        this.mTitleText.setTag(null);
        this.mboundView0 = (LinearLayout) bindings[0];
        this.mboundView0.setTag(null);
        this.externalLinkLayout = (LinearLayout) bindings[2];
        this.externalLinkLayout.setTag(null);
        this.emptyStateLayout = (LinearLayout) bindings[3];
        this.emptyStateLayout.setTag(null);
        setRootTag(root);
        // Leaves only 0x8 set, so the first pass runs both the state block (mask 0xd) and the
        // constant include block (mask 0x8).
        invalidateAll();
    }

    private boolean onHeaderMenuChanged(SettingsDialogBinding HeaderMenu, int fieldId) {
        if (fieldId == 0) {
            synchronized(this) {
                mDirtyFlags |= 0x2L;
                return true;
            }
        }
        return false;
    }

    private boolean onStateChanged(StateFlow state, int fieldId) {
        if (fieldId == 0) {
            synchronized(this) {
                mDirtyFlags |= 0x1L;
                return true;
            }
        }
        return false;
    }

    @Override
    public boolean hasPendingBindings() {
        synchronized(this) {
            if (mDirtyFlags != 0) {
                return true;
            }
        }
        if (mToolbarInclude.hasPendingBindings()) {
            return true;
        }
        return false;
    }

    @Override
    public void invalidateAll() {
        synchronized(this) {
            mDirtyFlags = 0x8L;
        }
        mToolbarInclude.invalidateAll();
        requestRebind();
    }

    @Override
    public boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        // Local id 0 is the StateFlow registered in executeBindings and id 1 is the include; any
        // other id returns false.
        switch (localFieldId) {
            case 0 :
                return onStateChanged((StateFlow) object, fieldId);
            case 1 :
                return onHeaderMenuChanged((SettingsDialogBinding) object, fieldId);
        }
        return false;
    }

    @Override
    public void setLifecycleOwner(@androidx.annotation.Nullable LifecycleOwner lifecycleOwner) {
        super.setLifecycleOwner(lifecycleOwner);
        mToolbarInclude.setLifecycleOwner(lifecycleOwner);
    }

    @Override
    public void setViewModel(@androidx.annotation.Nullable ExternalServiceLinkViewModel ViewModel) {
        this.mViewModel = ViewModel;
        // Bit 0x4 makes the next pass call getExpenseServiceAccountLinkState again, since a new
        // model can bring a different flow.
        synchronized(this) {
            mDirtyFlags |= 0x4L;
        }
        notifyPropertyChanged(85);
        super.requestRebind();
    }

    @Override
    public void executeBindings() {
        long dirtyFlags;
        // The flags are copied and zeroed under the lock, so a change that arrives during the pass
        // sets fresh bits for the next pass.
        synchronized(this) {
            dirtyFlags = mDirtyFlags;
            mDirtyFlags = 0;
        }
        ExternalServiceLinkViewModel viewModel = mViewModel;
        // 0xd is 0x1 (flow emitted), 0x4 (new view model) and 0x8 (full invalidation); any one of
        // them recomputes every value derived from the state.
        long viewModelDirtyFlags = dirtyFlags & 0xdL;
        boolean isExpiredLinkMirairo;
        boolean isValidLinkMirairo;
        Text mirairoLinkDescriptionRemarks;
        int secondaryButtonVisibility;
        int emptyStateVisibility;
        int externalLinkVisibility;
        int linkButtonVisibility;
        if (viewModelDirtyFlags != 0L) {
            StateFlow expenseServiceAccountLinkState;
            if (viewModel != null) {
                // read viewModel.expenseServiceAccountLinkState
                expenseServiceAccountLinkState = viewModel.getExpenseServiceAccountLinkState();
            } else {
                expenseServiceAccountLinkState = null;
            }
            // Moves the listener to the current flow, or drops it when the model or its flow is
            // null, so later emissions reach onStateChanged as bit 0x1.
            ViewDataBindingKtx.updateStateFlowRegistration(this, 0, expenseServiceAccountLinkState);
            ExternalServiceLinkViewModel.UiState state;
            if (expenseServiceAccountLinkState != null) {
                // read viewModel.expenseServiceAccountLinkState.value
                state = (ExternalServiceLinkViewModel.UiState) expenseServiceAccountLinkState.getValue();
            } else {
                state = null;
            }
            boolean isLinkMirairo;
            if (state != null) {
                isExpiredLinkMirairo = state.isExpiredLinkMirairo();
                isValidLinkMirairo = state.isValidLinkMirairo();
                mirairoLinkDescriptionRemarks = state.getMirairoLinkDescriptionRemarks();
                isLinkMirairo = state.isLinkMirairo();
            } else {
                mirairoLinkDescriptionRemarks = null;
                isLinkMirairo = false;
                isExpiredLinkMirairo = false;
                isValidLinkMirairo = false;
            }
            if (viewModelDirtyFlags != 0L) {
                dirtyFlags |= isExpiredLinkMirairo ? 0x20L : 0x10L;
            }
            if ((dirtyFlags & 0xdL) != 0L) {
                dirtyFlags |= isValidLinkMirairo ? 0x200L : 0x100L;
            }
            if ((dirtyFlags & 0xdL) != 0L) {
                dirtyFlags |= isLinkMirairo ? 0x880L : 0x440L;
            }
            // For example, an expired link (expired true, valid false) shows emptyStateLayout and
            // hides externalLinkLayout; a valid link does the reverse.
            emptyStateVisibility = isExpiredLinkMirairo ? View.VISIBLE : View.GONE;
            externalLinkVisibility = isValidLinkMirairo ? View.VISIBLE : View.GONE;
            linkButtonVisibility = isLinkMirairo ? View.VISIBLE : View.GONE;
            // the secondary button is shown only while no link exists
            secondaryButtonVisibility = isLinkMirairo ? View.GONE : View.VISIBLE;
        } else {
            // These zero defaults are never applied, because the block that writes the views needs
            // the same 0xd bits that would have led into the branch above.
            mirairoLinkDescriptionRemarks = null;
            secondaryButtonVisibility = 0;
            isExpiredLinkMirairo = false;
            isValidLinkMirairo = false;
            emptyStateVisibility = 0;
            externalLinkVisibility = 0;
            linkButtonVisibility = 0;
        }
        if ((dirtyFlags & 0xdL) != 0L) {
            this.mLinkButton.setVisibility(linkButtonVisibility);
            // The include's checked and selected states follow the expired and valid flags
            // directly rather than any view's visibility.
            mToolbarInclude.setChecked(isExpiredLinkMirairo);
            mToolbarInclude.setSelected(isValidLinkMirairo);
            this.mSecondaryButton.setVisibility(secondaryButtonVisibility);
            TextViewExtKt.applyText(this.mTitleText, mirairoLinkDescriptionRemarks);
            this.externalLinkLayout.setVisibility(externalLinkVisibility);
            this.emptyStateLayout.setVisibility(emptyStateVisibility);
        }
        // Runs only on full invalidation, so later state changes do not reapply these constant
        // include settings.
        if ((dirtyFlags & 0x8L) != 0L) {
            mToolbarInclude.setPrimaryVisible(false);
            mToolbarInclude.setSecondaryVisible(false);
            mToolbarInclude.setLoading(false);
        }
        // Runs on every pass, so the include applies its own pending changes whether or not any
        // bit of this binding was set.
        executeBindingsOn(mToolbarInclude);
    }

    @Override // androidx.databinding.ViewDataBinding
    public boolean setVariable(int variableId, Object variable) {
        boolean variableSet = true;
        if (jp.soldario.userapp.BR.viewModel == variableId) {
            setViewModel((ExternalServiceLinkViewModel) variable);
        } else {
            variableSet = false;
        }
        return variableSet;
    }
}
