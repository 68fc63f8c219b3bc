/*
 * Binds the cancellation-fee payment method list view model to a layout with two recycler views, a
 * content group and two included layouts. Each changeable input owns one bit in mDirtyFlags.
 * Setters and observer callbacks set bits and request a rebind. executeBindings takes and clears
 * the bits, then updates only the views whose inputs changed. The two included bindings are
 * registered as children, so invalidation, the lifecycle owner, pending checks and execution are
 * all passed on to them.
 */
package app.databinding;

import android.util.SparseIntArray;
import android.view.View;

import androidx.appcompat.widget.Toolbar;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.constraintlayout.widget.Group;
import androidx.coordinatorlayout.widget.CoordinatorLayout;
import androidx.databinding.DataBindingComponent;
import androidx.databinding.ViewDataBinding;
import androidx.databinding.ViewDataBindingKtx;
import androidx.fragment.app.FragmentContainerView;
import androidx.lifecycle.LifecycleOwner;
import androidx.recyclerview.widget.RecyclerView;

import java.util.List;

import kotlin.jvm.functions.Function1;
import app.cancelfee.CancelFeePaymentMethodListFragmentUiModel;
import app.cancelfee.RecyclerViewKt2;
import kotlinx.coroutines.flow.StateFlow;
import app.payment.ui.SectionAdapterExtensionsKt;
import app.res.LayoutIds;
import app.res.ViewIds;
import jp.soldario.userapp.viewmodel.top.pay_cancellation_fee.CancelFeePaymentMethodListActivityViewModel;

public class CancelFeePaymentMethodListActivityBinding extends CancelFeePaymentMethodListBinding {

    public static final ViewDataBinding.IncludedLayouts sIncludes;
    public static final SparseIntArray sViewsWithIds;
    static {
        // Eleven slots, the same count that is later passed to mapBindings: slot 0 is the root,
        // and slots 1 to 10 are the other views and includes.
        sIncludes = new ViewDataBinding.IncludedLayouts(
                11);
        String[] includedLayIncludes = new String[] {
                "recycler_credit_card_header",
                "item_add_payment_method"
        };
        int[] includedLayIndexes = new int[] {
                7,
                8
        };
        // Both includes sit under the view in slot 1, which the constructor reads as
        // contentLayout. The header goes to slot 7 and the add-method item to slot 8, the slots
        // the constructor casts them from.
        sIncludes.setIncludes(1,
                includedLayIncludes,
                includedLayIndexes,
                new int[] {
                    LayoutIds.creditCardHeaderLayout,
                    LayoutIds.addPaymentMethodLayout
                });
        // Views found by their id rather than by a binding tag get their slot here: divider 5,
        // footer 6, toolbar 9, fragment container 10.
        sViewsWithIds = new SparseIntArray();
        CancelFeePaymentMethodListActivityBinding.sViewsWithIds.put(ViewIds.dividerView, 5);
        CancelFeePaymentMethodListActivityBinding.sViewsWithIds.put(ViewIds.footerView, 6);
        CancelFeePaymentMethodListActivityBinding.sViewsWithIds.put(ViewIds.toolbar, 9);
        CancelFeePaymentMethodListActivityBinding.sViewsWithIds.put(ViewIds.fragmentContainer, 10);
    }
    // views
    public final CoordinatorLayout rootLayout;
    public final ConstraintLayout contentLayout;

    /**
     * Bits are 0x1 header binding, 0x2 ui state flow, 0x4 add-method binding, 0x8 view model and
     * 0x10 full refresh. The all-ones start is replaced with 0x10 by the constructor's
     * invalidateAll.
     */
    public long mDirtyFlags = -1L;

    public CancelFeePaymentMethodListActivityBinding(DataBindingComponent bindingComponent,
            View root) {
        this(bindingComponent, root, ViewDataBinding.mapBindings(
                bindingComponent, root, 11, sIncludes, sViewsWithIds));
    }
    /**
     * The 3 passed to super is the number of observed local fields, ids 0 to 2 in onFieldChange.
     * Tagged views have their tags cleared once captured. setContainedBinding makes the includes
     * children of this binding, and the closing invalidateAll schedules the first full pass.
     */
    public CancelFeePaymentMethodListActivityBinding(DataBindingComponent bindingComponent, View root,
            Object[] bindings) {
        super(bindingComponent, root, 3
            , (Group) bindings[4]
            , (FragmentContainerView) bindings[10]
            , (RecyclerView) bindings[3]
            , (View) bindings[5]
            , (RecyclerView) bindings[2]
            , (TwoTextBinding) bindings[8]
            , (LabelBinding2) bindings[7]
            , (View) bindings[6]
            , (Toolbar) bindings[9]
        );
        this.groupContent.setTag(null);
        this.creditCardRecycler.setTag(null);
        this.rootLayout = (CoordinatorLayout) bindings[0];
        this.rootLayout.setTag(null);
        this.contentLayout = (ConstraintLayout) bindings[1];
        this.contentLayout.setTag(null);
        this.addMethodRecycler.setTag(null);
        setContainedBinding(this.addPaymentMethodItem);
        setContainedBinding(this.creditCardHeader);
        setRootTag(root);
        invalidateAll();
    }

    @Override
    public boolean hasPendingBindings() {
        synchronized(this) {
            if (mDirtyFlags != 0) {
                return true;
            }
        }
        if (creditCardHeader.hasPendingBindings()) {
            return true;
        }
        if (addPaymentMethodItem.hasPendingBindings()) {
            return true;
        }
        return false;
    }

    /**
     * Overwrites rather than ORs, because 0x10 is in both masks of executeBindings and already
     * forces every update. The children are invalidated as well so their views refresh in the same
     * pass.
     */
    @Override
    public void invalidateAll() {
        synchronized(this) {
                mDirtyFlags = 0x10L;
        }
        creditCardHeader.invalidateAll();
        addPaymentMethodItem.invalidateAll();
        requestRebind();
    }

    /**
     * Dispatches on the local field id given at registration: 0 is the header, 1 is the ui state
     * flow registered in executeBindings, and 2 is the add-method item. Other ids return false.
     */
    @Override
    public boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        switch (localFieldId) {
            case 0 :
                return onChangeCreditCardHeader((LabelBinding2) object, fieldId);
            case 1 :
                return onChangePaymentListState((StateFlow) object, fieldId);
            case 2 :
                return onChangeAddPaymentMethod((TwoTextBinding) object, fieldId);
        }
        return false;
    }
    /**
     * Only field id 0 sets bit 0x1; any other id leaves the flags unchanged. Bit 0x1 is in neither
     * mask of executeBindings, so it only makes hasPendingBindings report work until the next
     * pass.
     */
    public final boolean onChangeCreditCardHeader(LabelBinding2 CreditCardHeader, int fieldId) {
        switch (fieldId) {
            case 0:
                {
                    synchronized(this) {
                            mDirtyFlags |= 0x1L;
                    }
                    return true;
                }
        }
        return false;
    }
    /**
     * A flow emission arrives as field id 0 and sets 0x2. That bit is in mask 0x1a but not in
     * 0x18, so the next pass refreshes the lists and visibilities but not the adapter action.
     */
    public final boolean onChangePaymentListState(StateFlow PaymentListState, int fieldId) {
        switch (fieldId) {
            case 0:
                {
                    synchronized(this) {
                            mDirtyFlags |= 0x2L;
                    }
                    return true;
                }
        }
        return false;
    }
    public final boolean onChangeAddPaymentMethod(TwoTextBinding AddPaymentMethod, int fieldId) {
        switch (fieldId) {
            case 0:
                {
                    synchronized(this) {
                            mDirtyFlags |= 0x4L;
                    }
                    return true;
                }
        }
        return false;
    }

    @Override
    public void setLifecycleOwner(LifecycleOwner lifecycleOwner) {
        super.setLifecycleOwner(lifecycleOwner);
        this.creditCardHeader.setLifecycleOwner(lifecycleOwner);
        this.addPaymentMethodItem.setLifecycleOwner(lifecycleOwner);
    }

    /**
     * Bit 0x8 is in both masks, so a new view model re-reads the state flow, lists, visibilities
     * and adapter action on the next pass.
     */
    @Override
    public void setViewModel(CancelFeePaymentMethodListActivityViewModel ViewModel) {
        this.mViewModel = ViewModel;
        synchronized(this) {
            mDirtyFlags |= 0x8L;
        }
        notifyPropertyChanged(85);
        super.requestRebind();
    }

    /**
     * Flags are copied and cleared under the lock, so a change that arrives while views are being
     * written sets fresh bits for a later pass.
     */
    @Override
    public void executeBindings() {
        long dirtyFlags = 0;
        synchronized(this) {
            dirtyFlags = mDirtyFlags;
            mDirtyFlags = 0;
        }
        CancelFeePaymentMethodListActivityViewModel viewModel = mViewModel;
        List creditCardListUiModel = null;
        List paymentAccountListUiModel = null;
        Function1 paymentAccountListAdapterUiAction = null;
        int uiModelPaymentMethodTypeAddPaymentMethodVisibility = 0;
        CancelFeePaymentMethodListFragmentUiModel.PaymentMethodType uiModelPaymentMethodType = null;
        StateFlow uiState = null;
        int uiModelPaymentMethodTypeContentVisibility = 0;
        CancelFeePaymentMethodListFragmentUiModel uiStateValue = null;

        // Mask 0x1a covers full refresh, view model change and flow emission. For example, 0x2 &
        // 0x1a = 0x2, so this block runs.
        if ((dirtyFlags & 0x1aL) != 0) {

            if (viewModel != null) {
                // read mViewModel.uiState
                uiState = viewModel.getUiState();
            }
            // Registration happens before the value is read, so later emissions of this same flow
            // reach onChangePaymentListState.
            ViewDataBindingKtx.updateStateFlowRegistration(this, 1, uiState);


            if (uiState != null) {
                // read mViewModel.uiState.getValue()
                uiStateValue = (CancelFeePaymentMethodListFragmentUiModel) uiState.getValue();
            }


            if (uiStateValue != null) {
                // read mViewModel.uiState.getValue().getPaymentMethodListItems()
                creditCardListUiModel = uiStateValue.getPaymentMethodListItems();
                // read mViewModel.uiState.getValue().getPaymentAccountListItems()
                paymentAccountListUiModel = uiStateValue.getPaymentAccountListItems();
                // read mViewModel.uiState.getValue().getPaymentMethodType()
                uiModelPaymentMethodType = uiStateValue.getPaymentMethodType();
            }


            // A missing payment method type leaves both visibilities at 0, which is View.VISIBLE,
            // so the group and the add-method item show by default.
            if (uiModelPaymentMethodType != null) {
                // read mViewModel.uiState.getValue().getPaymentMethodType().getContentVisibility()
                uiModelPaymentMethodTypeContentVisibility = uiModelPaymentMethodType.getContentVisibility();
                // read mViewModel.uiState.getValue().getPaymentMethodType().getAddPaymentMethodVisibility()
                uiModelPaymentMethodTypeAddPaymentMethodVisibility = uiModelPaymentMethodType.getAddPaymentMethodVisibility();
            }
        }
        // Mask 0x18 covers only full refresh and view model change, because the adapter action
        // comes from the view model itself rather than from its state.
        if ((dirtyFlags & 0x18L) != 0) {

            if (viewModel != null) {
                // read mViewModel.getPaymentAccountListAdapterUiAction()
                paymentAccountListAdapterUiAction = viewModel.getPaymentAccountListAdapterUiAction();
            }
        }
        if ((dirtyFlags & 0x1aL) != 0) {

            this.groupContent.setVisibility(uiModelPaymentMethodTypeContentVisibility);
            RecyclerViewKt2.submitUiModel(this.creditCardRecycler, creditCardListUiModel);
            SectionAdapterExtensionsKt.submitItems(this.addMethodRecycler, paymentAccountListUiModel);
            this.addPaymentMethodItem.getRoot().setVisibility(uiModelPaymentMethodTypeAddPaymentMethodVisibility);
        }
        if ((dirtyFlags & 0x18L) != 0) {

            SectionAdapterExtensionsKt.dispatchUiAction(this.addMethodRecycler, paymentAccountListAdapterUiAction);
            // The view model is passed on as the included add-method binding's variable.
            this.addPaymentMethodItem.setViewModel(viewModel);
        }
        // Children run last, after their variables were set above, so they bind the current view
        // model.
        executeBindingsOn(creditCardHeader);
        executeBindingsOn(addPaymentMethodItem);
    }

    /**
     * Only the viewModel id is accepted; any other id returns false and changes nothing. A value
     * of another type fails the cast.
     */
    @Override // androidx.databinding.ViewDataBinding
    public boolean setVariable(int variableId, Object variable) {
        boolean variableSet = true;
        if (jp.soldario.userapp.BR.viewModel == variableId) {
            setViewModel((CancelFeePaymentMethodListActivityViewModel) variable);
        } else {
            variableSet = false;
        }
        return variableSet;
    }
}
