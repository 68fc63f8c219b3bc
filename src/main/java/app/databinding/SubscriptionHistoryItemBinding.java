/*
 * Binds a history-row layout to a selection model that exposes LiveData holding one history item.
 * The item's date, amount and payment icon go to two text views and an image. A click listener on
 * the root forwards taps to the model. Two sources raise dirty bits: setUiModel sets 0x2, and a
 * change in the observed LiveData sets 0x1 through onFieldChange. executeBindings uses different
 * masks so that a data change refreshes only the row content, while a model change also rebinds
 * the listener.
 */
package app.databinding;

import android.view.View;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.ViewDataBinding;

public class SubscriptionHistoryItemBinding extends ModelTextBinding  {

    @Nullable
    public static final ViewDataBinding.IncludedLayouts sIncludes = null;
    @Nullable
    public static final android.util.SparseIntArray sViewsWithIds;
    static {
        // With no id map, all four views are found by their binding tags.
        sViewsWithIds = null;
    }
    // views
    @NonNull
    public final androidx.constraintlayout.widget.ConstraintLayout mboundView0;
    // listeners
    @Nullable
    public HistoryItemListener mListener;

    public SubscriptionHistoryItemBinding(@Nullable androidx.databinding.DataBindingComponent bindingComponent, @NonNull View root) {
        // Four slots: the root at 0, icon at 1, title at 2 and message at 3.
        this(bindingComponent, root, mapBindings(bindingComponent, root, 4, sIncludes, sViewsWithIds));
    }
    public SubscriptionHistoryItemBinding(androidx.databinding.DataBindingComponent bindingComponent, View root, Object[] bindings) {
        // One observable slot is reserved for the model's LiveData, which is registered as local
        // field 0.
        super(bindingComponent, root, 1
            , (android.widget.TextView) bindings[3]
            , (android.widget.ImageView) bindings[1]
            , (android.widget.TextView) bindings[2]
            );
        this.messageText.setTag(null);
        this.iconImage.setTag(null);
        this.mboundView0 = (androidx.constraintlayout.widget.ConstraintLayout) bindings[0];
        this.mboundView0.setTag(null);
        this.titleText.setTag(null);
        setRootTag(root);
        // Sets bit 0x4, which matches both the 0x6 and the 0x7 masks, so the first pass binds both
        // the texts and the click listener.
        invalidateAll();
    }

    @Override
    public void invalidateAll() {
        synchronized(this) {
                // 0x4 is the full-rebind bit; assigning it discards any narrower bits, which are
                // covered anyway.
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
    public boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        // Local field 0 is the only registered observable, the model's LiveData.
        switch (localFieldId) {
            case 0 :
                return onViewModelDataChanged((androidx.lifecycle.LiveData) object, fieldId);
        }
        return false;
    }

    @Override
    public void setUiModel(@Nullable app.ui.viewmodel.SelectionModel UiModel) {
        this.uiModel = UiModel;
        synchronized(this) {
            // OR keeps a pending LiveData bit, so after 0x1 a model change gives 0x3.
            mDirtyFlags |= 0x2L;
        }
        notifyPropertyChanged(85);
        super.requestRebind();
    }

    /**
     * Called when the registered LiveData emits; fieldId 0 marks the whole value as changed.
     */
    public final boolean onViewModelDataChanged(androidx.lifecycle.LiveData ViewModelData, int fieldId) {
        switch (fieldId) {
            case 0: {
                synchronized(this) {
                    // Bit 0x1 alone matches 0x7 but not 0x6, so only the row content is rebound.
                    mDirtyFlags |= 0x1L;
                }
                return true;
            }
        }
        // Other field ids are ignored and cause no rebind.
        return false;
    }

    @Override
    public void executeBindings() {
        long dirtyFlags = 0;
        synchronized(this) {
            dirtyFlags = mDirtyFlags;
            mDirtyFlags = 0;
        }
        app.ui.viewmodel.SelectionModel uiModel = this.uiModel;
        jp.soldario.userapp.domain.model.ui.Text uiModelViewModelDataDateText = null;
        jp.soldario.userapp.domain.model.ui.ImageSource uiModelViewModelDataPaymentIcon = null;
        jp.soldario.userapp.domain.model.ui.history.SubscriptionPaymentHistoryItem uiModelViewModelData = null;
        androidx.lifecycle.LiveData uiModelViewModel = null;
        jp.soldario.userapp.domain.model.ui.Text uiModelViewModelDataAmountText = null;
        HistoryItemListener uiModelAsmListenerPropertyHistoryItemJava = null;

        // Runs for a model change or a full rebind. The single listener instance is created once,
        // then rebound to each new model; a null model yields a null listener.
        if ((dirtyFlags & 0x6L) != 0) {
                    // listener bound to uiModel
                    uiModelAsmListenerPropertyHistoryItemJava = (((uiModel) != null) ? ((mListener == null) ? (mListener = new HistoryItemListener()) : mListener).bind(uiModel) : (HistoryItemListener) null);
        }
        // Mask 0x7 adds the LiveData bit, so a new emission also rereads the value.
        if ((dirtyFlags & 0x7L) != 0) {
                    // read uiModel.liveData
                    uiModelViewModel = ((uiModel) != null) ? uiModel.getLiveData() : (androidx.lifecycle.LiveData) null;
            // Points observable slot 0 at the current LiveData, replacing any earlier one; a null
            // model passes null and drops the observation.
            updateLiveDataRegistration(0, uiModelViewModel);

            // read uiModel.liveData.value
            uiModelViewModelData = (uiModelViewModel != null) ? (jp.soldario.userapp.domain.model.ui.history.SubscriptionPaymentHistoryItem) uiModelViewModel.getValue() : (jp.soldario.userapp.domain.model.ui.history.SubscriptionPaymentHistoryItem) null;

                    // If the LiveData holds no value, all three fields stay null and the views
                    // receive nulls.
                    if (uiModelViewModelData != null) {
                        // read uiModel.liveData.value.dateText
                        uiModelViewModelDataDateText = uiModelViewModelData.getDateText();
                        // read uiModel.liveData.value.paymentIcon
                        uiModelViewModelDataPaymentIcon = uiModelViewModelData.getPaymentIcon();
                        // read uiModel.liveData.value.amountText
                        uiModelViewModelDataAmountText = uiModelViewModelData.getAmountText();
                    }
        }
        if ((dirtyFlags & 0x7L) != 0) {
            // The amount goes to messageText and the date to titleText; the helper functions
            // decide how a null value is shown.
            app.map.state.TextViewExtKt.applyText(this.messageText, uiModelViewModelDataAmountText);
            jp.soldario.userapp.domain.model.ui.ImageBinding.loadImage(this.iconImage, uiModelViewModelDataPaymentIcon);
            app.map.state.TextViewExtKt.applyText(this.titleText, uiModelViewModelDataDateText);
        }
        // Example: dirty 0x1 from a LiveData emission fails this mask, so the existing click
        // listener stays attached and is not replaced with null.
        if ((dirtyFlags & 0x6L) != 0) {
            app.binding.util.ViewClickKt.setDebouncedClickListener(this.mboundView0, uiModelAsmListenerPropertyHistoryItemJava);
        }
    }
    // Listener Stub Implementations
    public static class HistoryItemListener implements app.binding.util.ClickAction{
        /**
         * The model that the next click will be forwarded to.
         */
        public app.ui.viewmodel.SelectionModel value;
        @Override
        public void perform() {
            // Dereferences value without a check; bind returns null for a null model, so a
            // listener is only installed while value is set.
            value.onClick();
        }
        /**
         * Returns this so the call can be chained into the listener assignment.
         */
        public HistoryItemListener bind(app.ui.viewmodel.SelectionModel value) {
            this.value = value;
            return (value == null) ? null : this;
        }
    }
    // dirty flag
    public  long mDirtyFlags = 0xffffffffffffffffL;
    /* flag mapping
        flag 0 (0x1L): uiModel.liveData
        flag 1 (0x2L): uiModel
        flag 2 (0x4L): null
    flag mapping end*/

    @Override // androidx.databinding.ViewDataBinding
    public boolean setVariable(int variableId, Object variable) {
        boolean variableSet = true;
        if (jp.soldario.userapp.BR.uiModel == variableId) {
            setUiModel((app.ui.viewmodel.SelectionModel) variable);
        } else {
            variableSet = false;
        }
        return variableSet;
    }
}
