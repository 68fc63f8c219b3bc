/*
 * Binds a premium payment-method screen to its ViewModel. It holds two included layouts as child
 * bindings, two RecyclerViews, a Group and a divider. The ViewModel's uiState StateFlow supplies
 * the list items for both lists, the group visibility and the visibility of one included layout's
 * root; the ViewModel also supplies the click-action functions for the lists and is passed on to
 * that included binding. Flag bits: 0x1 and 0x4 for the two included bindings, 0x2 for a state
 * emission, 0x8 for a new ViewModel and 0x10 for a full refresh. Each pass ends by running both
 * child bindings.
 */
package app.databinding;

import android.util.SparseIntArray;
import android.view.View;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.constraintlayout.widget.Group;
import androidx.core.widget.NestedScrollView;
import androidx.databinding.DataBindingComponent;
import androidx.databinding.ViewDataBinding;
import androidx.databinding.ViewDataBindingKtx;
import androidx.lifecycle.LifecycleOwner;
import androidx.recyclerview.widget.RecyclerView;

import java.util.List;

import adapter.ListBindingAdapter;
import jp.soldario.userapp.viewmodel.premium.PremiumPaymentMethodListViewModel;
import kotlin.jvm.functions.Function1;
import kotlinx.coroutines.flow.StateFlow;
import app.payment.ui2.PremiumPaymentMethodState;
import app.payment.ui.SectionAdapterExtensionsKt;
import app.resources2.Ids;
import app.resources2.Layouts;

public class PremiumPaymentMethodListBinding extends PremiumPaymentMethodsBinding {

    @Nullable
    public static final ViewDataBinding.IncludedLayouts sIncludes = new ViewDataBinding.IncludedLayouts(8);
    @Nullable
    public static final SparseIntArray sViewsWithIds;
    static {
        // Both layouts are included inside the view in slot 1 (contentLayout), and their bindings
        // go into slots 6 and 7 of the bindings array.
        sIncludes.setIncludes(1, new String[] {"recycler_credit_card_header", "item_add_payment_method"}, new int[] {6, 7}, new int[] {Layouts.recycler_credit_card_header, Layouts.item_add_payment_method});
        sViewsWithIds = new SparseIntArray();
        // The divider is found by id into slot 5.
        sViewsWithIds.put(Ids.divider, 5);
    }
    // views
    @NonNull
    public final NestedScrollView scrollContainer;
    @NonNull
    public final ConstraintLayout contentLayout;
    // state
    public long dirtyFlags = -1L;

    public PremiumPaymentMethodListBinding(@NonNull DataBindingComponent bindingComponent, @NonNull View root) {
        // Eight slots: 0 to 4 from tags, 5 by id, and 6 and 7 for the included bindings.
        this(bindingComponent, root, ViewDataBinding.mapBindings(bindingComponent, root, 8, sIncludes, sViewsWithIds));
    }
    public PremiumPaymentMethodListBinding(DataBindingComponent bindingComponent, View root, Object[] bindings) {
        // Three observed slots: 0 and 2 for the included bindings and 1 for the uiState flow.
        super(bindingComponent, root, 3
            , (Group) bindings[4]
            , (RecyclerView) bindings[3]
            , (View) bindings[5]
            , (RecyclerView) bindings[2]
            , (TwoTextBinding) bindings[7]
            , (LabelBinding2) bindings[6]
            );
        this.group.setTag(null);
        this.methodList.setTag(null);
        this.scrollContainer = (NestedScrollView) bindings[0];
        this.scrollContainer.setTag(null);
        this.contentLayout = (ConstraintLayout) bindings[1];
        this.contentLayout.setTag(null);
        this.cardList.setTag(null);
        // Both included bindings are registered as children of this binding.
        setContainedBinding(this.paymentFooter);
        setContainedBinding(this.paymentHeader);
        setRootTag(root);
        // marks every binding dirty and schedules a rebind
        invalidateAll();
    }

    @Override
    public void invalidateAll() {
        synchronized(this) {
                // 0x10 is the full-refresh bit; the children are invalidated as well, so a full
                // refresh reaches their views too.
                dirtyFlags = 0x10L;
        }
        this.paymentHeader.invalidateAll();
        this.paymentFooter.invalidateAll();
        requestRebind();
    }

    @Override
    public boolean hasPendingBindings() {
        synchronized(this) {
            if (dirtyFlags != 0) {
                return true;
            }
        }
        // This binding counts as pending if it, or either child, still has work to do.
        if (paymentHeader.hasPendingBindings()) {
            return true;
        }
        if (paymentFooter.hasPendingBindings()) {
            return true;
        }
        return false;
    }

    @Override
    public boolean onFieldChange(int localFieldId, Object _internalCallbackOtherObject,
            int _internalCallbackFieldId) {
        // Slot 1 is the state flow; slots 0 and 2 are the two included bindings, told apart by
        // their types.
        switch (localFieldId) {
            case 0 :
                return onAddMethodChanged((LabelBinding2) _internalCallbackOtherObject, _internalCallbackFieldId);
            case 1 :
                return onListStateChanged((StateFlow<PremiumPaymentMethodState>) _internalCallbackOtherObject, _internalCallbackFieldId);
            case 2 :
                return onHeaderChanged((TwoTextBinding) _internalCallbackOtherObject, _internalCallbackFieldId);
        }
        return false;
    }
    private boolean onAddMethodChanged(LabelBinding2 LabelBinding0, int fieldId) {
        // A child change only sets bit 0x1; no mask in executeBindings includes it, and the child
        // itself is re-run at the end of every pass.
        if (fieldId == 0) {
            synchronized(this) {
                    dirtyFlags |= 0x1L;
            }
            return true;
        }
        return false;
    }
    private boolean onListStateChanged(StateFlow<PremiumPaymentMethodState> ViewModelUiState, int fieldId) {
        // A new emission sets bit 0x2, which falls inside the 0x1a mask.
        if (fieldId == 0) {
            synchronized(this) {
                    dirtyFlags |= 0x2L;
            }
            return true;
        }
        return false;
    }
    private boolean onHeaderChanged(TwoTextBinding TwoTextBinding1, int fieldId) {
        // Bit 0x4 is outside both masks, like 0x1, so only hasPendingBindings sees it before the
        // next pass.
        if (fieldId == 0) {
            synchronized(this) {
                    dirtyFlags |= 0x4L;
            }
            return true;
        }
        return false;
    }


    @Override
    public void setLifecycleOwner(@Nullable LifecycleOwner lifecycleOwner) {
        // The children get the same lifecycle owner, so any lifecycle-aware data they observe
        // follows this screen.
        super.setLifecycleOwner(lifecycleOwner);
        this.paymentHeader.setLifecycleOwner(lifecycleOwner);
        this.paymentFooter.setLifecycleOwner(lifecycleOwner);
    }

    @Override
    public void setViewModel(@Nullable PremiumPaymentMethodListViewModel ViewModel) {
        // The value is stored before the bit is set, so the rebind reads the new ViewModel.
        this.viewModel = ViewModel;
        synchronized(this) {
            dirtyFlags |= 0x8L;
        }
        notifyPropertyChanged(85);
        super.requestRebind();
    }

    @Override
    public void executeBindings() {
        long dirtyFlags = 0;
        synchronized(this) {
            dirtyFlags = this.dirtyFlags;
            // Taken and cleared under the lock, so a change during this pass is kept for the next
            // one.
            this.dirtyFlags = 0;
        }
        int uiVisibilityGroupVisibility = 0;
        int uiVisibilityFooterVisibility = 0;
        StateFlow<PremiumPaymentMethodState> uiState = null;
        List uiMethodItems = null;
        List uiCardItems = null;
        PremiumPaymentMethodState.PaymentMethodVisibility uiVisibility = null;
        PremiumPaymentMethodListViewModel viewModel = this.viewModel;
        Function1 viewModelGetPaymentMethodListAdapterUiAction = null;
        Function1 androidxDatabindingViewDataBindingSafeUnboxViewModelGetPaymentAccountListAdapterUiAction = null;
        PremiumPaymentMethodState uiValue = null;

        // 0x1a is 0x2 (state), 0x8 (ViewModel) and 0x10 (full refresh); the child bits 0x1 and 0x4
        // do not trigger it.
        if ((dirtyFlags & 0x1aL) != 0) {



                if (viewModel != null) {
                    // read viewModel.uiState
                    uiState = viewModel.getUiState();
                }
            // Registers slot 1 for the current flow; a null flow drops any earlier registration.
            ViewDataBindingKtx.updateStateFlowRegistration(this, 1, uiState);


                if (uiState != null) {
                    // read viewModel.uiState.value
                    uiValue = uiState.getValue();
                }


                // A missing state leaves both item lists null and the visibility object absent.
                if (uiValue != null) {
                    // read viewModel.uiState.value.methodItems
                    uiMethodItems = uiValue.getPaymentMethodListItems();
                    // read viewModel.uiState.value.cardItems
                    uiCardItems = uiValue.getPaymentAccountListItems();
                    // read viewModel.uiState.value.visibility
                    uiVisibility = uiValue.getPaymentMethodType();
                }


                // Without a visibility object both values stay 0, which is View.VISIBLE.
                if (uiVisibility != null) {
                    // read viewModel.uiState.value.visibility.groupVisibility
                    uiVisibilityGroupVisibility = uiVisibility.getGroupVisibility();
                    // read viewModel.uiState.value.visibility.footerVisibility
                    uiVisibilityFooterVisibility = uiVisibility.getFooterVisibility();
                }
        }
        // 0x18 is a new ViewModel or a full refresh; state emissions do not fetch the action
        // functions again.
        if ((dirtyFlags & 0x18L) != 0) {



                if (viewModel != null) {
                    // read viewModel.getPaymentMethodListAdapterUiAction()
                    viewModelGetPaymentMethodListAdapterUiAction = viewModel.getPaymentMethodListAdapterUiAction();
                    // read viewModel.getPaymentAccountListAdapterUiAction()
                    androidxDatabindingViewDataBindingSafeUnboxViewModelGetPaymentAccountListAdapterUiAction = viewModel.getPaymentAccountListAdapterUiAction();
                }
        }
        // batch finished
        if ((dirtyFlags & 0x1aL) != 0) {

            this.group.setVisibility(uiVisibilityGroupVisibility);
            // Both lists get their items on every state change, including null lists when no state
            // is present.
            ListBindingAdapter.setItems(this.methodList, uiMethodItems);
            SectionAdapterExtensionsKt.submitItems(this.cardList, uiCardItems);
            // Sets the visibility on the included layout's root view, since the child binding is
            // not itself a view.
            this.paymentFooter.getRoot().setVisibility(uiVisibilityFooterVisibility);
        }
        if ((dirtyFlags & 0x18L) != 0) {

            ListBindingAdapter.setUiActionListener(this.methodList, viewModelGetPaymentMethodListAdapterUiAction);
            SectionAdapterExtensionsKt.dispatchUiAction(this.cardList, androidxDatabindingViewDataBindingSafeUnboxViewModelGetPaymentAccountListAdapterUiAction);
            // Passes the same ViewModel down to the included binding, only when the ViewModel
            // changes or on a full refresh.
            this.paymentFooter.setViewModel(viewModel);
        }
        // The children run after this binding has pushed its values, so the included binding sees
        // the new ViewModel in the same pass.
        executeBindingsOn(paymentHeader);
        executeBindingsOn(paymentFooter);
    }
    // dirty flag
    /* flag mapping
        flag 0 (0x1L): paymentHeader
        flag 1 (0x2L): viewModel.uiState
        flag 2 (0x4L): paymentFooter
        flag 3 (0x8L): viewModel
        flag 4 (0x10L): null
    flag mapping end*/

    @Override // androidx.databinding.ViewDataBinding
    public boolean setVariable(int variableId, Object variable) {
        boolean variableSet = true;
        // Returning false for any other id tells the caller that this layout has no such variable.
        if (jp.soldario.userapp.BR.viewModel == variableId) {
            setViewModel((PremiumPaymentMethodListViewModel) variable);
        } else {
            variableSet = false;
        }
        return variableSet;
    }
}
