/*
 * Binds a credit card list screen to MenuCreditCardListViewModel. It watches the view model's UI
 * state flow and pushes that flow's item list into a RecyclerView. It also passes the view model
 * and an adapter action to an included two-text layout, mEmptyState. Dirty bits record what
 * changed: a flow emission, a change in the included binding, a new view model, or a full rebind.
 * executeBindings uses masks over those bits to decide which views to refresh. The included
 * binding is invalidated, checked for pending work, given the lifecycle owner and executed
 * alongside this one.
 */
package app.databinding;

import android.util.SparseIntArray;
import android.view.View;

import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.databinding.DataBindingComponent;
import androidx.databinding.ViewDataBinding;
import androidx.databinding.ViewDataBindingKtx;
import androidx.lifecycle.LifecycleOwner;

import java.util.List;

import kotlinx.coroutines.flow.StateFlow;

import jp.soldario.userapp.viewmodel.payment.MenuCreditCardListViewModel;

import app.di2.ResourceIds3;
import app.di2.ResourceIds4;
import app.payment.ui.ItemAdapterExtensionsKt;
import app.payment.ui.CreditCardListUiModel;

public class CreditCardListBinding2 extends CreditCardListBinding {

    public static final ViewDataBinding.IncludedLayouts sIncludes;

    static {
        // Sized for all five binding slots. The views inside slot 1 (the footer layout) include
        // item_add_payment_method, whose binding is placed in slot 4.
        sIncludes = new ViewDataBinding.IncludedLayouts(5);
        sIncludes.setIncludes(1, new String[]{"item_add_payment_method"}, new int[]{4}, new int[]{ResourceIds4.item_add_payment_method});
    }

    public static final SparseIntArray sViewsWithIds;

    static {
        sViewsWithIds = new SparseIntArray();
        // cardListBottom is the only view found by id, in slot 3.
        sViewsWithIds.put(ResourceIds3.cardListBottom, 3);
    }

    public final ConstraintLayout contentLayout;

    public final ConstraintLayout footerLayout;

    // 0x1: ui state changed, 0x2: included binding changed, 0x4: view model set, 0x8: full rebind
    public long mDirtyFlags = -1L;

    public CreditCardListBinding2(DataBindingComponent bindingComponent, View root) {
        // Five slots: 0 is the content layout, 1 the footer, 2 the card list, 3 the bottom view,
        // and 4 the included binding.
        this(bindingComponent, root,  ViewDataBinding.mapBindings(bindingComponent, root, 5, sIncludes, sViewsWithIds));
    }

    public CreditCardListBinding2(DataBindingComponent bindingComponent, View root, Object[] bindings) {
        // Two local fields: 0 is the UI state flow registered in executeBindings, and 1 is the
        // included TwoTextBinding.
        super(bindingComponent, root, 2, (TwoTextBinding) bindings[4],(androidx.recyclerview.widget.RecyclerView) bindings[2],(android.view.View) bindings[3]);
        this.contentLayout = (androidx.constraintlayout.widget.ConstraintLayout) bindings[0];
        this.contentLayout.setTag(null);
        this.footerLayout = (androidx.constraintlayout.widget.ConstraintLayout) bindings[1];
        this.footerLayout.setTag(null);
        // Links mEmptyState to this binding as its container, so a rebind it requests goes through
        // this binding.
        setContainedBinding(this.mEmptyState);
        this.mCardList.setTag(null);
        setRootTag(root);
        invalidateAll();
    }

    /**
     * Field id 0 covers any property change on the included binding. Bit 0x2 falls outside both
     * masks that executeBindings tests (0x2 & 0xd and 0x2 & 0xc are 0), so such a change only
     * reaches the executeBindingsOn(mEmptyState) call at the end.
     */
    private boolean onChangeItemAddPaymentMethod(TwoTextBinding ItemAddPaymentMethod, int fieldId) {
        switch (fieldId) {
            case 0: {
                synchronized (this) {
                    mDirtyFlags |= 0x2L;
                }
                return true;
            }
        }
        return false;
    }

    /**
     * A new value on the registered flow sets bit 0x1, which makes executeBindings re-read the
     * state and resubmit the items.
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
                mDirtyFlags = 0x8L;
        }
        // The included binding keeps its own dirty flags, so it has to be invalidated separately
        // for a full refresh.
        mEmptyState.invalidateAll();
        requestRebind();
    }

    @Override
    public boolean hasPendingBindings() {
        synchronized(this) {
            if (mDirtyFlags != 0) {
                return true;
            }
        }
        // Pending work in the included binding counts as pending here, because it is executed from
        // this binding's executeBindings.
        if (mEmptyState.hasPendingBindings()) {
            return true;
        }
        return false;
    }

    @Override
    public void setLifecycleOwner(LifecycleOwner lifecycleOwner) {
        super.setLifecycleOwner(lifecycleOwner);
        // Passes the same owner on, so the included binding observes on the same lifecycle as its
        // container.
        mEmptyState.setLifecycleOwner(lifecycleOwner);
    }

    @Override
    public void setViewModel(jp.soldario.userapp.viewmodel.payment.MenuCreditCardListViewModel ViewModel) {
        this.mViewModel = ViewModel;
        synchronized(this) {
            // Bit 0x4 lies in both masks 0xd and 0xc, so a new view model re-reads the flow and
            // also rewires the adapter action and the included binding.
            mDirtyFlags |= 0x4L;
        }
        notifyPropertyChanged(85);
        super.requestRebind();
    }

    @Override
    public boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        // Routes by the slot used at registration: 0 is the StateFlow from
        // updateStateFlowRegistration, and 1 is the included binding.
        switch (localFieldId) {
            case 0 :
                return onChangeModelLiveData((StateFlow) object, fieldId);
            case 1 :
                return onChangeItemAddPaymentMethod((TwoTextBinding) object, fieldId);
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
        MenuCreditCardListViewModel viewModel = mViewModel;
        kotlin.jvm.functions.Function1 viewModelPaymentMethodListAction = null;
        List creditCardListUiModelItems;
        // 0xd is 0x1 | 0x4 | 0x8, so the list is recomputed on a flow emission, a new view model
        // or a full rebind.
        if ((dirtyFlags & 0xdL) != 0) {
            StateFlow uiStateFlow = null;
            if (viewModel != null) {
                uiStateFlow = viewModel.getUiStateFlow();
            }
            // Re-registers local field 0 to the current flow, replacing any earlier one, so
            // emissions come back through onChangeModelLiveData.
            ViewDataBindingKtx.updateStateFlowRegistration(this, 0, uiStateFlow);
            CreditCardListUiModel creditCardListUiModel = null;
            if (uiStateFlow != null) {
                creditCardListUiModel = (CreditCardListUiModel) uiStateFlow.getValue();
            }
            // The items stay null if the view model, the flow or its current value is null.
            creditCardListUiModelItems = creditCardListUiModel != null ? creditCardListUiModel.getItems() : null;
            // The adapter action is fetched only for a new view model or a full rebind (0xc). For
            // example, flags 0x1 give 0x1 & 0xc = 0, so an ordinary emission resubmits items
            // without touching the action.
            if ((dirtyFlags & 0xcL) != 0 && viewModel != null) {
                viewModelPaymentMethodListAction = viewModel.getPrivatePaymentMethodListAdapterUiAction();
            }
        } else {
            creditCardListUiModelItems = null;
        }
        if ((dirtyFlags & 0xcL) != 0) {
            this.mEmptyState.setViewModel(viewModel);
            ItemAdapterExtensionsKt.dispatchUiAction(this.mCardList, viewModelPaymentMethodListAction);
        }
        if ((dirtyFlags & 0xdL) != 0) {
            // Items are resubmitted on every state emission, and null is passed when there is no
            // current model.
            ItemAdapterExtensionsKt.submitItems(this.mCardList, creditCardListUiModelItems);
        }
        // Runs whatever the included binding has pending, on every pass, including passes where
        // only bit 0x2 was set.
        executeBindingsOn(mEmptyState);
    }

    @Override // androidx.databinding.ViewDataBinding
    public boolean setVariable(int variableId, Object variable) {
        boolean variableSet = true;
        // Only the viewModel variable is accepted; any other id returns false.
        if (jp.soldario.userapp.BR.viewModel == variableId) {
            setViewModel((jp.soldario.userapp.viewmodel.payment.MenuCreditCardListViewModel) variable);
        } else {
            variableSet = false;
        }
        return variableSet;
    }
}
