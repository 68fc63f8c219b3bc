/*
 * Feeds a recycler view from a view model. executeBindings reads the view model's UI-state
 * StateFlow, submits its template items to the list and hands the view model's UI-action callback
 * to the recycler view. dirtyFlags records why a rebind is due: 0x1 when the observed StateFlow
 * emits, 0x2 when setViewModel runs and 0x4 for a full invalidation. executeBindings snapshots and
 * clears these bits under the object lock. Until setViewModel or setVariable supplies a view
 * model, only nulls reach the recycler view.
 */
package app.databinding;

import android.util.SparseIntArray;
import android.view.View;

import androidx.databinding.DataBindingComponent;
import androidx.databinding.ViewDataBinding;
import androidx.databinding.ViewDataBindingKtx;

import java.util.List;

import jp.soldario.userapp.viewmodel.message.MessageQuickChatFragmentViewModel;
import app.chat.ui.ChatAdapterViewKt;

public class MessageQuickChatFragmentBinding extends MessageQuickChatBinding  {

    public static final ViewDataBinding.IncludedLayouts includes = null;
    public static final SparseIntArray viewsWithIds = null;

    public long dirtyFlags = -1L;

    public MessageQuickChatFragmentBinding(DataBindingComponent bindingComponent, View root) {
        this(bindingComponent, root, ViewDataBinding.mapBindings(bindingComponent, root, 1, includes, viewsWithIds));
    }

    public MessageQuickChatFragmentBinding(DataBindingComponent bindingComponent, View root, Object[] bindings) {
        // One observable slot (slot 0) is reserved for the UI-state StateFlow; the recycler view
        // is itself the root and sits at index 0 of the bindings array.
        super(bindingComponent, root, 1,
                (androidx.recyclerview.widget.RecyclerView) bindings[0]);
        this.recyclerView.setTag(null);
        setRootTag(root);
        invalidateAll();
    }


    @Override
    public boolean hasPendingBindings() {
        synchronized (this) {
            if (dirtyFlags != 0) {
                return true;
            }
        }
        return false;
    }
    @Override
    public void invalidateAll() {
        synchronized (this) {
            // 0x4 forces every branch in executeBindings, because both the 0x7 and the 0x6 masks
            // include it.
            dirtyFlags = 4L;
        }
        requestRebind();
    }
    @Override
    public boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        switch (localFieldId) {
        case 0 :
            // Slot 0 holds the StateFlow registered in executeBindings. A whole-value change there
            // sets bit 0x1 and returns true so a rebind is scheduled.
            return onChangeMessageList((kotlinx.coroutines.flow.StateFlow) object, fieldId);
        }
        return false;
    }
    private boolean onChangeMessageList(kotlinx.coroutines.flow.StateFlow UiState, int fieldId) {
        switch (fieldId) {
            case 0 :
            {
                synchronized(this) {
                    dirtyFlags |= 0x1L;
                }
                return true;
            }
        }
        return false;
    }

    @Override
    public void setViewModel(MessageQuickChatFragmentViewModel ViewModel) {
        this.viewModel = ViewModel;
        synchronized(this) {
            dirtyFlags |= 0x2L;
        }
        notifyPropertyChanged(85);
        super.requestRebind();
    }

    @Override
    public void executeBindings() {
        // The flags are copied and cleared inside the lock, so a change that arrives during the
        // pass sets fresh bits and causes another pass instead of being lost.
        long dirtyFlags = 0;
        synchronized(this) {
            dirtyFlags = this.dirtyFlags;
            this.dirtyFlags = 0;
        }
        MessageQuickChatFragmentViewModel viewModel = this.viewModel;
        kotlinx.coroutines.flow.StateFlow uiState = null;
        MessageQuickChatFragmentViewModel.UiModel uiStateValue = null;
        List templateListItems = null;
        kotlin.jvm.functions.Function1 templateListAdapterUiAction = null;

        if ((dirtyFlags & 0x7L) != 0) {


            if (viewModel != null) {
                // read viewModel.uiState
                uiState = viewModel.getUiState();
            }
            // Re-registers slot 0 on each pass so that swapping the view model moves the observer
            // to the new flow; a null flow leaves the slot unobserved.
            ViewDataBindingKtx.updateStateFlowRegistration(this, 0, uiState);
            if (uiState != null) {
                // read viewModel.uiState.getValue()
                uiStateValue = (MessageQuickChatFragmentViewModel.UiModel) uiState.getValue();
            }

            // Only a view-model change or a full invalidation fetches the action callback. With
            // flags 0x1 alone (a bare emission), the list is resubmitted but dispatchUiAction is
            // not called.
            if ((dirtyFlags & 0x6L) != 0) {

                    if (viewModel != null) {
                        // read viewModel.getTemplateListAdapterUiAction()
                        templateListAdapterUiAction = viewModel.getMessageTemplateListAdapterUiAction();
                    }
            }
            if (uiStateValue != null) {
                // read viewModel.uiState.getValue().getTemplateListItems()
                templateListItems = uiStateValue.getTemplateListItems();
            }
        }
        if ((dirtyFlags & 0x7L) != 0) {

            // With no view model or a null state value, templateListItems stays null and that null
            // is what gets submitted.
            ChatAdapterViewKt.submitList(this.recyclerView, templateListItems);
        }
        if ((dirtyFlags & 0x6L) != 0) {

            ChatAdapterViewKt.dispatchUiAction(this.recyclerView, templateListAdapterUiAction);
        }
    }
    /*flag mapping
        flag 0 (0x1L): uiState
        flag 1 (0x2L): viewModel
        flag 2 (0x4L): null
    flag mapping end*/

    @Override // androidx.databinding.ViewDataBinding
    public boolean setVariable(int variableId, Object variable) {
        boolean variableSet = true;
        // Only the viewModel id is accepted; any other id returns false and changes nothing.
        if (jp.soldario.userapp.BR.viewModel == variableId) {
            setViewModel((MessageQuickChatFragmentViewModel) variable);
        } else {
            variableSet = false;
        }
        return variableSet;
    }
}
