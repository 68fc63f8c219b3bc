/*
 * Binds a QR payment method list screen to its view model's StateFlow of UI state. Two
 * RecyclerViews get item lists and adapter actions, while an empty-state group and a footer
 * include get visibilities. setViewModel sets bit 8. executeBindings reads getUiState, registers
 * that flow under local field 1 so each emission sets bit 2 through onFieldChange, and pushes the
 * current value into the views. A header include and a footer include are invalidated, given the
 * lifecycle owner and executed with this binding.
 */
package app.databinding;

import android.util.SparseIntArray;
import android.view.View;

import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.constraintlayout.widget.Group;
import androidx.core.widget.NestedScrollView;
import androidx.databinding.DataBindingComponent;
import androidx.databinding.ViewDataBinding;
import androidx.databinding.ViewDataBindingKtx;
import androidx.lifecycle.LifecycleOwner;
import androidx.recyclerview.widget.RecyclerView;

import app.payment.ui.ListAdapterExtensionsKt;
import app.payment.ui.SectionAdapterExtensionsKt;
import kotlin.jvm.functions.Function1;
import kotlinx.coroutines.flow.StateFlow;
import app.payment3.QrPaymentMethodListFragmentUiModel;
import app.resources2.Ids;
import app.resources2.Layouts;

import jp.soldario.userapp.viewmodel.qr.QrPaymentMethodListViewModel;

import java.util.List;

public class QrPaymentMethodListBinding2 extends QrPaymentMethodListBinding {
    /**
     * Eight slots; the inner ConstraintLayout at slot 1 includes the header layout at slot 6 and
     * the add-payment-method item at slot 7.
     */
    public static final ViewDataBinding.IncludedLayouts INCLUDES = new ViewDataBinding.IncludedLayouts(8);
    public static final SparseIntArray VIEWS_WITH_IDS;
    public long dirtyFlags;
    public final NestedScrollView scrollView;
    public final ConstraintLayout contentLayout;

    public QrPaymentMethodListBinding2(DataBindingComponent bindingComponent, View root) {
        this(bindingComponent, root, mapBindings(bindingComponent, root, 8, INCLUDES, VIEWS_WITH_IDS));
    }

    public QrPaymentMethodListBinding2(DataBindingComponent bindingComponent, View root,
            Object[] bindings) {
        // Slots 2 to 7 go to the parent's fields, and slots 0 and 1 stay here. The 3 is the number
        // of observed local fields: header, uiState flow and footer.
        super(bindingComponent, root, 3, (Group) bindings[4], (RecyclerView) bindings[3], (View) bindings[5], (RecyclerView) bindings[2], (TwoTextBinding) bindings[7], (LabelBinding2) bindings[6]);
        this.dirtyFlags = -1;
        this.groupEmpty.setTag((Object) null);
        this.recyclerPayments.setTag((Object) null);
        this.scrollView = (NestedScrollView) bindings[0];
        this.scrollView.setTag((Object) null);
        this.contentLayout = (ConstraintLayout) bindings[1];
        this.contentLayout.setTag((Object) null);
        this.recyclerSelected.setTag((Object) null);
        setContainedBinding(this.footerLayout);
        setContainedBinding(this.includedHeader);
        setRootTag(root);
        invalidateAll();
    }

    static {
        INCLUDES.setIncludes(1, new String[]{"recycler_credit_card_header", "item_add_payment_method"}, new int[]{6, 7}, new int[]{Layouts.recycler_credit_card_header, Layouts.item_add_payment_method});
        VIEWS_WITH_IDS = new SparseIntArray();
        VIEWS_WITH_IDS.put(Ids.groupFooters, 5);
    }

    @Override
    public boolean hasPendingBindings() {
        synchronized (this) {
            if (this.dirtyFlags != 0) {
                return true;
            }
        }
        if (this.includedHeader.hasPendingBindings()) {
            return true;
        }
        if (!this.footerLayout.hasPendingBindings()) {
            return false;
        }
        return true;
    }

    @Override
    public void invalidateAll() {
        synchronized (this) {
            // Bit 16 is the full refresh. The other bits are 1 header, 2 uiState flow, 4 footer
            // and 8 view model.
            this.dirtyFlags = 16;
        }
        this.includedHeader.invalidateAll();
        this.footerLayout.invalidateAll();
        requestRebind();
    }

    @Override
    public boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        // The local field ids follow the registration order: 0 header, 1 the flow registered in
        // executeBindings, 2 footer.
        if (localFieldId == 0) {
            return onIncludedHeaderChange((LabelBinding2) object, fieldId);
        }
        if (localFieldId == 1) {
            return onUiStateChange((StateFlow) object, fieldId);
        }
        if (localFieldId != 2) {
            return false;
        }
        return onFooterChange((TwoTextBinding) object, fieldId);
    }

    private boolean onIncludedHeaderChange(LabelBinding2 binding, int fieldId) {
        if (fieldId != 0) {
            return false;
        }
        synchronized (this) {
            this.dirtyFlags |= 1;
        }
        return true;
    }

    /**
     * Reached when the registered flow emits. Bit 2 falls only inside mask 0x1a, so lists and
     * visibilities are recomputed and adapter actions are not redispatched.
     */
    private boolean onUiStateChange(StateFlow flow, int fieldId) {
        if (fieldId != 0) {
            return false;
        }
        synchronized (this) {
            this.dirtyFlags |= 2;
        }
        return true;
    }

    private boolean onFooterChange(TwoTextBinding binding, int fieldId) {
        if (fieldId != 0) {
            return false;
        }
        synchronized (this) {
            this.dirtyFlags |= 4;
        }
        return true;
    }

    @Override
    public void setLifecycleOwner(LifecycleOwner lifecycleOwner) {
        super.setLifecycleOwner(lifecycleOwner);
        this.includedHeader.setLifecycleOwner(lifecycleOwner);
        this.footerLayout.setLifecycleOwner(lifecycleOwner);
    }

    @Override
    public void setViewModel(QrPaymentMethodListViewModel viewModel) {
        this.viewModel = viewModel;
        synchronized (this) {
            this.dirtyFlags |= 8;
        }
        notifyPropertyChanged(85);
        super.requestRebind();
    }

    @Override
    public void executeBindings() {
        long dirtyFlags2;
        synchronized (this) {
            dirtyFlags2 = this.dirtyFlags;
            this.dirtyFlags = 0;
        }
        QrPaymentMethodListViewModel model = this.viewModel;
        // Mask 0x1a is the flow, the view model or a full refresh.
        long uiStateDirty = 0x1aL & dirtyFlags2;
        int visibility = 0;
        List items = null;
        List selectItems;
        int footerVisibility;
        Function1 paymentMethodListAdapterUiAction;
        Function1 accountAdapterUiAction;
        if (uiStateDirty != 0L) {
            StateFlow uiState;
            if (model != null) {
                uiState = model.getUiState();
            } else {
                uiState = null;
            }
            // Called even with a null flow so that the registration in local field 1 always tracks
            // the current model's flow.
            ViewDataBindingKtx.updateStateFlowRegistration(this, 1, uiState);
            QrPaymentMethodListFragmentUiModel uiModel;
            if (uiState != null) {
                // Only the flow's current value is read; later values arrive through
                // onUiStateChange and a new pass.
                uiModel = (QrPaymentMethodListFragmentUiModel) uiState.getValue();
            } else {
                uiModel = null;
            }
            QrPaymentMethodListFragmentUiModel.PaymentMethodType type;
            if (uiModel != null) {
                items = uiModel.getPaymentMethodListItems();
                selectItems = uiModel.getPaymentAccountListItems();
                type = uiModel.getPaymentMethodType();
            } else {
                type = null;
                items = null;
                selectItems = null;
            }
            // Without a type both visibilities stay 0, which is View.VISIBLE.
            if (type != null) {
                visibility = type.getEmptyGroupVisibility();
                footerVisibility = type.getFooterVisibility();
            } else {
                footerVisibility = 0;
            }
            // Adapter actions are fetched only for a model change or a full refresh. After a flow
            // emission alone they stay null, but the dispatch block below then does not run.
            if ((dirtyFlags2 & 0x18L) != 0L && model != null) {
                accountAdapterUiAction = model.getPaymentAccountListAdapterUiAction();
                paymentMethodListAdapterUiAction = model.getPaymentMethodListAdapterUiAction();
            } else {
                paymentMethodListAdapterUiAction = null;
                accountAdapterUiAction = null;
            }
        } else {
            footerVisibility = 0;
            accountAdapterUiAction = null;
            selectItems = null;
            paymentMethodListAdapterUiAction = null;
        }
        // The lists may be null when the model, flow or value is null; they are passed on
        // unchanged.
        if (uiStateDirty != 0L) {
            this.groupEmpty.setVisibility(visibility);
            ListAdapterExtensionsKt.submitItems(this.recyclerPayments, items);
            SectionAdapterExtensionsKt.submitItems(this.recyclerSelected, selectItems);
            // The footer include is shown or hidden through its root view.
            this.footerLayout.getRoot().setVisibility(footerVisibility);
        }
        if ((dirtyFlags2 & 0x18L) != 0L) {
            ListAdapterExtensionsKt.dispatchUiAction(this.recyclerPayments, paymentMethodListAdapterUiAction);
            SectionAdapterExtensionsKt.dispatchUiAction(this.recyclerSelected, accountAdapterUiAction);
            this.footerLayout.setViewModel(model);
        }
        // The child bindings run last, after the footer has received the model.
        executeBindingsOn(this.includedHeader);
        executeBindingsOn(this.footerLayout);
    }

    @Override // androidx.databinding.ViewDataBinding
    public boolean setVariable(int variableId, Object variable) {
        boolean variableSet = true;
        // Only the viewModel id is accepted; other ids return false.
        if (jp.soldario.userapp.BR.viewModel == variableId) {
            setViewModel((QrPaymentMethodListViewModel) variable);
        } else {
            variableSet = false;
        }
        return variableSet;
    }
}
